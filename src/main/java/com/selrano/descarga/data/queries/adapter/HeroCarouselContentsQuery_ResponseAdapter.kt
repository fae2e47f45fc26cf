/*
 * Converts the JSON response of HeroCarouselContentsQuery into its Kotlin data classes and back,
 * with one Apollo Adapter object for each selection level. Reading starts at Data and goes down
 * through HeroCarouselContents, its list of Edge objects and each Node, which in turn parses the
 * sponsor, image and target children, while PageInfo hangs off HeroCarouselContents. Each object
 * adapter loops on selectName against its own RESPONSE_NAMES list, keeps every matched value in a
 * local, and builds the result once the object runs out of names. Adapters that read __typename
 * and then pass the same object to a fragment or type-branch adapter depend on rewind. That works
 * only because their parent wraps them with obj(true). Writing walks the same tree and emits each
 * field name before its value.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.selrano.descarga.data.fragment.EpgChannelSmallFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.HeroPageFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.HeroPromoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.ImageAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.SportsEventContentSmallFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.VideoAssetFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.HeroCarouselContentsQuery

/**
 * Groups every adapter for this query. Callers enter at Data, and every other object is reached
 * only through the nested calls below.
 */
object HeroCarouselContentsQuery_ResponseAdapter {
    /**
     * Root adapter. It reads or writes the single top-level field and delegates everything under
     * it to HeroCarouselContents.
     */
    object Data : Adapter<HeroCarouselContentsQuery.Data> {

        /**
         * Returns Data with heroCarouselContents left null when the key is absent or its value is
         * JSON null, so this level never throws for a missing field.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.Data {
            var heroCarouselContents: HeroCarouselContentsQuery.HeroCarouselContents? = null
            while (true) {
                // selectName returns the index of the next key found in RESPONSE_NAMES. It skips
                // keys that are not in the list and returns -1 when the object has no more names,
                // which ends the loop through the else branch. For
                // {"foo":1,"heroCarouselContents":{...}}, "foo" is skipped, 0 is returned for the
                // second key, and then -1.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() lets JSON null through as Kotlin null, and obj() opens and closes
                    // the nested object around HeroCarouselContents.fromJson. This child is not
                    // buffered, because it never rewinds at its own level.
                    0 -> heroCarouselContents = HeroCarouselContents.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return HeroCarouselContentsQuery.Data(
                heroCarouselContents = heroCarouselContents
            )
        }

        /**
         * Writes the field name and then the value. The caller owns the surrounding begin and end
         * of the object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.Data
        ) {
            // This string must stay equal to the RESPONSE_NAMES entry, or output written here
            // would not read back through fromJson.
            writer.name("heroCarouselContents")
            HeroCarouselContents.obj().nullable()
                    .toJson(writer, customScalarAdapters, value.heroCarouselContents)
        }

        /**
         * The position of each name is the index that the when in fromJson matches on. Reordering
         * this list without renumbering the branches would put values into the wrong locals.
         */
        val RESPONSE_NAMES = listOf("heroCarouselContents")
    }

    /**
     * Reads the connection-style container: a count, a list of edges and page info. All three
     * fields are required.
     */
    object HeroCarouselContents : Adapter<HeroCarouselContentsQuery.HeroCarouselContents> {

        /**
         * A missing totalCount, edges or pageInfo leaves its local null, and the !! in the
         * constructor call then throws NullPointerException instead of returning a partial object.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.HeroCarouselContents {
            var totalCount: Int? = null
            var edges: List<HeroCarouselContentsQuery.Edge>? = null
            var pageInfo: HeroCarouselContentsQuery.PageInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // IntAdapter is not nullable, so a JSON null here fails inside the adapter
                    // rather than at the !! below.
                    0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array and calls Edge once per element. An empty array
                    // gives an empty list. Each edge is a non-null object, and Edge does not
                    // rewind, so plain obj() is enough.
                    1 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
                    // Passing true.obj() marks this as a buffered object, so the reader can be
                    // rewound inside it. PageInfo needs this because it reads its fields once for
                    // the typename and then again for its fragment. A plain ().obj() would give a
                    // reader that could not be rewound.
                    2 -> pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The order of keys in the JSON does not matter, because each value is matched by name
            // into its local before this constructor runs.
            return HeroCarouselContentsQuery.HeroCarouselContents(
                totalCount = totalCount!!,
                edges = edges!!,
                pageInfo = pageInfo!!
            )
        }

        /**
         * Writes the three fields in a fixed order. The adapters used here must match the ones in
         * fromJson, including obj(true) for pageInfo, so that written JSON parses back to an equal
         * value.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.HeroCarouselContents
        ) {
            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("edges")
            // Writes a JSON array with one object per Edge, wrapping each Edge.toJson call in its
            // own begin and end of an object.
            Edge.obj().list()
                    .toJson(writer, customScalarAdapters, value.edges)
            writer.name("pageInfo")
            // On writing, the buffered flag has no rewind role. It keeps the wrapper matched to
            // the one used when reading.
            PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
        }

        /**
         * The indices are 0 for totalCount, 1 for edges and 2 for pageInfo, matching the when
         * branches above.
         */
        val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")
    }

