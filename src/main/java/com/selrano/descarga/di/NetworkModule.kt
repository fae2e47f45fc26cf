/*
 * Builds a Koin module that wires the app's HTTP stack: OkHttp interceptors that add headers,
 * OkHttp clients built from those interceptors, Retrofit services tied to specific clients, and an
 * Apollo GraphQL client. The builder definitions pull in the interceptor singletons, a builder
 * becomes the default client, and that client feeds the Apollo client and two of the Retrofit
 * services. The other Retrofit services use the "plainOK" client, which has no header
 * interceptors. The header interceptors read credentials, country and profile state from
 * preference singletons on every request, so changes apply to the next call without rebuilding any
 * client. A separate interceptor factory can swap real responses for random error codes.
 */
package com.selrano.descarga.di

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.adapter.DateAdapter
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.cache.http.httpCache
import com.apollographql.apollo3.network.okHttpClient
import com.google.android.gms.common.util.Base64Utils
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.data.managers.evreren.EvreRenInterceptor
import com.selrano.descarga.data.remote.datasources.ApolloInterceptorErrorGenerator
import com.selrano.descarga.data.remote.services.AppGraphQLClient
import com.selrano.descarga.data.remote.services.BidLinkServices
import com.selrano.descarga.data.remote.services.BrazeApiServices
import com.selrano.descarga.data.remote.services.CapiBootstrapServices
import com.selrano.descarga.data.remote.services.CapiIzziServices
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.data.remote.services.HeartbeatAuthServices
import com.selrano.descarga.data.remote.services.IdentityAuthServices
import com.selrano.descarga.data.remote.services.OneTrustIdentityServices
import com.selrano.descarga.data.remote.services.TrueOptickApiServices
import com.selrano.descarga.data.remote.utils.DateTimeCustomTypeAdapter

import com.selrano.descarga.data.type.DateTime
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.features.AppConfiguration
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.extensions.formatISO8601Extended
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import org.json.JSONObject
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Seconds an idle pooled connection is kept before it is evicted. Both builder overloads pass it
 * to ConnectionPool.
 */
private const val KEEP_ALIVE_DURATION_SECONDS: Long = 10

/**
 * Largest number of idle connections each pool built here keeps open. Extra idle connections are
 * closed.
 */
private const val MAX_IDLE_CONNECTIONS: Int = 5

/**
 * Header names are the prefix, a hyphen, then a suffix, so "x-vix" and "app-version" give
 * "x-vix-app-version".
 */
const val VIX_HEADER_PREFIX: String = "x-vix"
const val VIX_HEADER_APP_VERSION: String = "app-version"
const val VIX_HEADER_PLATFORM: String = "platform"
const val VIX_HEADER_PLATFORM_VERSION: String = "platform-version"
const val VIX_HEADER_DEVICE_TYPE: String = "device-type"
const val VIX_HEADER_COUNTRY_CODE_OVERRIDE: String = "country-code-override"
const val VIX_HEADER_DEFAULT_LANGUAGE: String = "default-language"

/**
 * Each single is created once, on its first lookup. Named qualifiers keep apart the interceptors
 * and clients that share a type.
 */
