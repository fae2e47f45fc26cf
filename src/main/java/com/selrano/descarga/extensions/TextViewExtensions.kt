/*
 * Extensions that style a TextView's text by building a SpannableStringBuilder out of pieces,
 * giving each piece spans over its whole length, and then setting the result as the text.
 * setColoredTextPart, setResizedText and setBoldText each pick spans per TextPartDto from its
 * STRONG style and hand them to the callback form of setStyledTextPart, which does the building.
 * setGradientColors sets its gradient shader only once a layout pass has run, using the one-shot
 * listener defined here.
 */
package com.selrano.descarga.extensions

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.selrano.descarga.R
import com.selrano.descarga.domain.dtos.common.TextPartDto
import com.selrano.descarga.domain.dtos.common.TextPartStyleDto

fun TextView.setupColoredText(
    firstPart: String?,
    secondPart: String?,
    @ColorRes firstColorResource: Int = R.color.off_white,
    @ColorRes secondColorResource: Int = R.color.primary_color,
    withLineBreak: Boolean? = false,
    strikethroughFirstPart: Boolean = false,
    strikethroughSecondPart: Boolean = false,
    isFirstPartBold: Boolean = false
) {
    // Each part gets its own spans before it is appended, so colour, strike and bold never run
    // across into the other part.
    val result = SpannableStringBuilder()
    // A null firstPart is rendered as empty text, and secondPart is treated as
    // optional here.
    val word = SpannableString(firstPart.orEmpty())
    val firstColor = ContextCompat.getColor(context, firstColorResource)
    word.setSpan(ForegroundColorSpan(firstColor), 0, word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (strikethroughFirstPart) {
        word.setSpan(StrikethroughSpan(), 0, word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (isFirstPartBold) {
        word.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    result.append(word)

    // A null secondPart adds nothing, not even the line break, so withLineBreak only matters when
    // there are two parts.
    secondPart?.let {
        if (withLineBreak == true) {
            result.append("\n")
        }
        val wordTwo = SpannableString(it)
        val secondColor = ContextCompat.getColor(context, secondColorResource)
        wordTwo.setSpan(ForegroundColorSpan(secondColor), 0, wordTwo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (strikethroughSecondPart) {
            wordTwo.setSpan(StrikethroughSpan(), 0, wordTwo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        result.append(wordTwo)
    }

    setText(result)
}

fun TextView.setGradientColors(colorIdList: IntArray, positions: FloatArray? = null) {
    // Measured sizes are still zero before layout, so the gradient is built inside the first
    // global layout callback.
    addAutoRemovableOnGlobalLayoutListener {
        val paint = paint
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        val colors = colorIdList.map { ContextCompat.getColor(context, it) }.toIntArray()
        // The gradient runs diagonally from the top-left to the bottom-right of the measured box;
        // a null positions spreads the colours evenly.
        paint.shader = LinearGradient(0f, 0f, width, height, colors, positions, Shader.TileMode.REPEAT)
    }
}

/**
 * A null receiver registers nothing and the function never runs.
 */
fun View?.addAutoRemovableOnGlobalLayoutListener(function: () -> Unit) {
    val view = this ?: return
    view.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before calling function, so each registration runs
            // function at most once, even if layout repeats.
            view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            function()
        }
    })
}

fun TextView.setColoredTextPart(
    styledText: List<TextPartDto>?,
    @ColorRes normalColorResource: Int = R.color.off_white,
    @ColorRes strongColorResource: Int = R.color.primary_color,
    withLineBreak: Boolean = false
) {
    // A null or empty list returns early and leaves the current text as it is.
    if (styledText.isNullOrEmpty()) return
    val context = context ?: return
    val normalColor = ContextCompat.getColor(context, normalColorResource)
    val strongColor = ContextCompat.getColor(context, strongColorResource)
    // For example, parts "Save " (no style) and "20%" (STRONG) render "Save " in the normal colour
    // and "20%" in the strong colour.
    setStyledTextPart(styledText, withLineBreak) { text ->
        listOf(ForegroundColorSpan(if (text.style.contains(TextPartStyleDto.STRONG)) strongColor else normalColor))
    }
}

fun TextView.setResizedText(
    styledText: List<TextPartDto>,
    @DimenRes normalSizeResource: Int = R.dimen.text_size_14sp,
    @DimenRes strongSizeResource: Int = R.dimen.text_size_20sp,
    withLineBreak: Boolean = false
) {
    // The dimensions are read as whole pixels, which AbsoluteSizeSpan takes as pixel sizes.
    val normalSize = resources.getDimensionPixelSize(normalSizeResource)
    val strongSize = resources.getDimensionPixelSize(strongSizeResource)
    // STRONG parts get both the larger size and bold; all other parts get the normal size and the
    // normal style.
    setStyledTextPart(styledText, withLineBreak) { text ->
        listOf(
            AbsoluteSizeSpan(if (text.style.contains(TextPartStyleDto.STRONG)) strongSize else normalSize),
            if (text.style.contains(TextPartStyleDto.STRONG)) {
                StyleSpan(Typeface.BOLD)
            } else {
                StyleSpan(Typeface.NORMAL)
            }
        )
    }
}

fun TextView.setBoldText(styledText: List<TextPartDto>, withLineBreak: Boolean = false) {
    setStyledTextPart(styledText, withLineBreak) { text ->
        listOf(
            if (text.style.contains(TextPartStyleDto.STRONG)) {
                StyleSpan(Typeface.BOLD)
            } else {
                StyleSpan(Typeface.NORMAL)
            }
        )
    }
}

/**
 * Puts provided collection of [TextPartDto] into the [TextView]
 * using provided [styleCallback]
 */
fun TextView.setStyledTextPart(
    styledTextList: List<TextPartDto>,
    withLineBreak: Boolean = false,
    styleCallback: (TextPartDto) -> List<CharacterStyle>
) {
    // Every part is styled and appended in list order; an empty list sets empty text.
    val result = SpannableStringBuilder()
    styledTextList.forEach { styledText ->
        val string = SpannableString(styledText.title)
        styleCallback(styledText).forEach {
            string.setSpan(
                it,
                0,
                string.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        result.append(string)
        // The break is appended after every part, including the last, so parts "A", "B" give
        // "A\nB\n".
        if (withLineBreak) {
            result.append("\n")
        }
    }
    setText(result)
}

/**
 * Parts are joined with the separator placed only between them, so parts "A", "B" with
 * withLineBreak give "A\nB" with no trailing break.
 */
fun TextView.setStyledTextPart(styledTextList: List<TextPartDto>, withLineBreak: Boolean = false) {
    if (styledTextList.isEmpty()) return
    setText(
        styledTextList.joinTo(SpannableStringBuilder(), separator = if (withLineBreak) "\n" else "") {
            val spannableTextTitle = SpannableString(it.title)
            it.style.map { style ->
                when (style) {
                     // Only STRONG adds a span, bold over the full title; a part can be listed
                     // with STRONG more than once, which adds one bold span for each listing.
                     TextPartStyleDto.STRONG -> spannableTextTitle.setSpan(StyleSpan(Typeface.BOLD), 0, it.title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                     else -> StyleSpan(Typeface.NORMAL)
                }
            }
            spannableTextTitle
        },
        TextView.BufferType.SPANNABLE
    )
}

/**
 * Fallback to [fallbackTextId] if text is null or empty
 */
fun TextView.setTextWithFallback(text: String?, @StringRes fallbackTextId: Int) {
    // An empty string falls back to the resource text as well as null.
    setText(
        if (text.isNullOrEmpty()) {
            resources.getString(fallbackTextId)
        } else {
            text
        }
    )
}