    /**
     * Reads one list element: an optional node and a required cursor string.
     */
    object Edge : Adapter<HeroCarouselContentsQuery.Edge> {

        /**
         * For {"cursor":"c1","node":null}, selectName returns 1 and then 0, and the result is
         * Edge(node = null, cursor = "c1"). Without a cursor key, the !! throws.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.Edge {
            var node: HeroCarouselContentsQuery.Node? = null
            var cursor: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Node is wrapped in unbuffered obj(), because Node itself only matches names.
                    // The children that need rewind buffer themselves.
                    0 -> node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
                    // StringAdapter rejects JSON null. A cursor must be a real string, unlike
                    // textTitle in Node.
                    1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // node stays nullable in the result, so consumers must handle an edge whose node is
            // absent or null.
            return HeroCarouselContentsQuery.Edge(
                node = node,
                cursor = cursor!!
            )
        }

        /**
         * Writes node and then cursor. A null node is written as JSON null by the nullable
         * wrapper.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.Edge
        ) {
            writer.name("node")
            Node.obj().nullable()
                    .toJson(writer, customScalarAdapters, value.node)
            writer.name("cursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        }

        /**
         * Index 0 maps to node and 1 maps to cursor.
         */
        val RESPONSE_NAMES = listOf("node", "cursor")
    }

    /**
     * Reads a carousel item. Every one of its seven fields is optional, and the structured ones
     * are handed to their own adapters.
     */
    object Node : Adapter<HeroCarouselContentsQuery.Node> {

