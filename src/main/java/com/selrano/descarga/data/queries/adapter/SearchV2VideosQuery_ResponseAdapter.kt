/*
 * Converts the JSON response of SearchV2VideosQuery into its Kotlin model tree and back again.
 * Data holds SearchVideosV2, which holds ContentConnection; that holds a list of Edge, a string,
 * PageInfo and an int count, and each Edge holds a Node and a cursor. Node reads __typename first,
 * then rewinds the same object and hands it to AsEpgChannel, AsVideoContent or AsSportsEvent for
 * whichever type condition matches. Those adapters and PageInfo rewind again so their private
 * Fragments adapter can read the whole object through an adapter from the fragment package. In
 * this file Node and PageInfo are only ever wrapped with obj(true), which buffers the object so
 * these rewinds can return to its start.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.fragment.EpgChannelHeroFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.SportsEventContentSmallFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.VideoBasicFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.SearchV2VideosQuery

/**
 * Groups one stateless Adapter object per model type; the objects call each other in the order the
 * response nests, so parsing Data walks the whole tree.
 */
object SearchV2VideosQuery_ResponseAdapter {
    /**
     * Root adapter and entry point for the query's response object.
     */
    object Data: Adapter<SearchV2VideosQuery.Data> {
        /**
         * Order matters: selectName reports the position of a matched key in this list, and the
         * when branches below are numbered to match it.
         */
        val RESPONSE_NAMES:List<String> = listOf("searchVideosV2")
        override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters): SearchV2VideosQuery.Data {
            var _searchVideosV2: SearchV2VideosQuery.SearchVideosV2? = null
            // Reads keys until selectName gives a value that is not an index into RESPONSE_NAMES,
            // which ends the loop; a key seen twice simply overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _searchVideosV2 = SearchVideosV2.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The field is required: if searchVideosV2 was never read, the !! throws a
            // NullPointerException instead of building Data.
            return SearchV2VideosQuery.Data(_searchVideosV2!!)
        }

