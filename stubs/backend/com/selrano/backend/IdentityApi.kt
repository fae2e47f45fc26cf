// Stand-in for the streaming backend's identity API (identity-api host): anonymous users, login,
// registration, token refresh, device-code sign-in, password reset, logout, the account and the
// continue-watching upload.
package com.selrano.backend

import com.sun.net.httpserver.HttpExchange

/**
 * Answers the routes of the app's IdentityAuthServices from [BackendState].
 */
internal class IdentityApi(private val state: BackendState) {

    fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val method = exchange.requestMethod
        when {
            method == "POST" && path == "/v1/auth/token/device/authorize" -> authorizeDevice(exchange)
            method == "GET" && path.startsWith("/v1/auth/token/device/authorize/") ->
                pollDevice(exchange, path.substringAfterLast('/'))
            method == "POST" && path == "/v1/auth/token/device/activate" -> activateDevice(exchange)
            method == "POST" && path == "/v1/auth/key/anon-user" -> createAnonymousUser(exchange)
            method == "GET" && path == "/v1/auth/token/reg-user/login" ->
                Http.send(exchange, 200, state.catalogue.section("identity").maps("loginMethods"))
            method == "POST" && path == "/v1/auth/token/reg-user/login" -> login(exchange)
            method == "POST" && path == "/v1/auth/open/refresh-token" -> refresh(exchange)
            method == "PUT" && path == "/v1/auth/token/reg-user" -> register(exchange)
            method == "POST" && path == "/v1/auth/token/reg-user/reset-pwd" -> resetPassword(exchange)
            method == "POST" && path == "/v1/auth/token/reg-user/logout" -> logout(exchange)
            method == "GET" && path == "/v1/auth/token/reg-user/me" -> me(exchange)
            method == "PATCH" && path == "/v1/reg-user" -> updateUser(exchange)
            method == "POST" && path == "/v1/media-activity/continue-watching" -> uploadContinueWatching(exchange)
            else -> throw Http.Failure(404, "No route for $method $path")
        }
    }

    private fun installId(exchange: HttpExchange): String? = Http.appHeader(exchange, "install-id")

    private fun credentials(exchange: HttpExchange, user: BackendState.User): BackendState.Credentials {
        installId(exchange)?.takeIf { it.isNotEmpty() }?.let { user.devices += it }
        return state.issue(user)
    }

    private fun tokens(credentials: BackendState.Credentials) = mapOf(
        "accessToken" to credentials.accessToken,
        "refreshToken" to credentials.refreshToken,
        "userToken" to credentials.userToken,
    )

    private fun authorizeDevice(exchange: HttpExchange) {
        val code = state.authorizeDevice()
        Http.send(exchange, 200, mapOf(
            "deviceCode" to code.deviceCode,
            "expiresIn" to BackendState.DEVICE_CODE_SECONDS,
            "pollInterval" to BackendState.DEVICE_POLL_SECONDS,
            "userCode" to code.userCode,
        ))
    }

    private fun pollDevice(exchange: HttpExchange, deviceCode: String) {
        when (val poll = state.pollDevice(deviceCode)) {
            is BackendState.DevicePoll.Activated -> Http.send(exchange, 200, tokens(poll.credentials))
            // Not activated yet: the TV keeps polling.
            BackendState.DevicePoll.Pending -> Http.send(exchange, 404, Http.error("AUTHORIZATION_PENDING", 404))
            BackendState.DevicePoll.Unknown -> Http.send(exchange, 403, Http.error("INVALID_TOKEN", 403))
        }
    }

    private fun activateDevice(exchange: HttpExchange) {
        val body = Http.json(exchange)
        val done = state.activateDevice(body.text("userCode"), body.text("email"), body.text("password"))
        if (done) Http.send(exchange, 204, null) else throw Http.Failure(401, "INVALID_CREDENTIALS")
    }

    private fun createAnonymousUser(exchange: HttpExchange) {
        val installId = Http.json(exchange).text("installationId")
        if (installId.isBlank()) throw Http.Failure(400, "installationId is required")
        val user = state.createAnonymousUser(installId)
        Http.send(exchange, 200, tokens(credentials(exchange, user)))
    }

    private fun login(exchange: HttpExchange) {
        val body = Http.json(exchange)
        val user = state.login(body.text("email"), body.text("password"))
            ?: throw Http.Failure(401, "INVALID_CREDENTIALS")
        val credentials = credentials(exchange, user)
        Http.send(exchange, 200, mapOf(
            "accessToken" to credentials.accessToken,
            "refreshToken" to credentials.refreshToken,
            "tokenType" to credentials.tokenType,
            "expiresIn" to credentials.expiresIn,
            "profiles" to user.profiles.map { mapOf("id" to it.id, "avatarId" to it.color, "name" to it.name) },
            "accessLevel" to user.accessLevel,
            "userToken" to credentials.userToken,
        ))
    }

    private fun refresh(exchange: HttpExchange) {
        val credentials = state.refresh(Http.json(exchange).text("refreshToken"))
            ?: throw Http.Failure(400, "INVALID_REFRESH_TOKEN")
        Http.send(exchange, 200, tokens(credentials))
    }

    private fun register(exchange: HttpExchange) {
        val body = Http.json(exchange)
        val email = body.text("email")
        val password = body.text("password")
        if (!email.contains('@') || password.length < MIN_PASSWORD) throw Http.Failure(400, "INVALID_REGISTRATION")
        val user = state.register(email, password) ?: throw Http.Failure(409, "EMAIL_TAKEN")
        // The anonymous session that registered is spent.
        state.logout(body.text("refreshToken"))
        Http.send(exchange, 200, tokens(credentials(exchange, user)))
    }

    private fun resetPassword(exchange: HttpExchange) {
        val email = Http.json(exchange).text("email").trim().lowercase()
        if (!email.contains('@')) throw Http.Failure(400, "INVALID_EMAIL")
        state.passwordResets += email
        Http.send(exchange, 200, mapOf("status" to "SENT"))
    }

    private fun logout(exchange: HttpExchange) {
        if (state.logout(Http.json(exchange).text("refreshToken"))) Http.send(exchange, 204, null)
        else throw Http.Failure(400, "INVALID_REFRESH_TOKEN")
    }

    private fun signedIn(exchange: HttpExchange): BackendState.User =
        state.userForAccessToken(Http.bearer(exchange)) ?: throw Http.Failure(401, "INVALID_TOKEN")

    private fun me(exchange: HttpExchange) {
        val user = signedIn(exchange)
        if (user.anonymous) throw Http.Failure(403, "NOT_REGISTERED")
        Http.send(exchange, 200, mapOf("devices" to user.devices.map { mapOf("installId" to it) }, "email" to user.email))
    }

    private fun updateUser(exchange: HttpExchange) {
        val user = signedIn(exchange)
        @Suppress("UNCHECKED_CAST")
        user.details = Http.gson.fromJson(Http.json(exchange), Map::class.java) as Map<String, Any?>
        Http.send(exchange, 200, user.details)
    }

    private fun uploadContinueWatching(exchange: HttpExchange) {
        val user = signedIn(exchange)
        val items = Http.json(exchange).getAsJsonArray("data") ?: throw Http.Failure(400, "data is required")
        for (element in items) {
            val item = element.asJsonObject
            val mediaId = item.text("mediaId").takeIf { it.isNotEmpty() } ?: continue
            user.watched[mediaId] = BackendState.WatchPosition(mediaId, item.text("seriesMediaId").ifEmpty { null },
                item.number("currentPosition"), item.number("duration"), state.now())
        }
        Http.send(exchange, 204, null)
    }

    private companion object {
        const val MIN_PASSWORD = 6
    }
}

internal fun com.google.gson.JsonObject.text(name: String): String =
    get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

internal fun com.google.gson.JsonObject.number(name: String): Int =
    get(name)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt ?: 0