        /**
         * Because every local may stay null and none uses !!, an object with none of the listed
         * keys still produces a Node with all fields null.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.Node {
            // Holds whatever JSON value NullableAnyAdapter produces, for example a map, a list, a
            // string or a number, without a fixed type.
            var clickTrackingJson: Any? = null
            var sponsorMetadata: HeroCarouselContentsQuery.SponsorMetadata? = null
            var portraitFillImage: HeroCarouselContentsQuery.PortraitFillImage? = null
            var landscapeFillImage: HeroCarouselContentsQuery.LandscapeFillImage? = null
            var logoImage: HeroCarouselContentsQuery.LogoImage1? = null
            var heroTarget: HeroCarouselContentsQuery.HeroTarget? = null
            var textTitle: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableAnyAdapter accepts any JSON shape, so a change to the structure of
                    // clickTrackingJson in the response never fails parsing here.
                    0 -> clickTrackingJson = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // SponsorMetadata is read with plain ().obj(), because it never rewinds its own
                    // fields. Its LogoImage child buffers itself through true.obj().
                    1 -> sponsorMetadata = SponsorMetadata.obj().nullable().fromJson(reader, customScalarAdapters)
                    // These image and target fields use true.obj() for the same rewind reason. Each
                    // of them reads the object twice: once for the typename, then once more for a
                    // fragment or type branch.
                    2 -> portraitFillImage = PortraitFillImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // Same pattern as portraitFillImage. It produces a LandscapeFillImage built
                    // from its typename and an ImageAssetFragment.
                    3 -> landscapeFillImage = LandscapeFillImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // LogoImage1 is a separate adapter from the LogoImage used under
                    // SponsorMetadata. In this code both read __typename plus an
                    // ImageAssetFragment, but they produce different result types.
                    4 -> logoImage = LogoImage1.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // HeroTarget may fill one of five type-specific branches after reading
                    // __typename. It rewinds once for the typename check and again inside the
                    // chosen branch.
                    5 -> heroTarget = HeroTarget.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // Unlike the cursor in Edge, a missing or null title is allowed here and stays
                    // null.
                    6 -> textTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Passes all seven locals through unchanged. Any field left unmatched by the loop
            // reaches the constructor as null.
            return HeroCarouselContentsQuery.Node(
                clickTrackingJson = clickTrackingJson,
                sponsorMetadata = sponsorMetadata,
                portraitFillImage = portraitFillImage,
                landscapeFillImage = landscapeFillImage,
                logoImage = logoImage,
                heroTarget = heroTarget,
                textTitle = textTitle
            )
        }

        /**
         * Writes all seven names on every call, emitting JSON null for absent values rather than
         * leaving keys out.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.Node
        ) {
            writer.name("clickTrackingJson")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.clickTrackingJson)
            writer.name("sponsorMetadata")
            // The unbuffered obj() matches fromJson, where SponsorMetadata is also read without
            // rewind support.
            SponsorMetadata.obj().nullable()
                    .toJson(writer, customScalarAdapters, value.sponsorMetadata)
            writer.name("portraitFillImage")
            PortraitFillImage.obj(true).nullable()
                    .toJson(writer, customScalarAdapters, value.portraitFillImage)
            writer.name("landscapeFillImage")
            LandscapeFillImage.obj(true).nullable()
                    .toJson(writer, customScalarAdapters, value.landscapeFillImage)
            writer.name("logoImage")
            LogoImage1.obj(true).nullable()
                    .toJson(writer, customScalarAdapters, value.logoImage)
            writer.name("heroTarget")
            HeroTarget.obj(true).nullable()
                    .toJson(writer, customScalarAdapters, value.heroTarget)
            writer.name("textTitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.textTitle)
        }

        /**
         * Indices 0 to 6 in this list must line up with the seven when branches in fromJson.
         */
        val RESPONSE_NAMES = listOf("clickTrackingJson", "sponsorMetadata", "portraitFillImage", "landscapeFillImage", "logoImage", "heroTarget", "textTitle")
    }

    /**
     * Reads the sponsor block. Both __typename and the logo image are required whenever the block
     * itself is present.
     */
    object SponsorMetadata : Adapter<HeroCarouselContentsQuery.SponsorMetadata> {

        /**
         * Only the sponsorMetadata value as a whole is optional in Node. Once it is present, the
         * !! in the constructor call enforces both inner fields.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.SponsorMetadata {
            var __typename: String? = null
            var logoImage: HeroCarouselContentsQuery.LogoImage? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Not wrapped in nullable(), so logoImage must be a JSON object here.
                    // obj(true) buffers it so that LogoImage can rewind within it.
                    1 -> logoImage = LogoImage.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws NullPointerException through !! if either key was missing from the sponsor
            // object.
            return HeroCarouselContentsQuery.SponsorMetadata(
                __typename = __typename!!,
                logoImage = logoImage!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.SponsorMetadata
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("logoImage")
            // Uses the same buffered wrapper as fromJson, so that the written shape is read back
            // by the same path.
            LogoImage.obj(true).toJson(writer, customScalarAdapters, value.logoImage)
        }

        val RESPONSE_NAMES = listOf("__typename", "logoImage")
    }

    /**
     * Reads an image object in two passes over the same buffered object: first for __typename
     * alone, then all of it again for ImageAssetFragment.
     */
    object LogoImage : Adapter<HeroCarouselContentsQuery.LogoImage> {

