/*
 * Converts the JSON result of the current-profile GraphQL query to and from the
 * CurrentProfileQuery model classes with Apollo's JsonReader and JsonWriter. Data reads the root
 * field and hands it to CurrentProfile. CurrentProfile passes analyticsMetadata to
 * AnalyticsMetadata, which reads a list through KeyValue, and passes icon to Icon, which hands
 * gradientColors to GradientColors. Each fromJson fills local nullable variables in whatever order
 * the keys arrive, then builds the model, forcing the required fields with !!. Each toJson writes
 * every field in its RESPONSE_NAMES order and passes customScalarAdapters down, which only the
 * DateTime scalar uses.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.CurrentProfileQuery
import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.data.type.KidCategory
import com.selrano.descarga.data.type.ProfileIconColor
import com.selrano.descarga.data.type.UserAccessLevel
import com.selrano.descarga.data.type.adapter.KidCategory_ResponseAdapter
import com.selrano.descarga.data.type.adapter.ProfileIconColor_ResponseAdapter
import com.selrano.descarga.data.type.adapter.UserAccessLevel_ResponseAdapter
import java.util.Date

/**
 * Holds one adapter per object level of the response, and the adapters refer to each other by
 * name, so their nesting follows the nesting of the query's result types.
 */
public object CurrentProfileQuery_ResponseAdapter {
  public object Data : Adapter<CurrentProfileQuery.Data> {
    /**
     * The only key this adapter recognizes, and its index 0 picks the single branch in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("currentProfile")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): CurrentProfileQuery.Data {
      // Stays null when the key is absent, and the nullable() wrapper also accepts an explicit
      // JSON null, so Data can hold no profile.
      var _currentProfile: CurrentProfileQuery.CurrentProfile? = null
      // Each pass handles one recognized key, and the else branch leaves the loop once selectName
      // returns an index that is not listed.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the nested adapter read the value as a JSON object, and nullable() lets a
          // null through before that happens.
          0 -> _currentProfile = CurrentProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CurrentProfileQuery.Data(
        currentProfile = _currentProfile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentProfileQuery.Data,
    ) {
      // The field name must be written before its value, because that is the order JsonWriter
      // expects inside an object.
      writer.name("currentProfile")
      CurrentProfile.obj().nullable().toJson(writer, customScalarAdapters, value.currentProfile)
    }
  }

  public object CurrentProfile : Adapter<CurrentProfileQuery.CurrentProfile> {
    /**
     * A name's position in this list is the number that selectName returns, so the when branches
     * in fromJson must follow the same order. For example, "installDate" is at index 4 and goes to
     * branch 4. A new field needs a new entry here, a new branch and a new constructor argument.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "userId", "profileId", "installId",
        "installDate", "name", "requestCountry", "analyticsMetadata", "accessLevel",
        "isMainProfile", "isKidProfile", "kidCategory", "icon")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): CurrentProfileQuery.CurrentProfile {
      // Every variable starts as null, so after the loop a required field that was never seen is
      // still null.
      var _id: String? = null
      var _userId: String? = null
      var _profileId: String? = null
      var _installId: String? = null
      var _installDate: Date? = null
      var _name: String? = null
      var _requestCountry: String? = null
      var _analyticsMetadata: CurrentProfileQuery.AnalyticsMetadata? = null
      var _accessLevel: UserAccessLevel? = null
      var _isMainProfile: Boolean? = null
      var _isKidProfile: Boolean? = null
      var _kidCategory: KidCategory? = null
      var _icon: CurrentProfileQuery.Icon? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Required strings use StringAdapter and optional ones use NullableStringAdapter, and
          // this choice matches which arguments the constructor below forces with !!.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _profileId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _installId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // DateTime is a custom scalar, so its adapter is looked up in customScalarAdapters by
          // DateTime.type rather than being fixed here, and it yields java.util.Date.
          4 -> _installDate =
              customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          5 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _requestCountry = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _analyticsMetadata = AnalyticsMetadata.obj().fromJson(reader, customScalarAdapters)
          8 -> _accessLevel = UserAccessLevel_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> _isMainProfile = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> _isKidProfile = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // kidCategory is the only enum wrapped in nullable(), and accessLevel is the required
          // one.
          11 -> _kidCategory = KidCategory_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          12 -> _icon = Icon.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on required fields throws NullPointerException if the key never appeared in the
      // object. For example, a profile object without "icon" fails here instead of producing a
      // partly filled model, while nullable fields simply stay null.
      return CurrentProfileQuery.CurrentProfile(
        id = _id!!,
        userId = _userId,
        profileId = _profileId,
        installId = _installId,
        installDate = _installDate,
        name = _name,
        requestCountry = _requestCountry!!,
        analyticsMetadata = _analyticsMetadata!!,
        accessLevel = _accessLevel!!,
        isMainProfile = _isMainProfile!!,
        isKidProfile = _isKidProfile!!,
        kidCategory = _kidCategory,
        icon = _icon!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentProfileQuery.CurrentProfile,
    ) {
      // Nullable fields are written as JSON null rather than left out, so feeding this output back
      // into fromJson assigns every variable.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("userId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name("profileId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileId)
      writer.name("installId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.installId)
      writer.name("installDate")
      // Uses the same scalar lookup as fromJson, so reading and writing share one Date mapping.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.installDate)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("requestCountry")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestCountry)
      writer.name("analyticsMetadata")
      // The obj() wrapper writes the nested fields inside their own JSON object.
      AnalyticsMetadata.obj().toJson(writer, customScalarAdapters, value.analyticsMetadata)
      writer.name("accessLevel")
      UserAccessLevel_ResponseAdapter.toJson(writer, customScalarAdapters, value.accessLevel)
      writer.name("isMainProfile")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMainProfile)
      writer.name("isKidProfile")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isKidProfile)
      writer.name("kidCategory")
      KidCategory_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.kidCategory)
      writer.name("icon")
      Icon.obj().toJson(writer, customScalarAdapters, value.icon)
    }
  }

  public object AnalyticsMetadata : Adapter<CurrentProfileQuery.AnalyticsMetadata> {
    /**
     * AnalyticsMetadata has a single required key.
     */
    public val RESPONSE_NAMES: List<String> = listOf("keyValues")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): CurrentProfileQuery.AnalyticsMetadata {
      var _keyValues: List<CurrentProfileQuery.KeyValue>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and decodes each element through KeyValue, so an empty array
          // gives an empty list, while a missing key fails at the !! below.
          0 -> _keyValues = KeyValue.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CurrentProfileQuery.AnalyticsMetadata(
        keyValues = _keyValues!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentProfileQuery.AnalyticsMetadata,
    ) {
      writer.name("keyValues")
      // Writes the entries back as an array in list order.
      KeyValue.obj().list().toJson(writer, customScalarAdapters, value.keyValues)
    }
  }

