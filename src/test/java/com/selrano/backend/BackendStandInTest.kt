package com.selrano.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.io.File
import java.security.MessageDigest

/**
 * The backend stand-in answers over real HTTPS at the app's own host names (this JVM resolves and
 * trusts them through the settings the stand-in makes).
 */
class BackendStandInTest {

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun start() {
            standIn = BackendStandIn.start()
        }
    }

    private val client = OkHttpClient()
    private val json = "application/json".toMediaType()

    /**
     * The response is closed by use. A blank body, such as a 204's, reads as an empty object, so
     * callers always get a pair.
     */
    private fun call(request: Request): Pair<Int, JsonObject> = client.newCall(request).execute().use { response ->
        val body = response.body?.string().orEmpty()
        response.code to (if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject)
    }

    private fun post(url: String, body: String, headers: Map<String, String> = emptyMap()) = call(
        Request.Builder().url(url).post(body.toRequestBody(json)).apply { headers.forEach { (k, v) -> header(k, v) } }.build()
    )

    private fun identity(path: String) = "https://${BackendStandIn.IDENTITY_API}$path"

    private fun anonymousUser(): JsonObject {
        val (status, tokens) = post(identity("/v1/auth/key/anon-user"), """{"installationId":"install-1"}""")
        assertEquals(200, status)
        return tokens
    }

    @Test
    fun anonymousUserThenLoginChecksThePassword() {
        val anonymous = anonymousUser()
        // Three dot-separated parts, the shape of a JWT.
        assertEquals(3, anonymous.get("accessToken").asString.split('.').size)

        val (refused, error) = post(identity("/v1/auth/token/reg-user/login"), """{"email":"ana@example.com","password":"wrong"}""")
        assertEquals(401, refused)
        assertEquals("INVALID_CREDENTIALS", error.get("error").asString)

        val (status, login) = post(identity("/v1/auth/token/reg-user/login"), """{"email":"ana@example.com","password":"luna-azul-7"}""")
        assertEquals(200, status)
        assertEquals("FREE", login.get("accessLevel").asString)
        assertEquals("Ana", login.getAsJsonArray("profiles")[0].asJsonObject.get("name").asString)

        val me = Request.Builder().url(identity("/v1/auth/token/reg-user/me"))
            .header("Authorization", "Bearer ${login.get("accessToken").asString}").build()
        assertEquals("ana@example.com", call(me).second.get("email").asString)
    }

    @Test
    fun accessTokensExpireAndARefreshTokenIsSpentOnce() {
        val tokens = anonymousUser()
        val me = { token: String ->
            call(Request.Builder().url(identity("/v1/auth/token/reg-user/me")).header("Authorization", "Bearer $token").build()).first
        }
        // Kept so the finally block can put the clock back. Otherwise later tests would see every
        // token expired.
        val clock = standIn.state.now
        try {
            standIn.state.now = { clock() + (BackendState.ACCESS_TOKEN_SECONDS + 1) * 1000 }
            assertEquals(401, me(tokens.get("accessToken").asString))
            val refresh = """{"refreshToken":"${tokens.get("refreshToken").asString}"}"""
            val (status, renewed) = post(identity("/v1/auth/open/refresh-token"), refresh)
            assertEquals(200, status)
            assertNotEquals(tokens.get("accessToken").asString, renewed.get("accessToken").asString)
            // An anonymous user has no account page, but the new token is accepted.
            assertEquals(403, me(renewed.get("accessToken").asString))
            // The same refresh token sent again is refused: it was spent on first use.
            assertEquals(400, post(identity("/v1/auth/open/refresh-token"), refresh).first)
        } finally {
            standIn.state.now = clock
        }
    }

    @Test
    fun aDeviceCodeSignsInOnceAfterActivation() {
        // The empty body gets a deviceCode for polling and a userCode for activation.
        val (_, code) = post(identity("/v1/auth/token/device/authorize"), "")
        val poll = { call(Request.Builder().url(identity("/v1/auth/token/device/authorize/${code.get("deviceCode").asString}")).build()).first }
        // Before activation the poll finds nothing.
        assertEquals(404, poll())
        val activate = { password: String ->
            post(identity("/v1/auth/token/device/activate"),
                """{"userCode":"${code.get("userCode").asString}","email":"ana@example.com","password":"$password"}""").first
        }
        assertEquals(401, activate("wrong"))
        // A refused activation leaves the code unactivated.
        assertEquals(404, poll())
        assertEquals(204, activate("luna-azul-7"))
        assertEquals(200, poll())
        // The code signs in once. A second poll after success is refused.
        assertEquals(403, poll())
    }

    /** One of the app's own operation documents, as its source file holds it. */
    private fun appDocument(file: String, operation: String): String {
        // Reads the document from the app's own source, relative to the module root. The replace
        // turns Kotlin's ${'$'} escape back into the plain $ the app sends.
        val source = File("src/main/java/com/selrano/descarga/data/$file").readText().replace("\${'$'}", "\$")
        // Captures the string literal that starts "query X" or "mutation X" followed by a space or
        // "(". It ends at the next double quote, so the document must hold none. The !! fails the
        // test when it is not found.
        return Regex("\"((?:query|mutation) $operation[ (][^\"]*)\"").find(source)!!.groupValues[1]
    }

    /**
     * Posts with the user token header and returns only the "data" object.
     */
    private fun graphQl(document: String, variables: String, userToken: String): JsonObject = post(
        "https://${BackendStandIn.CLIENT_API}/gql/v2/",
        JsonObject().apply { addProperty("query", document); add("variables", JsonParser.parseString(variables)) }.toString(),
        mapOf("x-app-user-token" to userToken),
    ).second.getAsJsonObject("data")

    @Test
    fun profilesKeepTheirRules() {
        val (_, login) = post(identity("/v1/auth/token/reg-user/login"), """{"email":"beto@example.com","password":"sol-verde-3"}""")
        val token = login.get("userToken").asString
        val create = appDocument("mutations/CreateProfileMutation.kt", "CreateProfileMutation")
        val delete = appDocument("mutations/DeleteProfileMutation.kt", "DeleteProfileMutation")

        // A name the account already holds is refused with a reason.
        val taken = graphQl(create, """{"input":{"name":"beto"}}""", token).getAsJsonObject("createProfile")
        assertEquals("PROFILE_ALREADY_EXISTS", taken.get("errorReason").asString)
        val created = graphQl(create, """{"input":{"name":"Sofía","isKidProfile":true}}""", token).getAsJsonObject("createProfile")
        assertTrue(created.get("success").asBoolean)

        // Deleting profile-beto is refused with a reason.
        val main = graphQl(delete, """{"deleteProfileId":"profile-beto"}""", token).getAsJsonObject("deleteProfile")
        assertEquals("CANNOT_DELETE_PROFILE", main.get("errorReason").asString)
        val newId = created.getAsJsonObject("profile").get("id").asString
        assertTrue(graphQl(delete, """{"deleteProfileId":"$newId"}""", token).getAsJsonObject("deleteProfile").get("success").asBoolean)
    }

    @Test
    fun runsTheAppsOperationAsAnAutomaticPersistedQuery() {
        val userToken = anonymousUser().get("userToken").asString
        val document = appDocument("queries/CurrentProfileQuery.kt", "CurrentProfileQuery")
        // SHA-256 over the document's exact UTF-8 bytes, as lowercase hex. Any change to its text
        // gives another hash.
        val hash = MessageDigest.getInstance("SHA-256").digest(document.toByteArray()).joinToString("") { "%02x".format(it) }
        val extensions = """{"persistedQuery":{"version":1,"sha256Hash":"$hash"}}"""
        // A GET that carries only the hash and no document.
        val byHash = Request.Builder().header("x-app-user-token", userToken).url(
            "https://${BackendStandIn.CLIENT_API}/gql/v2/".toHttpUrl().newBuilder()
                .addQueryParameter("operationName", "CurrentProfileQuery")
                .addQueryParameter("variables", "{}")
                .addQueryParameter("extensions", extensions).build()
        ).build()

        val unknown = call(byHash).second
        assertEquals("PersistedQueryNotFound", unknown.getAsJsonArray("errors")[0].asJsonObject.get("message").asString)

        // The full document sent with its hash registers it under that hash and runs it.
        val body = JsonObject().apply {
            addProperty("operationName", "CurrentProfileQuery")
            addProperty("query", document)
            add("variables", JsonObject())
            add("extensions", JsonParser.parseString(extensions))
        }
        val (status, registered) = post("https://${BackendStandIn.CLIENT_API}/gql/v2/", body.toString(), mapOf("x-app-user-token" to userToken))
        assertEquals(200, status)
        val profile = registered.getAsJsonObject("data").getAsJsonObject("currentProfile")
        assertEquals("ANONYMOUS", profile.get("accessLevel").asString)
        assertTrue(profile.get("isMainProfile").asBoolean)

        // Known now: the hash alone is answered.
        assertEquals(profile, call(byHash).second.getAsJsonObject("data").getAsJsonObject("currentProfile"))
    }
}
