/*
 * Normalizes content identifiers into colon-separated forms, strips locale path segments, and
 * builds styled Android spans from strings and resources. Each ID normalizer accepts a hyphenated
 * form or an already colon-separated form. Null or unmatched input gives "", so callers can test
 * for emptiness. The span builders resolve fonts, colors and drawables through the given Context,
 * and a null receiver gives an empty span.
 */
package com.selrano.descarga.extensions

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.TypefaceSpan
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

import com.selrano.descarga.R
import com.selrano.descarga.data.type.TextPartStyle

import org.json.JSONObject

/**
 * Matches one slash-wrapped segment: 2–4 letters, an optional 4-letter part, and an optional
 * 2-letter or 3-digit part, joined by a hyphen or underscore.
 */
val LOCALE_REGEX = "/[A-Za-z]{2,4}([_-][A-Za-z]{4})?([_-]([A-Za-z]{2}|[0-9]{3}))?/".toRegex()

fun String?.whenNullOrEmpty(fallback: String?): String? {
    return if (this.isNullOrEmpty()) return fallback else this
}

fun String?.whenNullOrBlank(fallback: String?): String? {
    return if (this.isNullOrBlank()) return fallback else this
}

/**
 * Sports events are checked first, then channels, and both report true. Plain assets and null
 * report false. Example: "channel-callsign-ABC" gives ("channel:mcp:callsign:ABC", true).
 */
fun normalizeAssetIdSwitch(videoId: String?): Pair<String, Boolean> {
    val isChannel = false
    videoId?.let {
        return when {
            it.contains("transmission-matchid") -> {
                (it.normalizeSportsEventId() to true)
            }

            it.contains("channel-callsign") || it.contains("channel:mcp:callsign") -> {
                (it.normalizeChannelId() to true)
            }

            else -> {
                (it.normalizeAssetId() to isChannel)
            }
        }
    }
    return ("" to isChannel)
}

/**
 * matches() needs the whole string to fit. In the hyphen form every hyphen is replaced, so
 * "movie-123" becomes "movie:mcp:123". Anything else gives "".
 */
fun String?.normalizeAssetId(): String {
    val patternV1 = Regex(".*-\\d+")
    val patternV2 = Regex(".*:mcp:\\d+")
    return this?.run {
        when {
            patternV1.matches(this) -> {
                this.replace("-", ":mcp:")
            }

            patternV2.matches(this) -> {
                this
            }

            else -> {
                ""
            }
        }
    } ?: ""
}

/**
 * Only the prefix is rewritten, so "channel-callsign-AB-1" becomes "channel:mcp:callsign:AB-1".
 * Whitespace in the tail fails \S+ and gives "".
 */
fun String?.normalizeChannelId() : String {
    val patternV1 = Regex("channel-callsign-\\S+")
    val patternV2 = Regex("channel:mcp:callsign:\\S+")
    return this?.run {
        when {
            patternV1.matches(this) -> {
                this.replace("channel-callsign-", "channel:mcp:callsign:")
            }

            patternV2.matches(this) -> {
                this
            }

            else -> {
                ""
            }
        }
    } ?: ""
}

/**
 * Captures the text after "callsign-" or "callsign:" when that tail runs to the end without a
 * colon. "channel:mcp:callsign:XYZ" gives "XYZ". Otherwise the result is null.
 */
fun String?.extractChannelID() : String? {
    val channelIdPattern = Regex("callsign[-:]([^:]+)$")
    return channelIdPattern.find(this ?: "")?.groupValues?.get(1)
}

fun String?.extractTransmissionID() : String? {
    val transmissionIdPattern = Regex("transmission:mcp:id:(\\w+)$")
    return transmissionIdPattern.find(this ?: "")?.groupValues?.get(1)
}

/**
 * Every hyphen becomes a plain colon, not ":mcp:", so "transmission-matchid-42" becomes
 * "transmission:matchid:42".
 */
fun String?.normalizeSportsEventId() : String {
    val patternV1 = Regex("transmission-matchid-\\S+")
    val patternV2 = Regex("transmission:matchid:\\S+")
    return this?.run {
        when {
            patternV1.matches(this) -> {
                this.replace("-", ":")
            }

            patternV2.matches(this) -> {
                this
            }

            else -> {
                ""
            }
        }
    } ?: ""
}

/**
 * True only for the hyphenated channel form; the colon form and null give false.
 */
fun String?.isEpgChannel() : Boolean {
    val patternV1 = Regex("channel-callsign-\\S+")
    return this?.run {
        patternV1.matches(this)
    } ?: false
}