val networkModule: Module = module {
    // Level NONE, so this interceptor logs nothing unless its level is changed.
    single { provideLoggingInterceptor() }
    // The defaults apply here (withInstallId false, withProfileId true), so this interceptor sends
    // profile headers but no install-id header.
    single { provideHeadersInterceptor(get(), get()) }
    // Both flags are false, so this variant sends neither the install-id header nor the profile-id
    // and kid-profile headers.
    single(named("authInterceptor")) { provideHeadersInterceptor(get(), get(), false, false) }
    // withProfileId keeps its default of true, so this variant adds the install-id header and the
    // profile headers.
    single(named("installIdHeadersInterceptor")) {
        provideHeadersInterceptor(appConfiguration = get(), envConfig = get(), withInstallId = true)
    }
    // This variant takes UserPreferences as a third dependency and follows different header rules,
    // which are set out in its own function.
    single(named("headersInterceptor")) {
        provideHeadersInterceptorApollo(get(), get(), get())
    }

    // The literal "staging" does not contain "release", so this condition is false and the else
    // branch is the one registered. The same holds at the second check and at the profiler checks
    // in the builders.
    if ("staging".contains("release")) {
        single(named("plainOK")) { provideOkHttpClient(provideOkHttpClientBuilder(emptyList())) }
    } else {
        // plainOK gets an empty interceptor list, so only the profiler added inside the builder
        // runs on its requests. envConfig is resolved from Koin.
        single(named("plainOK")) { provideOkHttpClient(provideOkHttpClientBuilder(emptyList(), get())) }
    }

    if ("staging".contains("release")) {
        single { provideOkHttpClientBuilder(listOf(get(), get(named("installIdHeadersInterceptor")))) }
        single {
            provideOkHttpClientBuilder(
                listOf(
                    get(),
                    get(named("installIdHeadersInterceptor")),
                    get<EvreRenInterceptor>()
                ),
                get()
            )
        }
    } else {
        // Interceptors run after the profiler, in list order, so the logging interceptor sees each
        // request before the install-id headers are added.
        single {
            provideOkHttpClientBuilder(
                listOf(
                    get<HttpLoggingInterceptor>(),
                    get(named("installIdHeadersInterceptor"))
                ),
                get()
            )
        }
        // Same list plus EvreRenInterceptor. The two-argument overload drops it when the device
        // resolver reports neither a phone nor a tablet.
        single {
            provideOkHttpClientBuilder(
                listOf(
                    get<HttpLoggingInterceptor>(),
                    get(named("installIdHeadersInterceptor")),
                    get<EvreRenInterceptor>()
                ),
                get()
            )
        }
    }

    single { provideOkHttpClient(get()) }

    // A separate client object built from the same builder, so it shares that builder's settings
    // and its ConnectionPool instance.
    single(named("pub-access")) {
        get<OkHttpClient.Builder>().build()
    }

    // The same builder, but with 3-second timeouts; see provideOkHttpClientLowTimeout.
    single(named("low-level")) {
        provideOkHttpClientLowTimeout(get<OkHttpClient.Builder>())
    }

    single<TrueOptickApiServices> {
        // This service uses the plain client, so its requests carry no app or auth headers.
        provideTrueOptickApiService(provideTrueOptickRetrofit(get<OkHttpClient>(named("plainOK"))))
    }

    // Uses plainOK, like the service above, so its requests carry no app headers.
    single<BrazeApiServices> {
        provideBrazeApiService(provideBrazeRetrofit(get<OkHttpClient>(named("plainOK"))))
    }

    single<BidLinkServices> {
        provideBidLinkApiService(provideBidLinkRetrofit(get<OkHttpClient>(named("plainOK"))))
    }

    // Uses the default client, so these requests carry the API key, the app and install-id
    // headers, and a bearer token when one exists.
    single<CapiBootstrapServices> {
        provideGoogleStorageService(provideGoogleStorageApiRetrofit(get<OkHttpClient>()))
    }

    single<IdentityAuthServices> {
        provideIdentityService(provideIdentityRetrofit(get<OkHttpClient>()))
    }

    single<OneTrustIdentityServices> {
        provideOneTrustIdentityService(provideOneTrustIdentityRetrofit(get<OkHttpClient>(named("plainOK"))))
    }

    single<HeartbeatAuthServices> {
        provideHeartbeatIdentityService(provideHeartbeatIdentityRetrofit(get<OkHttpClient>(named("plainOK"))))
    }

    single<CapiIzziServices> {
        provideIzziService(provideIzziApiRetrofit(get<OkHttpClient>(named("plainOK"))))
    }

    // Resolves the default OkHttpClient, AuthenticationRepository, CoroutineDispatcher and
    // ApolloCacheSettings from Koin.
    single<ApolloClient> { provideApolloClient(get(), get(), get(), get()) }

    // Wraps the singleton ApolloClient, so GraphQLClient shares its HTTP cache and interceptors.
    single<GraphQLClient> { provideGraphQLClient(get()) }
}

