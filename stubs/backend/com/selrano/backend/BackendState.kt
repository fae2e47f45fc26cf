// Stand-in for the streaming backend's account store: users with passwords, their profiles, the tokens
// handed out to them and the device codes waiting for activation.
package com.selrano.backend

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * What the stand-in remembers while it runs: the catalogue, the users (seeded from the catalogue and
 * created anonymously by the app), their profiles, watch positions and the tokens issued to them.
 */
class BackendState(val catalogue: Catalogue) {

    /** The clock every expiry is measured on; tests move it to let tokens run out. */
    @Volatile
    var now: () -> Long = System::currentTimeMillis

    /** When the stand-in started: the catalogue's sports events are timed from it. */
    val startedAt: Long = now()

    /** A profile of a user: what the profile queries list and the profile mutations change. */
    class Profile(
        val id: String,
        @Volatile var name: String,
        @Volatile var color: String,
        @Volatile var isKid: Boolean,
        @Volatile var kidCategory: String?,
        val isMain: Boolean,
    )

    /** A paid subscription: its plan and the store that sold it. */
    data class Subscription(val id: String, val planId: String, val source: String)

    /** The last position reported for one video, from playback or the continue-watching upload. */
    data class WatchPosition(val mediaId: String, val seriesMediaId: String?, val position: Int, val duration: Int, val at: Long)

    /** An account: anonymous (made for an install) or registered (email and password). */
    class User(
        val id: String,
        val email: String?,
        @Volatile var password: String?,
        val installId: String,
        @Volatile var accessLevel: String,
        val createdAt: Long,
    ) {
        val profiles: MutableList<Profile> = CopyOnWriteArrayList()
        val watched: MutableMap<String, WatchPosition> = ConcurrentHashMap()
        /** The installs this account signed in on (the install-id header of each grant). */
        val devices: MutableSet<String> = ConcurrentHashMap.newKeySet()
        @Volatile var details: Map<String, Any?> = emptyMap()
        /** Set only by [subscribe]: a store confirms every purchase, and none is found here. */
        @Volatile var subscription: Subscription? = null
            private set
        val anonymous: Boolean get() = accessLevel == "ANONYMOUS"

        /** A test's own call: the account holds [planId] bought in [source] (GOOGLE_PLAY, AMAZON_APP_STORE, BANGO). */
        fun subscribe(planId: String, source: String) {
            subscription = Subscription(UUID.randomUUID().toString(), planId, source)
            accessLevel = "SUBSCRIBER"
        }
    }

    /** The tokens one grant hands out. */
    data class Credentials(val accessToken: String, val refreshToken: String, val userToken: String, val expiresIn: Int, val tokenType: String)

    /** A code a TV shows while the user activates it elsewhere. */
    class DeviceCode(val deviceCode: String, val userCode: String, val expiresAt: Long) {
        @Volatile var userId: String? = null
    }

    /** A heartbeat play session of a user. */
    class PlaySession(val id: String, val type: String, @Volatile var expiresAt: Long) {
        @Volatile var position: WatchPosition? = null
    }

    private class Grant(val userId: String, val expiresAt: Long)

    private val random = SecureRandom()
    private val signingKey = ByteArray(32).also { random.nextBytes(it) }
    private val users = ConcurrentHashMap<String, User>()
    private val refreshGrants = ConcurrentHashMap<String, Grant>()
    private val userTokens = ConcurrentHashMap<String, String>()
    private val deviceCodes = ConcurrentHashMap<String, DeviceCode>()
    val playSessions = ConcurrentHashMap<String, PlaySession>()

    /** The emails that asked for a password reset, in order (no mail leaves this machine). */
    val passwordResets: MutableList<String> = CopyOnWriteArrayList()

    init {
        for (seed in catalogue.list("users")) {
            val user = User(seed.string("id"), seed.string("email").lowercase(), seed.string("password"),
                installId = "", accessLevel = seed.stringOrNull("accessLevel") ?: "FREE", createdAt = now())
            seed.maps("profiles").forEachIndexed { index, p ->
                user.profiles += Profile(p.stringOrNull("id") ?: newId(), p.string("name"),
                    p.stringOrNull("color") ?: "BLUE", p.bool("isKid"), p.stringOrNull("kidCategory"), isMain = index == 0)
            }
            users[user.id] = user
        }
    }

    fun newId(): String = UUID.randomUUID().toString()