        /**
         * Needs a reader that can be rewound. It is only reached through LogoImage.obj(true),
         * which gives it one limited to this object.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.LogoImage {
            // The loop only looks for __typename. The image fields are skipped by selectName in
            // this first pass and read in full after the rewind.
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Moves the reader back to the first key of this object, so the fragment adapter sees
            // every field, including the ones the first pass skipped.
            reader.rewind()
            // The fragment adapter receives the whole object, not only the fields listed in
            // RESPONSE_NAMES.
            val fragments = Fragments.fromJson(reader, customScalarAdapters)
            // Throws through !! when the object has no __typename, even if the fragment itself
            // parsed.
            return HeroCarouselContentsQuery.LogoImage(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        /**
         * Writes __typename and then the fragment's fields into the same open object. No nested
         * key is written for the fragment.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.LogoImage
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // There is no writer.name call before this, because the fragment contributes its own
            // names beside __typename.
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Contains only __typename. A longer list would make the first pass also consume fields
         * that the fragment is meant to read after the rewind.
         */
        val RESPONSE_NAMES = listOf("__typename")
        /**
         * Private bridge that turns the current object into the Fragments holder of LogoImage,
         * wrapping a single ImageAssetFragment.
         */
        private object Fragments : Adapter<HeroCarouselContentsQuery.LogoImage.Fragments> {
            // Can be called with the reader at any position inside the buffered object, because it
            // rewinds before reading.
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): HeroCarouselContentsQuery.LogoImage.Fragments {
                // Rewinds again even though the caller has already done so. This keeps Fragments
                // correct whether or not the caller rewound first.
                reader.rewind()
                // Delegates the actual image fields to the shared fragment adapter, so any change
                // to the fragment's fields is handled there rather than in this object.
                val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
                return HeroCarouselContentsQuery.LogoImage.Fragments(
                    imageAssetFragment = imageAssetFragment)
            }