/**
 * Returns a logging interceptor set to NONE, which passes every request and response through
 * without writing anything.
 */
internal fun provideLoggingInterceptor(): HttpLoggingInterceptor {
    return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
}

/**
 * Adds several headers to all the requests.
 */
internal fun provideHeadersInterceptor(
    appConfiguration: AppConfiguration,
    envConfig: EnvironmentConfiguration,
    withInstallId: Boolean? = false,
    withProfileId: Boolean? = true,
): Interceptor {
    // The body runs on every request, so the install date, credentials, country and profile are
    // read fresh each time.
    return Interceptor { chain ->
        val installDate = try {
            // A null installDate gives an empty string. If formatting throws, the stack trace is
            // printed and an empty string is used, and the header is still sent with that empty
            // value.
            envConfig.installDate?.let { Date(it).formatISO8601Extended() }.orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // addHeader appends rather than replaces, so a header with the same name already on the
        // request keeps both values. The API key is added only by this interceptor, not by the
        // Apollo variant.
        val requestBuilder = chain.request().newBuilder()
            .addHeader("$VIX_HEADER_PREFIX-api-key", envConfig.clientApiKey)
            .addHeader("$VIX_HEADER_PREFIX-install-date", installDate)
            .addHeader("$VIX_HEADER_PREFIX-$VIX_HEADER_APP_VERSION", appConfiguration.appVersion)
            .addHeader("$VIX_HEADER_PREFIX-$VIX_HEADER_PLATFORM", appConfiguration.platformName)
            .addHeader("$VIX_HEADER_PREFIX-$VIX_HEADER_PLATFORM_VERSION", appConfiguration.platformVersion)
            .addHeader("$VIX_HEADER_PREFIX-$VIX_HEADER_DEVICE_TYPE", appConfiguration.deviceType)
            .addHeader("$VIX_HEADER_PREFIX-$VIX_HEADER_DEFAULT_LANGUAGE", appConfiguration.deviceLanguage)

        // The country override is sent only when the selection is non-null and non-empty. An empty
        // string adds nothing.
        MenuPreferences.getInstance().run {
            this.countrySelection?.also {
                if (it.isNotEmpty()) {
                    requestBuilder.addHeader(
                        "$VIX_HEADER_PREFIX-$VIX_HEADER_COUNTRY_CODE_OVERRIDE",
                        MenuPreferences.getInstance().countrySelection.toString()
                    )
                }
            }
        }

        // Authorization is added only when UserDataPreferences is initialized and the access token
        // is non-null. The value is "Bearer " followed by the token.
        if (UserDataPreferences.isInitialized) {
            if (UserDataPreferences.getInstance().credential?.accessToken != null) {
                requestBuilder.addHeader("Authorization", "Bearer ${UserDataPreferences.getInstance().credential?.accessToken}")
            }
        }

        // The flag is nullable, and "== true" makes null behave like false. The header also needs
        // a non-empty installId.
        if (withInstallId == true && envConfig.installId.orEmpty().isNotEmpty()) {
            requestBuilder.addHeader("$VIX_HEADER_PREFIX-install-id", envConfig.installId.orEmpty())
        }

        // The user-token header is added only when the token is neither null nor empty.
        if (UserDataPreferences.getInstance().credential?.userToken.isNullOrEmpty().not()) {
            requestBuilder.addHeader(
                "$VIX_HEADER_PREFIX-user-token",
                (UserDataPreferences.getInstance().credential?.userToken ?: null).toString()
            )
        }
        // Profile headers need withProfileId to be true and the user not to be anonymous.
        if (withProfileId == true && UserDataPreferences.getInstance().isUserAnonymous.not()) {
            UserDataPreferences.getInstance().currentProfileId?.also {
                // A blank profile id, or one equal to "none", adds nothing. An id such as "abc"
                // adds profile-id "abc" and the kid-profile flag.
                if (it.isNotBlank() && UserDataPreferences.getInstance().currentProfileId != "none") {
                    requestBuilder.addHeader(
                        "$VIX_HEADER_PREFIX-profile-id",
                        (UserDataPreferences.getInstance().currentProfileId).toString()
                    )

                    // The kid flag is sent as "1" or "0", and only together with profile-id.
                    requestBuilder.addHeader(
                        "$VIX_HEADER_PREFIX-is-kid-profile",
                        if (UserDataPreferences.getInstance().isKidsProfile) "1" else "0",
                    )
                }
            }
        }

        // Proceeds with the rebuilt request. The incoming Request is immutable and stays
        // unchanged.
        chain.proceed(requestBuilder.build())
    }
}

/**
 * Builds the header interceptor meant for GraphQL traffic. It sends no API key and no
 * Authorization header, always sends install-id when present, and can add a context-override
 * header.
 */
fun provideHeadersInterceptorApollo(
    appConfiguration: AppConfiguration,
    envConfig: EnvironmentConfiguration,
    preferences: UserPreferences
): Interceptor {
    // Unlike provideHeadersInterceptor, the install date is formatted once, when the interceptor
    // is created. A later change to envConfig.installDate is not seen.
    val installDate = try {
        envConfig.installDate?.let { Date(it).formatISO8601Extended() }.orEmpty()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    return Interceptor { chain ->
        val requestBuilder = chain.request().newBuilder()
            .addHeader("$VIX_HEADER_PREFIX-install-date", installDate)
            .addHeader("$VIX_HEADER_PREFIX-$VIX_HEADER_APP_VERSION", appConfiguration.appVersion)
            .addHeader("$VIX_HEADER_PREFIX-$VIX_HEADER_PLATFORM", appConfiguration.platformName)
            .addHeader("$VIX_HEADER_PREFIX-$VIX_HEADER_PLATFORM_VERSION", appConfiguration.platformVersion)
            .addHeader("$VIX_HEADER_PREFIX-$VIX_HEADER_DEVICE_TYPE", appConfiguration.deviceType)
            .addHeader("$VIX_HEADER_PREFIX-$VIX_HEADER_DEFAULT_LANGUAGE", appConfiguration.deviceLanguage)

        MenuPreferences.getInstance().run {
            this.countrySelection?.also {
                if (it.isNotEmpty()) {
                    requestBuilder.addHeader(
                        "$VIX_HEADER_PREFIX-$VIX_HEADER_COUNTRY_CODE_OVERRIDE",
                        MenuPreferences.getInstance().countrySelection.toString()
                    )
                }
            }
        }

        if (UserDataPreferences.getInstance().credential?.userToken.isNullOrEmpty().not()) {
            requestBuilder.addHeader(
                "$VIX_HEADER_PREFIX-user-token",
                (UserDataPreferences.getInstance().credential?.userToken ?: null).toString()
            )
        }

        // No flag gates this header: install-id is sent whenever it is non-empty.
        if (envConfig.installId.orEmpty().isNotEmpty()) {
            requestBuilder.addHeader("$VIX_HEADER_PREFIX-install-id", envConfig.installId.orEmpty())
        }

        // No withProfileId flag here, so profile headers depend only on anonymity and on the
        // profile id checks.
        if (UserDataPreferences.getInstance().isUserAnonymous.not()) {
            UserDataPreferences.getInstance().currentProfileId?.also {
                if (it.isNotBlank() && UserDataPreferences.getInstance().currentProfileId != "none") {
                    requestBuilder.addHeader(
                        "$VIX_HEADER_PREFIX-profile-id",
                        (UserDataPreferences.getInstance().currentProfileId).toString()
                    )

                    requestBuilder.addHeader(
                        "$VIX_HEADER_PREFIX-is-kid-profile",
                        if (UserDataPreferences.getInstance().isKidsProfile) "1" else "0",
                    )
                }
            }
        }

        // Sent only when an override time is set. The value comes from createOverrideHeader.
        if (UserDataPreferences.getInstance().systemOverrideTimeDate.isNullOrEmpty().not()) {
            requestBuilder.addHeader(
                "$VIX_HEADER_PREFIX-context-override",
                createOverrideHeader(
                    systemTime = UserDataPreferences
                        .getInstance()
                        .systemOverrideTimeDate.orEmpty()
                )
            )
        }

        chain.proceed(requestBuilder.build())
    }
}

/**
 * Using this interceptor we generate a random http response, this operation is just to test the wrapping of errors in the datasource
 * */
internal fun provideRandomErrorInterceptor(): Interceptor {
    // The URL and operation checks below run on every request before any error code is applied.
    return Interceptor { chain ->

        val codeListSuccessTimes = listOf(200, 200, 200)
        // Three of the eight entries are 200, so random() keeps the real response about 3 times in
        // 8. Each error code comes up about 1 time in 8.
        val codeListErrorTimes = listOf(400, 404, 408, 500, 503)
        val codeList = codeListSuccessTimes + codeListErrorTimes
        val interceptedResponse: Response

        val resultCode = codeList.random()
        // This empty string becomes both the status message and the body of a replaced response.
        val randomErrorResponse = ""
        val requestCopy = chain.request()
        val buffer = Buffer()
        // The request body is copied into a local buffer only to read operationName. The request
        // is forwarded as it was.
        requestCopy.body?.writeTo(buffer)
        val strOldBody = buffer.readUtf8()
        buffer.clear()
        buffer.close()
        val urlString = chain.request().url.toString()
        val except = listOf("truoptik", "identity-api", "braze", "onetrust", "heartbeat", "googleapis")

        // "||" stops at the first match, so URLs containing an excluded fragment never reach the
        // JSON parse. Listed operations and a drawn 200 also pass through unchanged.
        if (except.any { urlString.contains(it) } ||
            JSONObject(strOldBody).get("operationName") in
            listOf(
                // Do not randomize queries that need a successful response from the start
                "NavigationQuery",
                "ClientConfig",
                "ExperimentGatesByKeys",
            ) ||
            resultCode == 200
        ) {
            interceptedResponse = chain.proceed(chain.request())
        } else {
            // The real request is still sent, and then its status is rewritten. For example, a
            // draw of 503 gives the caller a 503 with an empty JSON body even though the server
            // answered.
            val originalResponse: Response = chain.proceed(chain.request())
            interceptedResponse = originalResponse.newBuilder()
                .code(resultCode)
                .protocol(Protocol.HTTP_2)
                .message(randomErrorResponse)
                .body(
                    randomErrorResponse.toByteArray()
                        .toResponseBody("application/json".toMediaTypeOrNull())
                )
                .addHeader("content-type", "application/json")
                .build()
        }

        interceptedResponse
    }
}

/**
 * Builds a client builder with the profiler, the given interceptors in order, 30-second timeouts,
 * TLS-only connection specs, no connection retry and a fresh pool.
 */
internal fun provideOkHttpClientBuilder(interceptors: List<Interceptor>): OkHttpClient.Builder {
    return OkHttpClient.Builder().apply {
        // The profiler is added first, so it runs before every interceptor in the list.
        if ("staging".contains("release").not()) {
            // Add profiler only on non-release
            addInterceptor(OkHttpProfilerInterceptor())
        }

        // default 30 seconds timeout
        connectTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)

        // Generic
        interceptors.forEach { addInterceptor(it) }
        // Only COMPATIBLE_TLS is listed, with no CLEARTEXT spec, so OkHttp refuses plain http URLs
        // on these clients.
        connectionSpecs(listOf(ConnectionSpec.COMPATIBLE_TLS))

        // OkHttp does not silently retry connection failures here; they reach the caller as
        // exceptions.
        retryOnConnectionFailure(false)

        // Each builder gets its own new pool, and every client built from that builder shares it.
        connectionPool(ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION_SECONDS, TimeUnit.SECONDS))
    }
}