  public object KeyValue : Adapter<CurrentProfileQuery.KeyValue> {
    /**
     * Index 0 is "key" and index 1 is "value", which matches the two branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("key", "value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): CurrentProfileQuery.KeyValue {
      var _key: String? = null
      var _value: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          // A pair may have a null value, but its key is forced with !! below.
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CurrentProfileQuery.KeyValue(
        key = _key!!,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentProfileQuery.KeyValue,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      // A null value is written as JSON null, so the pair keeps both names.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object Icon : Adapter<CurrentProfileQuery.Icon> {
    /**
     * Of these four names, only letter is optional in the constructor below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("isDefault", "letter", "color", "gradientColors")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): CurrentProfileQuery.Icon {
      var _isDefault: Boolean? = null
      var _letter: String? = null
      var _color: ProfileIconColor? = null
      var _gradientColors: CurrentProfileQuery.GradientColors? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // letter is read as nullable and left null when it is absent, unlike color and
          // gradientColors.
          1 -> _letter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _color = ProfileIconColor_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes GradientColors read the nested object.
          3 -> _gradientColors = GradientColors.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing isDefault, color or gradientColors throws here, so an icon always carries a
      // color and a gradient.
      return CurrentProfileQuery.Icon(
        isDefault = _isDefault!!,
        letter = _letter,
        color = _color!!,
        gradientColors = _gradientColors!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentProfileQuery.Icon,
    ) {
      writer.name("isDefault")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
      writer.name("letter")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.letter)
      writer.name("color")
      // The same enum adapter is used in both directions, so the color value written here is the
      // one fromJson reads.
      ProfileIconColor_ResponseAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("gradientColors")
      GradientColors.obj().toJson(writer, customScalarAdapters, value.gradientColors)
    }
  }

  public object GradientColors : Adapter<CurrentProfileQuery.GradientColors> {
    /**
     * These three stops are all required by the constructor below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("startColor", "midColor", "endColor")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): CurrentProfileQuery.GradientColors {
      // The stops are typed Any because AnyAdapter reads whatever JSON value it finds without
      // converting it to a fixed type.
      var _startColor: Any? = null
      var _midColor: Any? = null
      var _endColor: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each stop is read through the same AnyAdapter, so the model keeps whatever value it
          // produces for that JSON value.
          0 -> _startColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _midColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _endColor = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three stops are forced with !!, so the gradient fails to build if any of its keys is
      // missing.
      return CurrentProfileQuery.GradientColors(
        startColor = _startColor!!,
        midColor = _midColor!!,
        endColor = _endColor!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentProfileQuery.GradientColors,
    ) {
      writer.name("startColor")
      // AnyAdapter writes each stored value back in the form it holds at runtime, which mirrors
      // how fromJson read it.
      AnyAdapter.toJson(writer, customScalarAdapters, value.startColor)
      writer.name("midColor")
      AnyAdapter.toJson(writer, customScalarAdapters, value.midColor)
      writer.name("endColor")
      AnyAdapter.toJson(writer, customScalarAdapters, value.endColor)
    }
  }
}