            // Only delegates. Field names and values come from the fragment adapter, written into
            // the object the caller already opened.
            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: HeroCarouselContentsQuery.LogoImage.Fragments
            ) {
                // The order of output within the object is set by the fragment adapter, after the
                // __typename written by the caller.
                ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
            }
        }
    }

    /**
     * Same two-pass read as LogoImage, producing PortraitFillImage. It is reached only through
     * PortraitFillImage.obj(true) in Node, which makes the rewind possible.
     */
    object PortraitFillImage : Adapter<HeroCarouselContentsQuery.PortraitFillImage> {

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.PortraitFillImage {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Back to the start of this image object, so that ImageAssetFragment reads all fields,
            // including those skipped while looking for __typename.
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)
            return HeroCarouselContentsQuery.PortraitFillImage(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.PortraitFillImage
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        val RESPONSE_NAMES = listOf("__typename")
        /**
         * Wraps ImageAssetFragment for PortraitFillImage in the same way as the LogoImage version,
         * rewinding before it reads.
         */
        private object Fragments : Adapter<HeroCarouselContentsQuery.PortraitFillImage.Fragments> {
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): HeroCarouselContentsQuery.PortraitFillImage.Fragments {
                reader.rewind()
                val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
                return HeroCarouselContentsQuery.PortraitFillImage.Fragments(
                    imageAssetFragment = imageAssetFragment)
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: HeroCarouselContentsQuery.PortraitFillImage.Fragments
            ) {
                ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
            }
        }
    }

    /**
     * Same two-pass read as PortraitFillImage, producing LandscapeFillImage. Node reads it through
     * obj(true) with nullable().
     */
    object LandscapeFillImage : Adapter<HeroCarouselContentsQuery.LandscapeFillImage> {

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.LandscapeFillImage {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Needed for the same reason as in the other image adapters. Without it, the fragment
            // would start at the end of the object and find no fields.
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)
            return HeroCarouselContentsQuery.LandscapeFillImage(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.LandscapeFillImage
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        val RESPONSE_NAMES = listOf("__typename")
        private object Fragments : Adapter<HeroCarouselContentsQuery.LandscapeFillImage.Fragments> {
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): HeroCarouselContentsQuery.LandscapeFillImage.Fragments {
                reader.rewind()
                val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
                return HeroCarouselContentsQuery.LandscapeFillImage.Fragments(
                    imageAssetFragment = imageAssetFragment)
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: HeroCarouselContentsQuery.LandscapeFillImage.Fragments
            ) {
                ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
            }
        }
    }

    /**
     * Same two-pass image read as LogoImage, used for the logoImage field of Node rather than the
     * one under SponsorMetadata.
     */
    object LogoImage1 : Adapter<HeroCarouselContentsQuery.LogoImage1> {

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.LogoImage1 {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds within the buffered logo object created by LogoImage1.obj(true) in Node.
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)
            return HeroCarouselContentsQuery.LogoImage1(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.LogoImage1
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        val RESPONSE_NAMES = listOf("__typename")
        private object Fragments : Adapter<HeroCarouselContentsQuery.LogoImage1.Fragments> {
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): HeroCarouselContentsQuery.LogoImage1.Fragments {
                reader.rewind()
                val imageAssetFragment = ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.fromJson(reader, customScalarAdapters)
                return HeroCarouselContentsQuery.LogoImage1.Fragments(
                    imageAssetFragment = imageAssetFragment)
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: HeroCarouselContentsQuery.LogoImage1.Fragments
            ) {
                ImageAssetFragmentImpl_ResponseAdapter.ImageAssetFragment.toJson(writer, customScalarAdapters, value.imageAssetFragment)
            }
        }
    }

    /**
     * Reads a target whose concrete kind is known only from __typename. It checks the typename
     * against five type names and parses the matching branch.
     */
    object HeroTarget : Adapter<HeroCarouselContentsQuery.HeroTarget> {

        /**
         * Each branch that matches rewinds and reads the whole object again, so all five tests can
         * run against one buffered object without consuming it.
         */
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.HeroTarget {
            // The first pass collects only __typename. The fields of each branch are skipped for
            // now and read after a rewind.
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Fails with IllegalStateException and the message "__typename was not found" before
            // any branch test, because every test needs a typename to compare.
            check(__typename != null) {
                "__typename was not found"
            }
            // Each as-field stays null unless its own test passes. For __typename "EpgChannel",
            // only asEpgChannel is filled, and the other four remain null.
            var asVideoContent: HeroCarouselContentsQuery.AsVideoContent? = null
            // possibleTypes holds the single name "VideoContent", and evaluate returns true when
            // __typename is one of the given possible types. Variables and the adapter context are
            // passed along with the typename.
            if (possibleTypes("VideoContent").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Puts the reader back at the start of this object. Without it, AsVideoContent
                // would begin where the typename pass ended.
                reader.rewind()
                asVideoContent = AsVideoContent.fromJson(reader, customScalarAdapters)
            }
            // Checked after the VideoContent branch. Because each test names a different single
            // type, at most one branch is set for any typename.
            var asEpgChannel: HeroCarouselContentsQuery.AsEpgChannel? = null
            if (possibleTypes("EpgChannel").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                asEpgChannel = AsEpgChannel.fromJson(reader, customScalarAdapters)
            }
            // For __typename "SportsEvent", this is the only test that passes. The reader is
            // rewound and AsSportsEvent reads the object.
            var asSportsEvent: HeroCarouselContentsQuery.AsSportsEvent? = null
            if (possibleTypes("SportsEvent").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                asSportsEvent = AsSportsEvent.fromJson(reader, customScalarAdapters)
            }
            // Tested independently of the earlier branches, with its own rewind, so the order of
            // these blocks does not change which branch is filled.
            var asUiHeroPromo: HeroCarouselContentsQuery.AsUiHeroPromo? = null
            if (possibleTypes("UiHeroPromo").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                asUiHeroPromo = AsUiHeroPromo.fromJson(reader, customScalarAdapters)
            }
            // Last of the five tests. A typename that matches none of them leaves all five fields
            // null without raising an error.
            var asUiHeroPage: HeroCarouselContentsQuery.AsUiHeroPage? = null
            if (possibleTypes("UiHeroPage").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                asUiHeroPage = AsUiHeroPage.fromJson(reader, customScalarAdapters)
            }
            // The !! cannot fail here, because the check above has already rejected a null
            // __typename.
            return HeroCarouselContentsQuery.HeroTarget(
                __typename = __typename!!,
                asVideoContent = asVideoContent,
                asEpgChannel = asEpgChannel,
                asSportsEvent = asSportsEvent,
                asUiHeroPromo = asUiHeroPromo,
                asUiHeroPage = asUiHeroPage
            )
        }

        /**
         * Writes __typename and then the output of every non-null branch, in the same order as the
         * tests in fromJson.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.HeroTarget
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Branches that are null are left out entirely, so a target with no matching branch is
            // written as only its __typename.
            if (value.asVideoContent != null) {
                AsVideoContent.toJson(writer, customScalarAdapters, value.asVideoContent)
            }
            if (value.asEpgChannel != null) {
                AsEpgChannel.toJson(writer, customScalarAdapters, value.asEpgChannel)
            }
            if (value.asSportsEvent != null) {
                AsSportsEvent.toJson(writer, customScalarAdapters, value.asSportsEvent)
            }
            if (value.asUiHeroPromo != null) {
                AsUiHeroPromo.toJson(writer, customScalarAdapters, value.asUiHeroPromo)
            }
            if (value.asUiHeroPage != null) {
                AsUiHeroPage.toJson(writer, customScalarAdapters, value.asUiHeroPage)
            }
        }

        /**
         * Only __typename is matched during the first pass. All other keys are skipped and left
         * for the branch adapters.
         */
        val RESPONSE_NAMES = listOf("__typename")
    }

    /**
     * Reads the VideoContent branch: __typename, then a rewind so that VideoAssetFragment reads
     * the whole object.
     */
    object AsVideoContent : Adapter<HeroCarouselContentsQuery.AsVideoContent> {

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.AsVideoContent {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // This rewind stays inside the buffered HeroTarget object, which is shared with the
            // tests in HeroTarget.fromJson.
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)
            return HeroCarouselContentsQuery.AsVideoContent(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.AsVideoContent
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        val RESPONSE_NAMES = listOf("__typename")
        /**
         * Wraps VideoAssetFragment for the VideoContent branch and rewinds before handing over the
         * object.
         */
        private object Fragments : Adapter<HeroCarouselContentsQuery.AsVideoContent.Fragments> {
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): HeroCarouselContentsQuery.AsVideoContent.Fragments {
                // The rewind keeps Fragments independent of where AsVideoContent.fromJson left the
                // reader.
                reader.rewind()
                val videoAssetFragment = VideoAssetFragmentImpl_ResponseAdapter.VideoAssetFragment.fromJson(reader, customScalarAdapters)
                return HeroCarouselContentsQuery.AsVideoContent.Fragments(
                    videoAssetFragment = videoAssetFragment)
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: HeroCarouselContentsQuery.AsVideoContent.Fragments
            ) {
                VideoAssetFragmentImpl_ResponseAdapter.VideoAssetFragment.toJson(writer, customScalarAdapters, value.videoAssetFragment)
            }
        }
    }

    /**
     * EpgChannel branch. It follows the same pattern as AsVideoContent, but passes the object to
     * EpgChannelSmallFragment.
     */
    object AsEpgChannel : Adapter<HeroCarouselContentsQuery.AsEpgChannel> {

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.AsEpgChannel {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)
            return HeroCarouselContentsQuery.AsEpgChannel(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.AsEpgChannel
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        val RESPONSE_NAMES = listOf("__typename")
        /**
         * Bridge to EpgChannelSmallFragment, reading the whole object after a rewind.
         */
        private object Fragments : Adapter<HeroCarouselContentsQuery.AsEpgChannel.Fragments> {
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): HeroCarouselContentsQuery.AsEpgChannel.Fragments {
                reader.rewind()
                val epgChannelSmallFragment = EpgChannelSmallFragmentImpl_ResponseAdapter.EpgChannelSmallFragment.fromJson(reader, customScalarAdapters)
                return HeroCarouselContentsQuery.AsEpgChannel.Fragments(
                    epgChannelSmallFragment = epgChannelSmallFragment)
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: HeroCarouselContentsQuery.AsEpgChannel.Fragments
            ) {
                EpgChannelSmallFragmentImpl_ResponseAdapter.EpgChannelSmallFragment.toJson(writer, customScalarAdapters, value.epgChannelSmallFragment)
            }
        }
    }

    /**
     * SportsEvent branch. It reads __typename, rewinds, and lets SportsEventContentSmallFragment
     * parse the rest.
     */
    object AsSportsEvent : Adapter<HeroCarouselContentsQuery.AsSportsEvent> {

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.AsSportsEvent {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)
            return HeroCarouselContentsQuery.AsSportsEvent(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.AsSportsEvent
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        val RESPONSE_NAMES = listOf("__typename")
        /**
         * Bridge to SportsEventContentSmallFragment. Its fields are written beside __typename in
         * the same object.
         */
        private object Fragments : Adapter<HeroCarouselContentsQuery.AsSportsEvent.Fragments> {
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): HeroCarouselContentsQuery.AsSportsEvent.Fragments {
                reader.rewind()
                val sportsEventContentSmallFragment = SportsEventContentSmallFragmentImpl_ResponseAdapter.SportsEventContentSmallFragment.fromJson(reader, customScalarAdapters)
                return HeroCarouselContentsQuery.AsSportsEvent.Fragments(
                    sportsEventContentSmallFragment = sportsEventContentSmallFragment)
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: HeroCarouselContentsQuery.AsSportsEvent.Fragments
            ) {
                SportsEventContentSmallFragmentImpl_ResponseAdapter.SportsEventContentSmallFragment.toJson(writer, customScalarAdapters, value.sportsEventContentSmallFragment)
            }
        }
    }

    /**
     * UiHeroPromo branch. It follows the same two-pass pattern and hands the object to
     * HeroPromoFragment.
     */
    object AsUiHeroPromo : Adapter<HeroCarouselContentsQuery.AsUiHeroPromo> {

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.AsUiHeroPromo {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)
            return HeroCarouselContentsQuery.AsUiHeroPromo(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.AsUiHeroPromo
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        val RESPONSE_NAMES = listOf("__typename")
        /**
         * Bridge to HeroPromoFragment, which rewinds before reading.
         */
        private object Fragments : Adapter<HeroCarouselContentsQuery.AsUiHeroPromo.Fragments> {
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): HeroCarouselContentsQuery.AsUiHeroPromo.Fragments {
                reader.rewind()
                val heroPromoFragment = HeroPromoFragmentImpl_ResponseAdapter.HeroPromoFragment.fromJson(reader, customScalarAdapters)
                return HeroCarouselContentsQuery.AsUiHeroPromo.Fragments(
                    heroPromoFragment = heroPromoFragment)
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: HeroCarouselContentsQuery.AsUiHeroPromo.Fragments
            ) {
                HeroPromoFragmentImpl_ResponseAdapter.HeroPromoFragment.toJson(writer, customScalarAdapters, value.heroPromoFragment)
            }
        }
    }

    /**
     * UiHeroPage branch. It follows the same two-pass pattern and hands the object to
     * HeroPageFragment.
     */
    object AsUiHeroPage : Adapter<HeroCarouselContentsQuery.AsUiHeroPage> {

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.AsUiHeroPage {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)
            return HeroCarouselContentsQuery.AsUiHeroPage(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.AsUiHeroPage
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        val RESPONSE_NAMES = listOf("__typename")
        /**
         * Bridge to HeroPageFragment, which reads the whole UiHeroPage object after a rewind.
         */
        private object Fragments : Adapter<HeroCarouselContentsQuery.AsUiHeroPage.Fragments> {
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): HeroCarouselContentsQuery.AsUiHeroPage.Fragments {
                reader.rewind()
                val heroPageFragment = HeroPageFragmentImpl_ResponseAdapter.HeroPageFragment.fromJson(reader, customScalarAdapters)
                return HeroCarouselContentsQuery.AsUiHeroPage.Fragments(
                    heroPageFragment = heroPageFragment)
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: HeroCarouselContentsQuery.AsUiHeroPage.Fragments
            ) {
                HeroPageFragmentImpl_ResponseAdapter.HeroPageFragment.toJson(writer, customScalarAdapters, value.heroPageFragment)
            }
        }
    }

    /**
     * Reads the paging object of HeroCarouselContents: __typename, then PageInfoFragment over the
     * same object.
     */
    object PageInfo : Adapter<HeroCarouselContentsQuery.PageInfo> {

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): HeroCarouselContentsQuery.PageInfo {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds within the object buffered by PageInfo.obj(true) in HeroCarouselContents.
            // That wrapper is why rewind is allowed here.
            reader.rewind()
            val fragments = Fragments.fromJson(reader, customScalarAdapters)
            return HeroCarouselContentsQuery.PageInfo(
                __typename = __typename!!,
                fragments = fragments
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: HeroCarouselContentsQuery.PageInfo
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        val RESPONSE_NAMES = listOf("__typename")
        /**
         * Bridge to PageInfoFragment, which rewinds and then reads every field of the paging
         * object.
         */
        private object Fragments : Adapter<HeroCarouselContentsQuery.PageInfo.Fragments> {
            override fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters
            ): HeroCarouselContentsQuery.PageInfo.Fragments {
                reader.rewind()
                // The paging fields themselves are read only by PageInfoFragment. This adapter
                // keeps nothing besides __typename and the fragment.
                val pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)
                return HeroCarouselContentsQuery.PageInfo.Fragments(
                    pageInfoFragment = pageInfoFragment)
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: HeroCarouselContentsQuery.PageInfo.Fragments
            ) {
                // Writes the fields of PageInfoFragment into the pageInfo object right after
                // __typename.
                PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
            }
        }
    }
}