/**
 * Same settings as the one-argument overload, except that EvreRenInterceptor is removed from the
 * list on devices that are not mobile.
 */
internal fun provideOkHttpClientBuilder(
    interceptors: List<Interceptor>,
    envConfig: EnvironmentConfiguration
): OkHttpClient.Builder {

    // A device counts as mobile when the device resolver reports a phone or a tablet.
    fun isMobile(): Boolean = (envConfig.deviceResolver.isPhone || envConfig.deviceResolver.isTablet)

    fun filterInterceptors(allInterceptors: List<Interceptor>): List<Interceptor> {
        // Filter out EvreRenInterceptor if it's not a mobile device
        return allInterceptors.filterNot { interceptor ->
            interceptor is EvreRenInterceptor && !isMobile()
        }
    }

    // EvreRenInterceptor is dropped unless the device resolver reports a phone or a tablet, so
    // other device types never get it even when it is listed.
    val filteredInterceptors = filterInterceptors(interceptors)

    return OkHttpClient.Builder().apply {
        if ("staging".contains("release").not()) {
            // Add profiler only on non-release
            addInterceptor(OkHttpProfilerInterceptor())
        }

        // default 30 seconds timeout
        connectTimeout(30, TimeUnit.SECONDS)
        writeTimeout(30, TimeUnit.SECONDS)
        readTimeout(30, TimeUnit.SECONDS)

        // Generic
        filteredInterceptors.forEach { addInterceptor(it) }
        connectionSpecs(listOf(ConnectionSpec.COMPATIBLE_TLS))

        retryOnConnectionFailure(false)

        connectionPool(ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_DURATION_SECONDS, TimeUnit.SECONDS))
    }
}

