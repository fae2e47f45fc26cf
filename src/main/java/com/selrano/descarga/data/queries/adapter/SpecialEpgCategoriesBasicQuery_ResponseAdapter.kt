/*
 * Converts the JSON response of a special EPG categories query to and from Kotlin model objects,
 * using Apollo Kotlin's Adapter interface. Data reads the top-level list of categories, and each
 * category hands its image list to ImageAsset and its channel object to Channels. ImageAsset reads
 * __typename, then rewinds the reader so that the shared image fragment adapter can parse the same
 * JSON object a second time. Each adapter reads keys through selectName against its
 * RESPONSE_NAMES, and every field it reads must be present, or the !! check fails when the result
 * is built.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.ImageAssetFragment
import com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.SpecialEpgCategoriesBasicQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableType", "UNUSED_VARIABLE")
object SpecialEpgCategoriesBasicQuery_ResponseAdapter {
  object Data : Adapter<SpecialEpgCategoriesBasicQuery.Data> {
    /**
     * Each position in this list is the index that selectName returns, so the numbered branches of
     * the when below must stay in step with this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "specialEpgCategories"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SpecialEpgCategoriesBasicQuery.Data {
      var _specialEpgCategories: List<SpecialEpgCategoriesBasicQuery.SpecialEpgCategory>? = null

      // Each pass reads one matching key, and the loop ends as soon as selectName yields any index
      // without a branch.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list adapter reads a JSON array, and obj(false) reads each element as an
          // unbuffered object, since categories are never rewound.
          0 -> _specialEpgCategories =
              SpecialEpgCategory.obj(false).list().fromJson(reader,
                  customScalarAdapters)
          else -> break@loop
        }
      }

      // If the key never appeared, the variable is still null and !! throws a NullPointerException
      // instead of returning partial data.
      return SpecialEpgCategoriesBasicQuery.Data(
        specialEpgCategories = _specialEpgCategories!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SpecialEpgCategoriesBasicQuery.Data
    ) {
      // Only the name and value are written here; the enclosing object braces come from the caller
      // or from an obj wrapper.
      writer.name("specialEpgCategories")
      SpecialEpgCategory.obj(false).list().toJson(writer, customScalarAdapters,
          value.specialEpgCategories)
    }
  }

  object SpecialEpgCategory : Adapter<SpecialEpgCategoriesBasicQuery.SpecialEpgCategory> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "description",
        "imageAssets",
        "channels"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SpecialEpgCategoriesBasicQuery.SpecialEpgCategory {
      var _id: String? = null
      var _title: String? = null
      var _description: String? = null
      var _imageAssets: List<SpecialEpgCategoriesBasicQuery.ImageAsset>? = null
      var _channels: SpecialEpgCategoriesBasicQuery.Channels? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each image object is read with obj(true), so it is buffered in memory;
          // ImageAsset.fromJson depends on this to rewind and read the object twice.
          3 -> _imageAssets =
              ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          4 -> _channels = Channels.obj(false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // For example,
      // {"id":"a","title":"b","description":"c","imageAssets":[],"channels":{"totalCount":3}}
      // yields a category with an empty image list and a totalCount of 3. If "description" is
      // absent, _description stays null and the !! throws.
      return SpecialEpgCategoriesBasicQuery.SpecialEpgCategory(
        id = _id!!,
        title = _title!!,
        description = _description!!,
        imageAssets = _imageAssets!!,
        channels = _channels!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SpecialEpgCategoriesBasicQuery.SpecialEpgCategory
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("imageAssets")
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters,
          value.imageAssets)

      writer.name("channels")
      Channels.obj(false).toJson(writer, customScalarAdapters, value.channels)
    }
  }

  object ImageAsset : Adapter<SpecialEpgCategoriesBasicQuery.ImageAsset> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SpecialEpgCategoriesBasicQuery.ImageAsset {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the start of the buffered image object, so the fragment adapter sees every key,
      // including those this loop does not select.
      reader.rewind()
      val imageAssetFragment = Fragments.fromJson(reader, customScalarAdapters)

      return SpecialEpgCategoriesBasicQuery.ImageAsset(
        __typename = __typename!!,
        fragments = imageAssetFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SpecialEpgCategoriesBasicQuery.ImageAsset
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, so the output
      // stays one flat object that matches the shape fromJson reads.
      Fragments.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object Fragments : Adapter<SpecialEpgCategoriesBasicQuery.ImageAsset.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SpecialEpgCategoriesBasicQuery.ImageAsset.Fragments {
        // The rewind here lets this adapter parse from the object's start wherever the reader
        // currently stands, so it does not rely on the caller having rewound.
        reader.rewind()
        val imageAssetFragment: ImageAssetFragment =
            ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader,
                customScalarAdapters)

        return SpecialEpgCategoriesBasicQuery.ImageAsset.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SpecialEpgCategoriesBasicQuery.ImageAsset.Fragments
      ) {
        // Only the fragment's own fields are written; __typename is written by the ImageAsset
        // adapter that calls this.
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer,
            customScalarAdapters, value.imageAssetFragment)
      }
    }
  }

  object Channels : Adapter<SpecialEpgCategoriesBasicQuery.Channels> {
    val RESPONSE_NAMES: List<String> = listOf(
        "totalCount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SpecialEpgCategoriesBasicQuery.Channels {
      var _totalCount: Int? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads a JSON number as an Int. A missing totalCount key leaves _totalCount
          // null, and the !! below throws.
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return SpecialEpgCategoriesBasicQuery.Channels(
        totalCount = _totalCount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SpecialEpgCategoriesBasicQuery.Channels
    ) {
      // The count is written back under the same key that fromJson selects, so the JSON written
      // here can be read back by fromJson.
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }
}