    private fun secret(bytes: Int = 24): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(bytes).also { random.nextBytes(it) })

    fun allUsers(): Collection<User> = users.values

    /** A new anonymous account for an install, with the main profile every account has. */
    fun createAnonymousUser(installId: String): User {
        val user = User(newId(), null, null, installId, "ANONYMOUS", now())
        user.profiles += Profile(newId(), "", "BLUE", false, null, isMain = true)
        users[user.id] = user
        return user
    }

    /** The registered user with this email and password, or null when either is wrong. */
    fun login(email: String, password: String): User? {
        val user = users.values.firstOrNull { it.email != null && it.email == email.trim().lowercase() } ?: return null
        val stored = user.password ?: return null
        val matches = MessageDigest.isEqual(stored.toByteArray(), password.toByteArray())
        return user.takeIf { matches }
    }

    /** A new registered account, or null when the email is taken. */
    fun register(email: String, password: String): User? {
        val normalized = email.trim().lowercase()
        if (users.values.any { it.email == normalized }) return null
        val user = User(newId(), normalized, password, "", "FREE", now())
        user.profiles += Profile(newId(), normalized.substringBefore('@'), "BLUE", false, null, isMain = true)
        users[user.id] = user
        return user
    }

    /** Issues an access token (a signed JWT that expires), a refresh token and the user token. */
    fun issue(user: User): Credentials {
        val issuedAt = now() / 1000
        val claims = linkedMapOf<String, Any>(
            "iss" to "backend-stand-in",
            "sub" to user.id,
            "iat" to issuedAt,
            "exp" to issuedAt + ACCESS_TOKEN_SECONDS,
            "installation" to user.installId,
            "accessLevel" to user.accessLevel,
        )
        val refreshToken = secret()
        refreshGrants[refreshToken] = Grant(user.id, now() + REFRESH_TOKEN_SECONDS * 1000)
        val userToken = userTokens.entries.firstOrNull { it.value == user.id }?.key
            ?: secret(16).also { userTokens[it] = user.id }
        return Credentials(jwt(claims), refreshToken, userToken, ACCESS_TOKEN_SECONDS.toInt(),
            if (user.anonymous) "anonymous" else "registered")
    }

    /** Trades a live refresh token for new credentials; the old refresh token is spent. */
    fun refresh(refreshToken: String): Credentials? {
        val grant = refreshGrants.remove(refreshToken) ?: return null
        if (grant.expiresAt <= now()) return null
        return users[grant.userId]?.let(::issue)
    }

    fun logout(refreshToken: String): Boolean = refreshGrants.remove(refreshToken) != null

    /** The user of a Bearer access token whose signature holds and whose expiry has not passed. */
    fun userForAccessToken(token: String?): User? {
        val parts = token?.split('.') ?: return null
        if (parts.size != 3) return null
        val expected = sign("${parts[0]}.${parts[1]}")
        if (!MessageDigest.isEqual(expected.toByteArray(), parts[2].toByteArray())) return null
        val claims = Http.gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), Map::class.java)
        val expiry = (claims["exp"] as? Number)?.toLong() ?: return null
        if (expiry * 1000 <= now()) return null
        return users[claims["sub"]?.toString()]
    }

    /** The user a GraphQL request names by its user-token header. */
    fun userForUserToken(token: String?): User? = token?.let { userTokens[it] }?.let { users[it] }

    fun authorizeDevice(): DeviceCode {
        val userCode = (1..6).map { USER_CODE_LETTERS[random.nextInt(USER_CODE_LETTERS.length)] }.joinToString("")
        return DeviceCode(secret(), userCode, now() + DEVICE_CODE_SECONDS * 1000).also { deviceCodes[it.deviceCode] = it }
    }

    /** The activation page's step: a signed-in user confirms the code shown on the TV. */
    fun activateDevice(userCode: String, email: String, password: String): Boolean {
        val user = login(email, password) ?: return false
        val code = deviceCodes.values.firstOrNull { it.userCode.equals(userCode.trim(), ignoreCase = true) && it.expiresAt > now() }
            ?: return false
        code.userId = user.id
        return true
    }

    /** The state of a device code as its TV polls it. */
    sealed class DevicePoll {
        object Unknown : DevicePoll()
        object Pending : DevicePoll()
        class Activated(val credentials: Credentials) : DevicePoll()
    }

    fun pollDevice(deviceCode: String): DevicePoll {
        val code = deviceCodes[deviceCode] ?: return DevicePoll.Unknown
        if (code.expiresAt <= now()) {
            deviceCodes.remove(deviceCode)
            return DevicePoll.Unknown
        }
        val user = code.userId?.let { users[it] } ?: return DevicePoll.Pending
        // A code signs in once.
        deviceCodes.remove(deviceCode)
        return DevicePoll.Activated(issue(user))
    }

    private fun jwt(claims: Map<String, Any>): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = encoder.encodeToString(Http.gson.toJson(claims).toByteArray())
        return "$header.$payload.${sign("$header.$payload")}"
    }

    private fun sign(content: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(content.toByteArray()))
    }

    companion object {
        const val ACCESS_TOKEN_SECONDS = 3600L
        const val REFRESH_TOKEN_SECONDS = 30L * 24 * 3600
        const val DEVICE_CODE_SECONDS = 600L
        const val DEVICE_POLL_SECONDS = 5
        private const val USER_CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}
