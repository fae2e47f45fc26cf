package com.selrano.descarga.domain.utils.logger

import android.util.Log

/**
 * The app's logger: `Timber.d/e/i/w/v(...)` and `Timber.tag(...)` write to [android.util.Log].
 *
 * Messages are `%s`-style format strings; arguments that the message has no place for are appended,
 * so `Timber.d("ClientConfig", "Success")` keeps both parts. A [Throwable] passed first or among the
 * arguments (`Timber.e("failed", ex)`) is handed to Log as the throwable of the entry.
 */
object Timber {

    /** Logs the next message under [tag] instead of the calling class's name. */
    fun tag(tag: String): Tree = Tree(tag)

    /**
     * Each call builds a fresh Tree with no tag, so the tag always comes from the calling class.
     */
    fun v(message: String?, vararg args: Any?) = Tree(null).v(message, *args)
    fun d(message: String?, vararg args: Any?) = Tree(null).d(message, *args)
    fun d(t: Throwable?, message: String?, vararg args: Any?) = Tree(null).d(t, message, *args)
    fun i(message: String?, vararg args: Any?) = Tree(null).i(message, *args)
    fun w(message: String?, vararg args: Any?) = Tree(null).w(message, *args)
    fun w(t: Throwable?, message: String?, vararg args: Any?) = Tree(null).w(t, message, *args)
    fun e(message: String?, vararg args: Any?) = Tree(null).e(message, *args)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = Tree(null).e(t, message, *args)
    /**
     * With only a throwable the text is empty, so the entry holds just the stack trace.
     */
    fun e(t: Throwable?) = Tree(null).e(t, null)

    /** One log call under a fixed tag, or under the calling class's name when the tag is null. */
    class Tree internal constructor(private val explicitTag: String?) {
        fun v(message: String?, vararg args: Any?) = log(Log.VERBOSE, null, message, args)
        fun d(message: String?, vararg args: Any?) = log(Log.DEBUG, null, message, args)
        fun d(t: Throwable?, message: String?, vararg args: Any?) = log(Log.DEBUG, t, message, args)
        fun i(message: String?, vararg args: Any?) = log(Log.INFO, null, message, args)
        fun w(message: String?, vararg args: Any?) = log(Log.WARN, null, message, args)
        fun w(t: Throwable?, message: String?, vararg args: Any?) = log(Log.WARN, t, message, args)
        fun e(message: String?, vararg args: Any?) = log(Log.ERROR, null, message, args)
        fun e(t: Throwable?, message: String?, vararg args: Any?) = log(Log.ERROR, t, message, args)

        private fun log(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
            // An explicit throwable wins; otherwise only the last argument is taken as one, and a
            // throwable earlier in the list is just printed as text.
            val throwable = t ?: args.lastOrNull() as? Throwable
            val text = format(message, args, throwable) ?: ""
            Log.println(priority, explicitTag ?: callerTag(), buildString {
                append(text)
                if (throwable != null) {
                    // The newline goes in only when there is text before the stack trace.
                    if (isNotEmpty()) append('\n')
                    append(Log.getStackTraceString(throwable))
                }
            })
        }
    }

    /** Fills `%s` places from [args]; arguments beyond the places are appended with spaces. */
    internal fun format(message: String?, args: Array<out Any?>, logged: Throwable?): String? {
        if (args.isEmpty()) return message
        // Counts each % followed by any character but % or n, e.g. "%d of %s" gives 2; "%%" and
        // "%n" take no argument.
        val places = Regex("%[^%n]").findAll(message ?: "").count()
        val used = minOf(places, args.size)
        // With no places, e.g. d("ClientConfig", "Success"), nothing is formatted and the line
        // reads "ClientConfig Success".
        val head = if (used == 0 || message == null) message else try {
            String.format(message, *args.copyOfRange(0, used))
        } catch (e: java.util.IllegalFormatException) {
            message
        }
        // The throwable that is logged with its stack trace is not repeated in the text.
        val rest = args.copyOfRange(used, args.size).filterNot { it != null && it === logged }
        // A null message with arguments logs only the arguments; null arguments print as "null".
        return (listOfNotNull(head) + rest.map { it.toString() }).joinToString(" ")
    }

    /** Tag from the class that called the logger, as Log allows at most 23 characters. */
    private fun callerTag(): String {
        // Frames of Timber and Timber$Tree share the prefix, so the first other frame is the
        // caller.
        val caller = Throwable().stackTrace.firstOrNull {
            !it.className.startsWith(Timber::class.java.name)
        }
        // Nested and lambda classes log under their outer class, e.g. "a.b.Foo$bar$1" gives "Foo".
        val name = caller?.className?.substringAfterLast('.')?.substringBefore('$') ?: "Timber"
        return name.take(23)
    }
}
