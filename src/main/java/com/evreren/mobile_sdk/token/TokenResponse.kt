package com.evreren.mobile_sdk.token

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the pipe-separated directives in the "do" array. A missing "do" key or a non-string entry
 * throws.
 */
class TokenResponse(response: JSONObject) {

    var cookies = arrayListOf<SessionToken>()
    var appConfig: ChallengeInfo? = null
    var vid: String? = null
    var sid: String? = null

    // The token of the "appc" challenge, when the response carries one
    val challengeToken: String?
        get() = appConfig?.token

    init {
        val dos = response.get("do") as JSONArray
        for (i in 0 until dos.length()) {
            val components = (dos.get(i) as String).split("|")
            // Entries without a "|" are skipped, so every branch can read components[1].
            if (components.size > 1) {
                when (components[0]) {
                    "appc" -> {
                        val appConfig = ChallengeInfo.PARSER.parse(components)
                        // A later valid "appc" replaces an earlier one, and an invalid one keeps
                        // the previous value.
                        if (appConfig != null) {
                            this.appConfig = appConfig
                        }
                    }

                    "sid" -> {
                        this.sid = components[1]
                    }

                    "vid" -> {
                        this.vid = components[1]
                    }

                    "bake" -> {
                        // Indexes 1, 3 and 5 hold name, value and priority, and index 5 must parse
                        // as Int.
                        if (components.size > 5) {
                            cookies.add(
                                SessionToken(
                                    components[1],
                                    components[3],
                                    components[5].toInt())
                            )
                        }
                    }
                }
            }
        }
    }
}
