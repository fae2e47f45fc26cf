package com.selrano.descarga.data.remote

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryEntity
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.queries.EpgCategoriesQuery
import com.selrano.descarga.data.queries.SpecialEpgCategoriesBasicQuery
import com.selrano.descarga.data.queries.UiPageQuery
import com.selrano.descarga.data.remote.datasources.ChannelsApiDataSource
import com.selrano.descarga.data.remote.datasources.PageApiDataSource
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.data.remote.utils.NetworkBoundResourceNoRealmCaching
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.resource.Resource
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The GraphQL data sources behind the home page and the EPG, and the network-bound resource every
 * repository reads them through. Robolectric, because the app's logger writes to android.util.Log.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteDataSourcesTest {

    /** A GraphQL client that records each query and answers it from [answer]. */
    private class LocalGraphQLClient(val answer: (Query<*>) -> Flow<ApolloResponse<*>>) : GraphQLClient {
        /**
         * Every query passed to query or asFlow is recorded, in call order.
         */
        val queries = mutableListOf<Query<*>>()
        /**
         * query takes the first answer of asFlow, so both paths record the query.
         */
        override suspend fun <D : Query.Data> query(query: Query<D>, cachePolicy: HttpFetchPolicy?, cacheExpirationTimeInMs: Long?) =
            asFlow(query, cachePolicy, cacheExpirationTimeInMs).first()
        @Suppress("UNCHECKED_CAST")
        override suspend fun <D : Query.Data> asFlow(query: Query<D>, cachePolicy: HttpFetchPolicy?, cacheExpirationTimeInMs: Long?) =
            answer(query.also { queries += it }) as Flow<ApolloResponse<D>>
        /**
         * The sources under test never send mutations here; a call would fail the test.
         */
        override suspend fun <D : Mutation.Data> mutation(mutation: Mutation<D>): ApolloResponse<D> = throw UnsupportedOperationException()
        /**
         * Busting the local cache maps to NetworkFirst, otherwise CacheFirst.
         */
        override fun getCachePolicy(bustLocalCache: Boolean) = if (bustLocalCache) HttpFetchPolicy.NetworkFirst else HttpFetchPolicy.CacheFirst
    }

    /**
     * With an error message the answer carries one GraphQL error. With null it has no errors list.
     */
    private fun <D : Query.Data> response(query: Query<D>, data: D?, error: String? = null) =
        ApolloResponse.Builder(query, UUID.randomUUID(), data)
            .errors(error?.let { listOf(Error(it, null, null, null, null)) }).build()

    private fun <T> mapper(map: (Any?) -> T) = object : Mapper<Any?, T> {
        // Empty until the source calls setId; then it holds the id the source passed.
        var givenId = ""
        override fun map(value: Any?) = map(value)
        override fun setId(id: String) { givenId = id }
    }

    /** A mapper the case at hand never reaches. */
    private fun <A, B> unused() = object : Mapper<A, B> {
        // Throws, so any unexpected use fails the test loudly.
        override fun map(value: A): B = throw UnsupportedOperationException()
    }

    @Suppress("UNCHECKED_CAST")
    private fun pageSource(client: GraphQLClient, pageMapper: Mapper<*, *>) = PageApiDataSource(
        client, pageMapper as Mapper<UiPageQuery.Data, PageDto?>, unused(),
        unused(), unused()
    )

    @Test
    fun pageLoadSendsCarouselPagingMapsThePageAndTurnsFailuresIntoErrors() = runBlocking {
        // The mapper ignores its input, so the page shape does not matter to this test.
        val pageMapper = mapper { PageDto(pageName = "Inicio") }
        // The client reads this flag on each query, so the same client can switch to failing.
        var fail = false
        val client = LocalGraphQLClient { query ->
            if (fail) flow { throw IllegalStateException("offline") }
            else flowOf(response(query as UiPageQuery, UiPageQuery.Data(null)))
        }
        val page = pageSource(client, pageMapper)
            .loadPageByUrlPath(TrackingSectionInput("/inicio", "item"), mapOf("VideoCarouselPagination" to 4), "cursor", true)
            .toList()

        assertEquals(listOf(ApiResponse.Success(PageDto(pageName = "Inicio"))), page)
        // The source hands the page's url path to the mapper as its id.
        assertEquals("/inicio", pageMapper.givenId)
        val query = client.queries.single() as UiPageQuery
        assertEquals("/inicio", query.urlPath)
        // The page list resumes from the cursor; carousels start over with their own page sizes.
        assertEquals(Optional.Present(PaginationParams(Optional.Present(6), Optional.Present("cursor"))), query.uiModulesPagination)
        // The carousel page size comes from the VideoCarouselPagination entry, here 4.
        assertEquals(Optional.Present(PaginationParams(Optional.Present(4))), query.videoContentsPagination)
        // Sports events have no entry in the map and get a page size of 10.
        assertEquals(Optional.Present(PaginationParams(Optional.Present(10))), query.sportsEventPagination)
        // The second TrackingSectionInput argument travels as the page item id.
        assertEquals(Optional.Present("item"), query.navigationSection.pageItemId)

        fail = true
        // A flow that throws yields a single Error holding the exception message.
        assertEquals(listOf(ApiResponse.Error("offline")),
            pageSource(client, pageMapper).loadPageByUrlPath(TrackingSectionInput("/inicio"), emptyMap(), null, false).toList())
    }

    @Test
    fun mergedEpgCategoriesPutSpecialOnesFirstAndSurviveTheirFailure() = runBlocking {
        // Starts empty; each case below replaces it before calling, and the client reads it at
        // query time.
        var special: Flow<ApolloResponse<*>> = flowOf()
        var mainError: String? = null
        val client = LocalGraphQLClient { query ->
            when (query) {
                is EpgCategoriesQuery -> flowOf(response(query, EpgCategoriesQuery.Data(EpgCategoriesQuery.EpgCategories(emptyList(),
                    EpgCategoriesQuery.PageInfo("PageInfo", EpgCategoriesQuery.PageInfo.Fragments(PageInfoFragment(false, false, null, null))))), mainError))
                else -> special
            }
        }
        // The id doubles as the name, so the edges can be checked by id alone.
        fun category(id: String) = EpgCategoryEntity(id, id, "", emptyList())
        @Suppress("UNCHECKED_CAST")
        val source = ChannelsApiDataSource(
            client, unused(), unused(),
            mapper { EpgCategoriesEntity(edges = listOf(category("news"), category("sports"))) } as Mapper<EpgCategoriesQuery.Data, EpgCategoriesEntity>,
            mapper { category((it as SpecialEpgCategoriesBasicQuery.SpecialEpgCategory).id) } as Mapper<SpecialEpgCategoriesBasicQuery.SpecialEpgCategory, EpgCategoryEntity>,
            unused()
        )
        // getEpgCategories(true) must emit exactly one value, and it must be a Success.
        fun edgeIds() = runBlocking {
            ((source.getEpgCategories(true).single()) as ApiResponse.Success).data!!.edges!!.map { it.id }
        }

        // One special category, with id "mundial", answered alongside the two regular ones.
        special = flowOf(response(SpecialEpgCategoriesBasicQuery(), SpecialEpgCategoriesBasicQuery.Data(listOf(
            SpecialEpgCategoriesBasicQuery.SpecialEpgCategory("mundial", "Mundial", "", emptyList(), SpecialEpgCategoriesBasicQuery.Channels(3))))))
        assertEquals(listOf("mundial", "news", "sports"), edgeIds())
        // A failed special query is replaced by an empty answer: the regular categories still come.
        special = flow { throw IllegalStateException("special down") }
        assertEquals(listOf("news", "sports"), edgeIds())
        // An error on the regular query fails the whole list with its first message.
        mainError = "not allowed"
        // The whole result is one Error; no partial list is emitted.
        assertEquals(listOf(ApiResponse.Error("not allowed")), source.getEpgCategories(true).toList())
    }

    /**
     * Collects the whole flow and fails unless it emitted exactly one value.
     */
    private suspend fun <T> Flow<T>.single() = toList().single()

    @Test
    fun networkBoundResourceAnswersSuccessEmptyAndErrorFromTheStoredSide() = runBlocking {
        fun load(answer: Flow<ApiResponse<Int>>) = runBlocking {
            object : NetworkBoundResourceNoRealmCaching<String, Int>() {
                override suspend fun createCall() = answer
                /**
                 * Echoes the value it was asked for, so each case shows what reached the stored
                 * side.
                 */
                override fun loadFromDB(requestType: Int?) = flowOf("stored $requestType")
            }.asFlow().toList().map {
                when (it) {
                    is Resource.Loading -> "loading ${it.data}"
                    is Resource.Success -> it.data
                    is Resource.Error -> "error ${it.exception.message}"
                    Resource.Empty -> "empty"
                }
            }
        }
        // Loading comes first with no data. Success(5) loads the stored side with 5; Empty loads
        // it with null.
        assertEquals(listOf("loading null", "stored 5"), load(flowOf(ApiResponse.Success(5))))
        assertEquals(listOf("loading null", "stored null"), load(flowOf(ApiResponse.Empty)))
        // An Error answer skips the stored side and surfaces its message.
        assertEquals(listOf("loading null", "error down"), load(flowOf(ApiResponse.Error("down"))))
        // A thrown call falls back to what is stored.
        assertEquals(listOf("loading null", "stored null"), load(flow { throw IllegalStateException("x") }))
    }
}