/**
 * Each call builds a new client. Sharing comes only from the Koin single definitions.
 */
internal fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
    return builder.build()
}

/**
 * Builds an [OkHttpClient] with 3 second timeouts.
 */
internal fun provideOkHttpClientLowTimeout(builder: OkHttpClient.Builder): OkHttpClient {
    // This works on a copy of the builder passed in, so the shared builder keeps its own
    // timeouts.
    return builder.build().newBuilder().apply {
        // Each timeout applies to one phase on its own: the read timeout bounds the gap between
        // reads, not the total call time.
        connectTimeout(3, TimeUnit.SECONDS)
        writeTimeout(3, TimeUnit.SECONDS)
        readTimeout(3, TimeUnit.SECONDS)
    }.build()
}

/**
 * Builds the GraphQL client on the given OkHttpClient, with an HTTP cache, custom scalar adapters
 * for DateTime, an error-generating interceptor and automatic persisted queries.
 */
internal fun provideApolloClient(
    okHttpClient: OkHttpClient,
    authenticationRepository: AuthenticationRepository,
    dispatcher: CoroutineDispatcher,
    cacheSettings: ApolloCacheSettings
): ApolloClient {
    // Instrumented tests use the endpoint without the trailing slash
    val baseUrl = try {
        // forName succeeds only when the instrumentation test runner is on the classpath. In an
        // app build it throws ClassNotFoundException and the URL with the trailing slash is used.
        Class.forName("androidx.test.ext.junit.runners.AndroidJUnit4")
        "https://client-api.stg.streaming.example/gql/v2"
    } catch (e: ClassNotFoundException) {
        "https://client-api.stg.streaming.example/gql/v2/"
    }

    // The HTTP cache uses the file and size from cacheSettings. The OkHttp client passed in
    // supplies its own interceptors and timeouts to every GraphQL call.
    val newClientBuilder = ApolloClient.Builder()
        .serverUrl(baseUrl)
        .httpCache(cacheSettings.cacheFile, cacheSettings.size)
        .okHttpClient(okHttpClient)
        .addCustomScalarAdapter(DateTime.type, DateAdapter)
        .addInterceptor(ApolloInterceptorErrorGenerator(authenticationRepository, dispatcher))
        .addCustomScalarAdapter(DateTime.type, DateTimeCustomTypeAdapter())

    // Hashed queries are sent with GET. When the server asks for the full document, it is sent
    // with POST.
    newClientBuilder.autoPersistedQueries(HttpMethod.Get, HttpMethod.Post)
    return newClientBuilder.build()
}