        /**
         * Writes only the field name and value; the surrounding braces are not written here, and
         * for nested values the obj() wrapper supplies them.
         */
        override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value: SearchV2VideosQuery.Data) {
            writer.name("searchVideosV2")
            SearchVideosV2.obj().toJson(writer, customScalarAdapters, value.searchVideosV2)
        }
    }
    
    /**
     * Same single-field pattern as Data, one level down.
     */
    object SearchVideosV2: Adapter<SearchV2VideosQuery.SearchVideosV2> {
        val RESPONSE_NAMES:List<String> = listOf("contentConnection")
        override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters): SearchV2VideosQuery.SearchVideosV2 {
            var _contentConnection: SearchV2VideosQuery.ContentConnection? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _contentConnection = ContentConnection.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws if contentConnection was never read, so a response missing it fails the whole
            // parse.
            return SearchV2VideosQuery.SearchVideosV2(_contentConnection!!)
        }

        override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value: SearchV2VideosQuery.SearchVideosV2) {
            writer.name("contentConnection")
            ContentConnection.obj().toJson(writer, customScalarAdapters, value.contentConnection)
        }
    }
    
    /**
     * Adapter for the paged result: the edge list, edgesId, page info and total count.
     */
    object ContentConnection: Adapter<SearchV2VideosQuery.ContentConnection> {
        /**
         * Indices 0 to 3 here match branches 0 to 3 in fromJson, so reordering this list without
         * the branches would store values in the wrong fields.
         */
        val RESPONSE_NAMES:List<String> = listOf("edges", "edgesId", "pageInfo", "totalCount")
        override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters): SearchV2VideosQuery.ContentConnection {
            var _edges: List<SearchV2VideosQuery.Edge>? = null
            var _edgesId: String? = null
            var _pageInfo: SearchV2VideosQuery.PageInfo? = null
            var _totalCount: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array and applies Edge's object adapter to each element
                    // in order; an empty array gives an empty list.
                    0 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> _edgesId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Buffered with obj(true) because PageInfo.fromJson calls reader.rewind(),
                    // which needs the whole object held by the reader.
                    2 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
                    3 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All four fields are required; any one left unread throws at its !!, so for example a
            // missing totalCount never defaults to 0.
            return SearchV2VideosQuery.ContentConnection(_edges!!,_edgesId!!,_pageInfo!!,_totalCount!!)
        }

        /**
         * Writes the four fields in the same order as RESPONSE_NAMES, using the same adapters as
         * fromJson, so the output reads back through this adapter.
         */
        override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value: SearchV2VideosQuery.ContentConnection) {
            writer.name("edges")
            Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
            writer.name("edgesId")
            StringAdapter.toJson(writer, customScalarAdapters, value.edgesId)
            writer.name("pageInfo")
            PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
        }
    }
    
    /**
     * One search hit: the node together with its pagination cursor.
     */
    object Edge: Adapter<SearchV2VideosQuery.Edge> {
        val RESPONSE_NAMES:List<String> = listOf("node", "cursor")
        override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters): SearchV2VideosQuery.Edge {
            var _node: SearchV2VideosQuery.Node? = null
            var _cursor: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the node so Node.fromJson can rewind it before each
                    // matching type condition is read.
                    0 -> _node = Node.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both node and cursor must have been read or the !! throws.
            return SearchV2VideosQuery.Edge(_node!!,_cursor!!)
        }

        override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value: SearchV2VideosQuery.Edge) {
            writer.name("node")
            Node.obj(true).toJson(writer, customScalarAdapters, value.node)
            writer.name("cursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        }
    }
    
    /**
     * Polymorphic node: the value of __typename decides which of the three typed views are filled.
     */
    object Node: Adapter<SearchV2VideosQuery.Node> {
        /**
         * Only __typename is read in this first pass; the other keys are left for the typed
         * adapters, which rewind and read the object again.
         */
        val RESPONSE_NAMES:List<String> = listOf("__typename")
        override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters): SearchV2VideosQuery.Node {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without __typename no type condition can be tested, so parsing stops with an
            // IllegalStateException.
            if (__typename == null) throw IllegalStateException("__typename was not found")
            var _asEpgChannel: SearchV2VideosQuery.AsEpgChannel? = null
            // Each of the three checks runs on its own and lists one distinct type name, so at
            // most one typed view is filled. For example, __typename VideoContent fills only
            // asVideoContent and leaves the other two null, while an unlisted name leaves all
            // three null.
            if(possibleTypes("EpgChannel").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // The first pass moved the reader past __typename, so it returns to the start of
                // the buffered object before the typed adapter reads it.
                reader.rewind()
                _asEpgChannel = AsEpgChannel.fromJson(reader, customScalarAdapters)
            }

            var _asVideoContent: SearchV2VideosQuery.AsVideoContent? = null
            if(possibleTypes("VideoContent").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _asVideoContent = AsVideoContent.fromJson(reader, customScalarAdapters)
            }

            var _asSportsEvent: SearchV2VideosQuery.AsSportsEvent? = null
            if(possibleTypes("SportsEvent").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _asSportsEvent = AsSportsEvent.fromJson(reader, customScalarAdapters)
            }
            // Keeps __typename so callers can still tell the node's type when no typed view
            // matched and all three are null.
            return SearchV2VideosQuery.Node(__typename,_asEpgChannel,_asVideoContent,_asSportsEvent) }

        /**
         * Writes __typename, then each typed view that is non-null; with all three null only
         * __typename is written.
         */
        override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value: SearchV2VideosQuery.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.asEpgChannel != null) {
                AsEpgChannel.toJson(writer, customScalarAdapters, value.asEpgChannel)
            }
            if (value.asVideoContent != null) {
                AsVideoContent.toJson(writer, customScalarAdapters, value.asVideoContent)
            }
            if (value.asSportsEvent != null) {
                AsSportsEvent.toJson(writer, customScalarAdapters, value.asSportsEvent)
            }
        }
    }
    
    /**
     * Typed view used when the node's __typename is EpgChannel; carries __typename plus the
     * fragment data.
     */
    object AsEpgChannel: Adapter<SearchV2VideosQuery.AsEpgChannel> {
        val RESPONSE_NAMES:List<String> = listOf("__typename")
        override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters): SearchV2VideosQuery.AsEpgChannel {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds so Fragments sees the object from its first key, not from where the
            // __typename scan stopped.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)
            return SearchV2VideosQuery.AsEpgChannel(__typename!!,_fragments)
        }

        /**
         * Writes __typename, then lets the fragment adapter append its own fields into the same
         * object.
         */
        override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value: SearchV2VideosQuery.AsEpgChannel) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Reads the fragment from the same JSON object rather than a nested one, which is why
         * neither method reads or writes a field name.
         */
        private object Fragments: Adapter<SearchV2VideosQuery.AsEpgChannel.Fragments> {
            override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters): SearchV2VideosQuery.AsEpgChannel.Fragments {
                // Rewinds again so the read always begins at the object's first key, whatever
                // position the reader was left at.
                reader.rewind()
                val _epgChannelHeroFragment = EpgChannelHeroFragmentImpl_ResponseAdapter.EpgChannelHeroFragment.fromJson(reader, customScalarAdapters)
                return SearchV2VideosQuery.AsEpgChannel.Fragments(_epgChannelHeroFragment) }

            override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value: SearchV2VideosQuery.AsEpgChannel.Fragments) {
                EpgChannelHeroFragmentImpl_ResponseAdapter.EpgChannelHeroFragment.toJson(writer, customScalarAdapters, value.epgChannelHeroFragment)
            }
        }
    }
    
    /**
     * Same two-pass pattern as AsEpgChannel, for VideoContent nodes, with the fragment read
     * through VideoBasicFragment.
     */
    object AsVideoContent: Adapter<SearchV2VideosQuery.AsVideoContent> {
        val RESPONSE_NAMES:List<String> = listOf("__typename")
        override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters): SearchV2VideosQuery.AsVideoContent {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)
            return SearchV2VideosQuery.AsVideoContent(__typename!!,_fragments)
        }

        override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value: SearchV2VideosQuery.AsVideoContent) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Reads VideoBasicFragment from the rewound object; toJson writes its fields straight into
         * the enclosing object.
         */
        private object Fragments: Adapter<SearchV2VideosQuery.AsVideoContent.Fragments> {
            override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters): SearchV2VideosQuery.AsVideoContent.Fragments {
                reader.rewind()
                val _videoBasicFragment = VideoBasicFragmentImpl_ResponseAdapter.VideoBasicFragment.fromJson(reader, customScalarAdapters)
                return SearchV2VideosQuery.AsVideoContent.Fragments(_videoBasicFragment) }

            override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value: SearchV2VideosQuery.AsVideoContent.Fragments) {
                VideoBasicFragmentImpl_ResponseAdapter.VideoBasicFragment.toJson(writer, customScalarAdapters, value.videoBasicFragment)
            }
        }
    }
    
    /**
     * Same two-pass pattern for SportsEvent nodes, reading SportsEventContentSmallFragment.
     */
    object AsSportsEvent: Adapter<SearchV2VideosQuery.AsSportsEvent> {
        val RESPONSE_NAMES:List<String> = listOf("__typename")
        override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters): SearchV2VideosQuery.AsSportsEvent {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)
            return SearchV2VideosQuery.AsSportsEvent(__typename!!,_fragments)
        }

        override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value: SearchV2VideosQuery.AsSportsEvent) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Like the other Fragments adapters, it rewinds first and writes no field name of its own.
         */
        private object Fragments: Adapter<SearchV2VideosQuery.AsSportsEvent.Fragments> {
            override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters): SearchV2VideosQuery.AsSportsEvent.Fragments {
                reader.rewind()
                val _sportsEventContentSmallFragment = SportsEventContentSmallFragmentImpl_ResponseAdapter.SportsEventContentSmallFragment.fromJson(reader, customScalarAdapters)
                return SearchV2VideosQuery.AsSportsEvent.Fragments(_sportsEventContentSmallFragment) }

            override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value: SearchV2VideosQuery.AsSportsEvent.Fragments) {
                SportsEventContentSmallFragmentImpl_ResponseAdapter.SportsEventContentSmallFragment.toJson(writer, customScalarAdapters, value.sportsEventContentSmallFragment)
            }
        }
    }
    
    /**
     * Page info wraps a single fragment, read the same two-pass way as the typed node views; it
     * has no type condition, so it is parsed for every ContentConnection.
     */
    object PageInfo: Adapter<SearchV2VideosQuery.PageInfo> {
        val RESPONSE_NAMES:List<String> = listOf("__typename")
        override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters): SearchV2VideosQuery.PageInfo {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Relies on the buffered reader from obj(true) in ContentConnection; this is why that
            // call site passes true.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)
            return SearchV2VideosQuery.PageInfo(__typename!!,_fragments)
        }

        override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value: SearchV2VideosQuery.PageInfo) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Delegates reading and writing of the whole object to PageInfoFragment.
         */
        private object Fragments: Adapter<SearchV2VideosQuery.PageInfo.Fragments> {
            override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters): SearchV2VideosQuery.PageInfo.Fragments {
                reader.rewind()
                val _pageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)
                return SearchV2VideosQuery.PageInfo.Fragments(_pageInfoFragment) }

            /**
             * No name is written before the fragment, as its fields belong to the PageInfo object
             * itself.
             */
            override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value: SearchV2VideosQuery.PageInfo.Fragments) {
                PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
            }
        }
    }
}
