package com.evreren.mobile_sdk.token

/**
 * Holds one parsed "appc" directive. Build it only through AppConfigParser: the constructor reads
 * indexes 1–9 unchecked, and a non-numeric field throws NumberFormatException.
 */
class ChallengeInfo(components: List<String>) {

    // Positional fields of an "appc|2|..." directive
    private val version = components[1]
    val timestamp = components[2].toLong()
    val token = components[3]
    val mixD = components[4].toInt()
    val mixE = components[5].toInt()
    val mixA = components[6].toInt()
    val mixB = components[7].toInt()
    val mixC = components[8].toInt()
    val mixF = components[9].toInt()

    // TokenFetcher answers a challenge with a single collector call, so an answer is always the
    // first attempt.
    val attempt = 1

    // The operation is chosen by z modulo the last digit of w (or 10 when that digit is 0)
    fun mix(x: Int, y: Int, z: Int, w: Int): Int {
        // Example: w=27 gives divisor 7, so z=10 picks case 3, while w=20 falls back to 10. A
        // negative z gives a negative remainder and returns -1.
        return when (if (w % 10 != 0) z % (w % 10) else z % 10) {
            0 -> y + x * x
            1 -> x + y * y
            2 -> y * (x * x)
            3 -> y xor x
            4 -> x - y * y
            5 -> (x + 783) * (x + 783) + y * y
            6 -> y + (y xor x)
            7 -> x * x - y * y
            8 -> x * y
            9 -> x * y - x
            else -> -1
        }
    }

    class AppConfigParser {
        fun parse(components: List<String>): ChallengeInfo? {
            // Ten components cover every index the constructor reads.
            return if (components.size >= 2 && components[1] == "2" && components.size >= 10) {
                ChallengeInfo(components)
            } else {
                null
            }
        }
    }

    companion object {
        val PARSER = AppConfigParser()
    }

}
