/*
 * Converts the SportsTeamFragment model to and from GraphQL response JSON with Apollo adapters.
 * The SportsTeamFragment adapter reads name and the imageAssets array, and hands each array
 * element to the ImageAsset adapter through obj(true).list(). ImageAsset first reads __typename,
 * then rewinds the reader so its private Fragments adapter can read the same object again through
 * ImageAssetFragmentImpl_ResponseAdapter. Writing mirrors this, putting an image asset's
 * __typename and the nested fragment's fields into one JSON object.
 */
package com.selrano.descarga.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

internal object SportsTeamFragmentImpl_ResponseAdapter {
  /**
   * @see [SportsTeamFragment]
   */
  object SportsTeamFragment : Adapter<com.selrano.descarga.data.fragment.SportsTeamFragment> {
    /**
     * A key's position in this list is the index selectName returns for it, so entries must stay
     * in step with the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "imageAssets",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsTeamFragment {
      var _name: String? = null
      var _imageAssets: List<com.selrano.descarga.data.fragment.SportsTeamFragment.ImageAsset>? = null

      // Keys may arrive in any order; each listed key fills its local variable, and any other
      // selectName result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element object so ImageAsset can rewind over it, and list()
          // reads the surrounding JSON array.
          1 -> _imageAssets =
              ImageAsset.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If imageAssets never appeared, the list is still null and !! throws NullPointerException;
      // name may stay null.
      return com.selrano.descarga.data.fragment.SportsTeamFragment(
        name = _name,
        imageAssets = _imageAssets!!
      )
    }

    /**
     * Opens no object itself, so the caller must already have begun the enclosing JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SportsTeamFragment,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("imageAssets")
      ImageAsset.obj(true).list().toJson(writer, customScalarAdapters,
          value.imageAssets)
    }
  }

  /**
   * @see [SportsTeamFragment.ImageAsset]
   */
  object ImageAsset : Adapter<com.selrano.descarga.data.fragment.SportsTeamFragment.ImageAsset> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.selrano.descarga.data.fragment.SportsTeamFragment.ImageAsset {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Once __typename is read, the reader goes back to the start of the object so the fragment
      // adapter sees every key, including the one already consumed.
      reader.rewind()
      val __fragments =
          Fragments.fromJson(reader, customScalarAdapters)

      // A response object without __typename fails here with NullPointerException.
      return com.selrano.descarga.data.fragment.SportsTeamFragment.ImageAsset(
        __typename = __typename!!,
        fragments = __fragments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.selrano.descarga.data.fragment.SportsTeamFragment.ImageAsset,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object right after __typename, not under a
      // nested key.
      Fragments.toJson(writer, customScalarAdapters,
          value.fragments)
    }

    /**
     * Reads the whole image-asset object as ImageAssetFragment data, going over the same keys the
     * outer adapter has just read.
     */
    private object Fragments : Adapter<com.selrano.descarga.data.fragment.SportsTeamFragment.ImageAsset.Fragments> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.selrano.descarga.data.fragment.SportsTeamFragment.ImageAsset.Fragments {
        // Rewinds again, so the fragment read starts at the beginning of the object wherever the
        // reader was left.
        reader.rewind()
        val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
        return com.selrano.descarga.data.fragment.SportsTeamFragment.ImageAsset.Fragments(
          imageAssetFragment = imageAssetFragment
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: com.selrano.descarga.data.fragment.SportsTeamFragment.ImageAsset.Fragments,
      ) {
        ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters,
            value.imageAssetFragment)
      }
    }
  }
}