/**
 * Wraps the Apollo client in AppGraphQLClient, which implements GraphQLClient.
 */
internal fun provideGraphQLClient(apolloClient: ApolloClient): GraphQLClient {
    return AppGraphQLClient(apolloClient)
}

/**
 * Each Retrofit here uses the given client and Gson to convert bodies. Which client it gets is
 * decided in the module.
 */
fun provideTrueOptickRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl("https://dmp.truoptik.com/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/**
 * retrofit.create returns a proxy that implements the interface's annotated methods on top of this
 * Retrofit.
 */
fun provideTrueOptickApiService(retrofit: Retrofit): TrueOptickApiServices {
    return retrofit.create(TrueOptickApiServices::class.java)
}

fun provideIdentityRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl("https://identity-api.stg.streaming.example/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

fun provideIdentityService(retrofit: Retrofit): IdentityAuthServices {
    return retrofit.create(IdentityAuthServices::class.java)
}

fun provideBrazeApiService(retrofit: Retrofit): BrazeApiServices {
    return retrofit.create(BrazeApiServices::class.java)
}

fun provideBrazeRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl("https://rest.iad-05.braze.com")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

fun provideBidLinkApiService(retrofit: Retrofit): BidLinkServices {
    return retrofit.create(BidLinkServices::class.java)
}

fun provideBidLinkRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl("https://tv.springserve.com/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

/**
 * Retrofit requires a base URL that has path segments to end with a slash, which this one does, so
 * relative endpoint paths resolve below it.
 */
fun provideOneTrustIdentityRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl("https://privacy.my.onetrust.example/request/v1/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

fun provideHeartbeatIdentityRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl("https://heartbeat-api.stg.streaming.example/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

fun provideOneTrustIdentityService(retrofit: Retrofit): OneTrustIdentityServices {
    return retrofit.create(OneTrustIdentityServices::class.java)
}

fun provideHeartbeatIdentityService(retrofit: Retrofit): HeartbeatAuthServices {
    return retrofit.create(HeartbeatAuthServices::class.java)
}
/**
 * Uses whichever client it is given. The module passes the default client, so these requests carry
 * the app headers.
 */
fun provideGoogleStorageApiRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl("https://capi-bootstrap.stg.streaming.example/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

fun provideGoogleStorageService(retrofit: Retrofit): CapiBootstrapServices {
    return retrofit.create(CapiBootstrapServices::class.java)
}

/**
 * This base URL also has path segments and ends with a slash, as Retrofit requires.
 */
fun provideIzziApiRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl("https://qa.partner.example/Bango/PS/GetAccountInfoBNG/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

fun provideIzziService(retrofit: Retrofit): CapiIzziServices {
    return retrofit.create(CapiIzziServices::class.java)
}

// Function to create a JSON object and encode the header
fun createOverrideHeader(systemTime: String): String {
    // The payload is a JSON object with a single "systemTime" key holding the given string.
    val jsonPayload = JSONObject().apply {
        put("systemTime", systemTime)
    }

    // The JSON text is encoded as bytes, in the platform's default charset, then Base64-encoded.
    val encodedBytes = Base64Utils.encode(jsonPayload.toString().toByteArray())
    // OkHttp rejects header values that contain line breaks, so any newline in the encoder's
    // output is removed to keep the value on one line.
    return encodedBytes.replace("\n", "")
}
