/*
 * Converts the JSON response of the navigation query into NavigationQuery model objects and writes
 * those objects back to JSON, through one Adapter object per level of the nested response. Data
 * holds a list of UiNavigation entries, each with sections; each section holds items, items hold
 * subItems, and items and subItems may carry an icon. Each fromJson reads fields in whatever order
 * they arrive and builds the model only after the loop ends, while each toJson writes the fields
 * in a fixed order. Nested adapters are wrapped with the library's obj(), list() and nullable() to
 * handle the object, array and null layers around a field.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.queries.NavigationQuery
import com.selrano.descarga.data.type.UiNavigationIconName
import com.selrano.descarga.data.type.UiNavigationMenuType
import com.selrano.descarga.data.type.adapter.UiNavigationIconName_ResponseAdapter
import com.selrano.descarga.data.type.adapter.UiNavigationMenuType_ResponseAdapter

public object NavigationQuery_ResponseAdapter {
  public object Data : Adapter<NavigationQuery.Data> {
    /**
     * Each position in this list is the index that selectName returns for that name and the index
     * that the when branch below matches, so reordering or inserting names without changing the
     * branches would send values to the wrong field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("uiNavigation")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NavigationQuery.Data {
      // Null marks a field that has not been read yet, which lets the constructor call below tell
      // a missing field apart from a present one.
      var _uiNavigation: List<NavigationQuery.UiNavigation>? = null
      while (true) {
        // Each pass reads one recognised field, and the loop ends as soon as selectName yields a
        // value with no matching branch. A field that appears twice keeps its later value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uiNavigation = UiNavigation.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The uiNavigation field is required: if the loop ended without reading it, the !! throws a
      // NullPointerException rather than returning an incomplete Data.
      return NavigationQuery.Data(
        uiNavigation = _uiNavigation!!
      )
    }

    /**
     * Only the name and value pairs are written here. The enclosing object is opened and closed by
     * the obj() wrapper around this adapter or by the caller.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NavigationQuery.Data
    ) {
      writer.name("uiNavigation")
      UiNavigation.obj().list().toJson(writer, customScalarAdapters,
          value.uiNavigation)
    }
  }

  public object UiNavigation : Adapter<NavigationQuery.UiNavigation> {
    /**
     * Indexes 0, 1 and 2 map to sections, menuType and id, matching the branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("sections", "menuType", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NavigationQuery.UiNavigation {
      var _sections: List<NavigationQuery.Section>? = null
      var _menuType: UiNavigationMenuType? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sections = Section.obj().list().fromJson(reader,
              customScalarAdapters)
          1 -> _menuType = UiNavigationMenuType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a response missing any of sections, menuType or id fails
      // here with a NullPointerException.
      return NavigationQuery.UiNavigation(
        sections = _sections!!,
        menuType = _menuType!!,
        id = _id!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NavigationQuery.UiNavigation
    ) {
      // The output order is sections, menuType, id regardless of the order the fields were read
      // in.
      writer.name("sections")
      Section.obj().list().toJson(writer, customScalarAdapters, value.sections)
      writer.name("menuType")
      UiNavigationMenuType_ResponseAdapter.toJson(writer, customScalarAdapters, value.menuType)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  public object Section : Adapter<NavigationQuery.Section> {
    public val RESPONSE_NAMES: List<String> = listOf("items")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NavigationQuery.Section {
      var _items: List<NavigationQuery.Item>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The items field is a JSON array of objects, each decoded by the Item adapter.
          0 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NavigationQuery.Section(
        items = _items!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NavigationQuery.Section
    ) {
      writer.name("items")
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  public object Item : Adapter<NavigationQuery.Item> {
    /**
     * Indexes 0 to 5 map to id, urlPath, text, iconName, icon and subItems in that order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "urlPath", "text", "iconName", "icon",
        "subItems")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NavigationQuery.Item {
      var _id: String? = null
      var _urlPath: String? = null
      var _text: String? = null
      var _iconName: UiNavigationIconName? = null
      var _icon: NavigationQuery.Icon? = null
      var _subItems: List<NavigationQuery.SubItem>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _urlPath = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper lets iconName be JSON null, and it also stays null if the field
          // never appears.
          3 -> _iconName = UiNavigationIconName_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The icon field is an optional object, decoded by Icon when present.
          4 -> _icon = Icon.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _subItems = SubItem.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only iconName and icon may stay null. For example,
      // {"id":"a","urlPath":"/","text":"Home","subItems":[]} builds an Item with null iconName and
      // icon, but dropping "subItems" makes the !! throw.
      return NavigationQuery.Item(
        id = _id!!,
        urlPath = _urlPath!!,
        text = _text!!,
        iconName = _iconName,
        icon = _icon,
        subItems = _subItems!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NavigationQuery.Item
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("urlPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.urlPath)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      // A null iconName or icon is still written, under its name with a JSON null value, so the
      // output always has all six keys.
      writer.name("iconName")
      UiNavigationIconName_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.iconName)
      writer.name("icon")
      Icon.obj().nullable().toJson(writer, customScalarAdapters, value.icon)
      writer.name("subItems")
      SubItem.obj().list().toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  public object Icon : Adapter<NavigationQuery.Icon> {
    /**
     * The Icon object has a single required link string.
     */
    public val RESPONSE_NAMES: List<String> = listOf("link")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NavigationQuery.Icon {
      var _link: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _link = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NavigationQuery.Icon(
        link = _link!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NavigationQuery.Icon
    ) {
      writer.name("link")
      StringAdapter.toJson(writer, customScalarAdapters, value.link)
    }
  }

  public object SubItem : Adapter<NavigationQuery.SubItem> {
    /**
     * These are the same names as Item without subItems, so sub-items carry no further nesting and
     * the tree stops at two levels below a section.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "urlPath", "text", "iconName", "icon")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NavigationQuery.SubItem {
      var _id: String? = null
      var _urlPath: String? = null
      var _text: String? = null
      var _iconName: UiNavigationIconName? = null
      // Sub-item icons use the separate type Icon1, even though it has the same single link field
      // as Icon.
      var _icon: NavigationQuery.Icon1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _urlPath = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _iconName = UiNavigationIconName_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // As with Item, both iconName and icon may be absent or null, while id, urlPath and text
          // are required by the !! checks below.
          4 -> _icon = Icon1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NavigationQuery.SubItem(
        id = _id!!,
        urlPath = _urlPath!!,
        text = _text!!,
        iconName = _iconName,
        icon = _icon
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NavigationQuery.SubItem
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("urlPath")
      StringAdapter.toJson(writer, customScalarAdapters, value.urlPath)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("iconName")
      UiNavigationIconName_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.iconName)
      // The icon value is written through the same Icon1 adapter that decodes it, so the write and
      // read sides stay symmetric.
      writer.name("icon")
      Icon1.obj().nullable().toJson(writer, customScalarAdapters, value.icon)
    }
  }

  /**
   * The Icon1 adapter reads and writes exactly like Icon, but it produces NavigationQuery.Icon1,
   * which SubItem requires.
   */
  public object Icon1 : Adapter<NavigationQuery.Icon1> {
    public val RESPONSE_NAMES: List<String> = listOf("link")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NavigationQuery.Icon1 {
      var _link: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _link = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing link fails here, which also fails decoding of the sub-item that contains this
      // icon.
      return NavigationQuery.Icon1(
        link = _link!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NavigationQuery.Icon1
    ) {
      // The link is always written as a string because the model field is non-null.
      writer.name("link")
      StringAdapter.toJson(writer, customScalarAdapters, value.link)
    }
  }
}
