/*
 * Converts the recommended videos query response into RecommendedVideosQuery models and back. Data
 * holds a list of RecommendedVideo entries. Each entry first reads its __typename, then rewinds to
 * the start of the same JSON object so the VideoBasicFragment adapter can parse the whole object a
 * second time. Because of that second pass, every entry is read through a buffered object adapter.
 * On output, the typename and the fragment's fields are written into one object.
 */
package com.selrano.descarga.data.queries.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.selrano.descarga.data.fragment.VideoBasicFragment
import com.selrano.descarga.data.fragment.VideoBasicFragmentImpl_ResponseAdapter
import com.selrano.descarga.data.queries.RecommendedVideosQuery

object RecommendedVideosQuery_ResponseAdapter {
    object Data : Adapter<RecommendedVideosQuery.Data> {
        val RESPONSE_NAMES: List<kotlin.String> = listOf("recommendedVideos")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecommendedVideosQuery.Data {
            var _recommendedVideos: List<RecommendedVideosQuery.RecommendedVideo>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each element, which is what lets the rewind in
                    // RecommendedVideo.fromJson replay it for the fragment pass.
                    0 -> _recommendedVideos =
                        RecommendedVideo.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The list is required, so a response without the key makes the !! throw.
            return RecommendedVideosQuery.Data(
                recommendedVideos = _recommendedVideos!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RecommendedVideosQuery.Data,
        ) {
            writer.name("recommendedVideos")
            // Writing uses the same buffered wrapper as reading, keeping the per-element adapter
            // identical in both directions.
            RecommendedVideo.obj(true).list().toJson(writer, customScalarAdapters, value.recommendedVideos)
        }
    }

    object RecommendedVideo : Adapter<RecommendedVideosQuery.RecommendedVideo> {
        /**
         * Only __typename is read directly; every other key is left for the fragment pass.
         */
        val RESPONSE_NAMES: List<kotlin.String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecommendedVideosQuery.RecommendedVideo {
            var __typename: kotlin.String? = null
            // This first pass keeps nothing but __typename; all other fields are picked up after
            // the rewind.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Returns the reader to the start of the buffered object so the fragment adapter sees
            // every field, including those this loop passed over.
            reader.rewind()
            val _fragments = Fragments.fromJson(reader, customScalarAdapters)
            // __typename is required, so an entry without it fails here even though the fragment
            // parse has already succeeded.
            return RecommendedVideosQuery.RecommendedVideo(
                __typename = __typename!!,
                fragments = _fragments
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RecommendedVideosQuery.RecommendedVideo,
        ) {
            // The typename and the fragment's fields go into the same object, mirroring how
            // fromJson reads both from one object.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            Fragments.toJson(writer, customScalarAdapters, value.fragments)
        }

        // Parses the fragment fields from the same (rewound) object
        private object Fragments : Adapter<RecommendedVideosQuery.RecommendedVideo.Fragments> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            RecommendedVideosQuery.RecommendedVideo.Fragments {
                // Rewinds again so parsing starts from the object's first field, whatever position
                // the caller left the reader in.
                reader.rewind()
                val _videoBasicFragment: VideoBasicFragment =
                        VideoBasicFragmentImpl_ResponseAdapter.VideoBasicFragment.fromJson(reader,
                    customScalarAdapters)
                return RecommendedVideosQuery.RecommendedVideo.Fragments(
                    videoBasicFragment = _videoBasicFragment
                )
            }

            override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: RecommendedVideosQuery.RecommendedVideo.Fragments,
            ) {
                // Emits only the fragment's fields; the caller has already written __typename and
                // opens and closes the surrounding object.
                VideoBasicFragmentImpl_ResponseAdapter.VideoBasicFragment.toJson(writer,
                    customScalarAdapters, value.videoBasicFragment)
            }
        }
    }
}
