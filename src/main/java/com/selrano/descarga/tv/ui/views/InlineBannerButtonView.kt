/*
 * Binds a ContentInlineBannerItem into the inline page layout. The button always gets the play
 * icon and a title run through spanDrawable: the item's buttonTitle, or else the see_now string.
 * The first title entry fills the title view. A non-empty second entry fills the subtitle, and
 * only then does the title get a magenta-to-primary gradient, which setGradientColors applies
 * after layout.
 */
package com.selrano.descarga.tv.ui.views

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.selrano.descarga.extensions.spanDrawable
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewInlinePageBinding
import com.selrano.descarga.tv.models.ContentInlineBannerItem
import com.selrano.descarga.tv.ui.views.base.BasePresenterView

class InlineBannerButtonView : BasePresenterView<ViewInlinePageBinding>() {

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> ViewInlinePageBinding = ViewInlinePageBinding::inflate
    override fun ViewInlinePageBinding.bind(item: Any?) {
        val binding = this

        val heroItem = item as ContentInlineBannerItem
        binding.inlinePageButton.setIcon(
            AppCompatResources.getDrawable(
                binding.inlinePageButton.context,
                R.drawable.ic_play_arrow
            )
        )

        val title = item.buttonTitle ?: binding.inlinePageButton.context.getString(R.string.see_now)
        binding.inlinePageButton.text = title.spanDrawable(
            binding.inlinePageButton.context,
            R.string.see_now_vix_plus_logo_keyword,
            R.drawable.ic_vix_plus_button,
            2
        )

        with(binding) {

            // An empty title list yields an empty title rather than an exception.
            inlinePageTitle.text = item.title.firstOrNull()?.title.orEmpty()
            inlinePageSubtitle.run {
                // A list with fewer than two entries gives null here, which hides the subtitle.
                val subtitle = item.title.getOrNull(1)?.title
                val isVisible = subtitle.isNullOrEmpty().not()
                if (isVisible) {
                    text = subtitle
                    val colorIdList =
                        intArrayOf(R.color.magenta, R.color.primary_color)
                    inlinePageTitle.setGradientColors(colorIdList)
                }
                visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Registers a one-shot global layout listener. Before layout the measured size is zero, so the
     * shader is built only once the view has been measured. The listener removes itself first, so
     * later layout passes do not rebuild the shader.
     */
    @Suppress("MagicNumber")
    private fun TextView.setGradientColors(
        colorIdList: IntArray,
        positions: FloatArray? = null
    ) {
        val textView = this
        val vto = textView.viewTreeObserver
        vto?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                textView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val paint = textView.paint
                val width = textView.measuredWidth.toFloat()
                val height = textView.measuredHeight.toFloat()
                val colors = colorIdList.map {
                    ContextCompat.getColor(textView.context, it)
                }
                // The gradient runs diagonally across the measured box; for example, a 400x60 view
                // goes from (0,0) to (400,60). Null positions spread the colors evenly, and REPEAT
                // tiles them beyond the end.
                val linearGradient = LinearGradient(
                    0f,
                    0f,
                    width,
                    height,
                    colors.toIntArray(),
                    positions,
                    Shader.TileMode.REPEAT
                )
                paint.shader = linearGradient
            }
        })
    }

    override fun ViewInlinePageBinding.unbind() {
        val binding = this
        // do nothing
    }
}