/**
 * Every matching segment collapses to one slash: "/en-us/movies" becomes "/movies".
 */
fun String?.removeLocale(): String {
    return this?.let { LOCALE_REGEX.replace(it, "/") } ?: ""
}

/**
 * The receiver is a format template. Both colors are masked to RGB as "#RRGGBB", so 0xFFFF5722
 * becomes "#FF5722". They are passed as firstColor, secondText, secondColor, or as firstColor,
 * secondColor when secondText is null. The result is then parsed as legacy HTML.
 */
fun String?.toColoredHTML(
    context: Context,
    @ColorRes firstColorResource: Int = R.color.primary_color,
    @ColorRes secondColorResource: Int = R.color.off_white,
    secondText: String? = null
): Spanned {
    return this?.let {
        val firstColor = String.format("#%06X", (ContextCompat.getColor(context, firstColorResource) and 0xFFFFFF))
        val secondColor = String.format("#%06X", (0xFFFFFF and ContextCompat.getColor(context, secondColorResource)))
        val stringColored = secondText?.let { secText ->
            String.format(it, firstColor, secText, secondColor)
        } ?: String.format(it, firstColor, secondColor)
        HtmlCompat.fromHtml(stringColored, HtmlCompat.FROM_HTML_MODE_LEGACY)
    } ?: SpannedString.valueOf("")
}

/**
 * The whole string becomes one clickable span. A bold or regular font span is added only if the
 * font resolves.
 */
fun String?.toSpannableString(
    context: Context,
    isUnderlineText: Boolean = false,
    isBold: Boolean = true,
    clickListener: View.OnClickListener
) = this?.run {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.cancelPendingInputEvents()
            clickListener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = isUnderlineText
        }
    }

    val clickableFontType = ResourcesCompat.getFont(
        context,
        if (isBold) R.font.inter_bold else R.font.inter_regular
    )
    val typefaceSpanClickable =
        clickableFontType?.let {
            // TypefaceSpan(Typeface) exists only from API 28, so older versions use
            // CustomTypefaceSpan.
            return@let if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TypefaceSpan(it)
            } else {
                CustomTypefaceSpan(it)
            }
        }

    SpannableString(this).apply {
        setSpan(
            clickableSpan,
            0,
            this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        typefaceSpanClickable?.also {
            setSpan(
                it,
                0,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
} ?: SpannableString("")

/**
 * Styles are compared with the TextPartStyle names. STRONG and STRIKETHROUGH each span the whole
 * text, and other values are ignored. A null context applies no style.
 */
fun setupTypefaceString(
    context: Context?,
    text: String?,
    styles: List<String>?
): SpannableString {
    return SpannableString(text ?: "").apply {
        context?.let {
            styles?.forEach { style ->
                if (style == TextPartStyle.STRONG.toString()) {
                    val clickableFontType = ResourcesCompat.getFont(context, R.font.inter_bold)
                    val typefaceSpanClickable =
                        clickableFontType?.let {
                            return@let if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                TypefaceSpan(it)
                            } else {
                                CustomTypefaceSpan(it)
                            }
                        }
                    setSpan(
                        typefaceSpanClickable,
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if (style == TextPartStyle.STRIKETHROUGH.toString()) {
                    setSpan(
                        StrikethroughSpan(),
                        0,
                        text?.length ?: 0,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}

/**
 * Only the first occurrence of the resource string gets the drawable. If it is absent, the plain
 * text comes back unstyled.
 */
fun String?.spanDrawable(context: Context, replaceableStringSource: Int, @DrawableRes drawableResource: Int, alignment: Int)
: SpannableString {
    if (this == null) return SpannableString("")
    val myspannable = SpannableString(this)
    val replaceableString = context.getString(replaceableStringSource)
    val startPos = myspannable.indexOf(replaceableString)
    if (startPos < 0) return myspannable
    val endPos = startPos + replaceableString.length
    myspannable.setSpan(
        ImageSpan(
            context,
            drawableResource,
            alignment
        ),
        startPos,
        endPos,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return myspannable
}

/**
 * Keeps the text from the first "{" through the last "}" and unescapes quotes, so an escaped JSON
 * payload inside other text can be parsed.
 */
fun String.toJson(): JSONObject {
    return JSONObject(this.substring(this.indexOf("{"), this.lastIndexOf("}") + 1)
        .replace("\\\"", "\""))
}

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
fun String.createIzziUser():String {
    return "${this}_user@streaming.example"
}
fun String.createIzziPass():String {
    return "${this}_PASSWORD_SUFFIX"
}
