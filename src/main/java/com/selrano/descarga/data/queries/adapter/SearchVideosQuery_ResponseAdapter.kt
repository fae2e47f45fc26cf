/*
 * Converts the JSON response of SearchVideosQuery into nested model objects and writes them back.
 * The chain runs from Data to SearchVideos, then to a list of Edge, each holding a Node, plus one
 * PageInfo. Each fromJson collects fields in local variables while selectName matches its
 * RESPONSE_NAMES, then builds the model. Node and PageInfo first read __typename, rewind the
 * buffered reader, and hand the whole object to a shared fragment adapter. That adapter supplies
 * the rest of their content.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.PageInfoFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.fragment.VideoBasicFragment
import com.selrano.descarga.data.fragment.VideoBasicFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.SearchVideosQuery

object SearchVideosQuery_ResponseAdapter {
    /**
     * Top-level adapter; its only field is the searchVideos object.
     */
    object Data : Adapter<SearchVideosQuery.Data> {
        val RESPONSE_NAMES = listOf("searchVideos")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchVideosQuery.Data {
            var _searchVideos: SearchVideosQuery.SearchVideos? = null
            // selectName returns the index of a matched name in RESPONSE_NAMES. Any result not
            // handled by a branch ends the loop, so the list order must match the when branches.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _searchVideos = SearchVideos.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // searchVideos is required; if the response lacked it, the variable is still null and
            // the !! throws NullPointerException instead of building a partial Data.
            return SearchVideosQuery.Data(
                searchVideos = _searchVideos!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchVideosQuery.Data) {
            writer.name("searchVideos")
            SearchVideos.obj().toJson(writer, customScalarAdapters, value.searchVideos)
        }
    }

    object SearchVideos : Adapter<SearchVideosQuery.SearchVideos> {
        /**
         * The indices map to branches as totalCount=0, edges=1, pageInfo=2. For a body such as
         * {"totalCount":3,"edges":[…],"pageInfo":{…}}, the loop assigns all three, then breaks.
         */
        val RESPONSE_NAMES = listOf("totalCount", "edges", "pageInfo")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchVideosQuery.SearchVideos {
            var _totalCount: Int? = null
            var _edges: List<SearchVideosQuery.Edge>? = null
            var _pageInfo: SearchVideosQuery.PageInfo? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // list() applies the Edge adapter to every element of the JSON array, so an
                    // empty array yields an empty list rather than null.
                    1 -> _edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
                    // The true argument buffers the object. PageInfo.fromJson relies on that
                    // buffering when it calls rewind to read the same object a second time.
                    2 -> _pageInfo = PageInfo.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All three fields are mandatory. For example, a response with totalCount and edges
            // but no pageInfo fails here on _pageInfo!!.
            return SearchVideosQuery.SearchVideos(
                totalCount = _totalCount!!,
                edges = _edges!!,
                pageInfo = _pageInfo!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchVideosQuery.SearchVideos) {
            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("edges")
            Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
            writer.name("pageInfo")
            PageInfo.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
        }
    }

    object Edge : Adapter<SearchVideosQuery.Edge> {
        val RESPONSE_NAMES = listOf("cursor", "node")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchVideosQuery.Edge {
            var _cursor: String? = null
            var _node: SearchVideosQuery.Node? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Buffered for the same reason as pageInfo: Node rewinds the reader to parse
                    // its fragment.
                    1 -> _node = Node.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SearchVideosQuery.Edge(
                cursor = _cursor!!,
                node = _node!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchVideosQuery.Edge) {
            writer.name("cursor")
            StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
            writer.name("node")
            Node.obj(true).toJson(writer, customScalarAdapters, value.node)
        }
    }

    /**
     * Node holds only __typename directly; its video fields come from VideoBasicFragment, parsed
     * from the same JSON object.
     */
    object Node : Adapter<SearchVideosQuery.Node> {
        val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchVideosQuery.Node {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // On the first name other than __typename, the reader is moved back to the
                        // start of the object. This leaves the fields for the fragment adapter
                        // unconsumed.
                        reader.rewind()
                        break
                    }
                }
            }
            // The fragment is parsed after the loop, so it sees the whole node object, __typename
            // included, not just the fields left over.
            val _fragments: SearchVideosQuery.Node.Fragments = Fragments.fromJson(reader, customScalarAdapters)
            return SearchVideosQuery.Node(
                __typename = __typename!!,
                fragments = _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchVideosQuery.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragments.toJson writes no name of its own, so the fragment's fields are written
            // into the same object right after __typename.
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Fragments Adapter contains all fragments in this object.
         */
        private object Fragments : Adapter<SearchVideosQuery.Node.Fragments> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchVideosQuery.Node.Fragments {
                // Rewinds again before parsing. The fragment adapter then starts at the beginning
                // of the object, wherever the caller left the reader.
                reader.rewind()
                // VideoBasicFragment is parsed from the full node object, so it must not depend on
                // __typename being absent.
                val _videoBasicFragment: VideoBasicFragment = VideoBasicFragmentImpl_ResponseAdapter.VideoBasicFragment.fromJson(reader, customScalarAdapters)
                return SearchVideosQuery.Node.Fragments(
                    videoBasicFragment = _videoBasicFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchVideosQuery.Node.Fragments) {
                VideoBasicFragmentImpl_ResponseAdapter.VideoBasicFragment.toJson(writer, customScalarAdapters, value.videoBasicFragment)
            }
        }
    }

    /**
     * Follows the same pattern as Node: __typename is read directly, and the remaining content
     * comes from PageInfoFragment over the same buffered object.
     */
    object PageInfo : Adapter<SearchVideosQuery.PageInfo> {
        val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchVideosQuery.PageInfo {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> {
                        // Rewinding here keeps every pageInfo field, not only __typename,
                        // available to PageInfoFragment.
                        reader.rewind()
                        break
                    }
                }
            }
            val _fragments: SearchVideosQuery.PageInfo.Fragments = Fragments.fromJson(reader, customScalarAdapters)
            return SearchVideosQuery.PageInfo(
                __typename = __typename!!,
                fragments = _fragments
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchVideosQuery.PageInfo) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields follow __typename inside the same pageInfo object.
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        /**
         * Fragments Adapter contains all fragments in this object.
         */
        private object Fragments : Adapter<SearchVideosQuery.PageInfo.Fragments> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchVideosQuery.PageInfo.Fragments {
                // The rewind lets PageInfoFragment read the object from its first field,
                // independent of the earlier __typename scan.
                reader.rewind()
                val _pageInfoFragment: PageInfoFragment = PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.fromJson(reader, customScalarAdapters)
                return SearchVideosQuery.PageInfo.Fragments(
                    pageInfoFragment = _pageInfoFragment
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchVideosQuery.PageInfo.Fragments) {
                PageInfoFragmentImpl_ResponseAdapter.PageInfoFragment.toJson(writer, customScalarAdapters, value.pageInfoFragment)
            }
        }
    }
}
