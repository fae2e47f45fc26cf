/*
 * Binds a ContentHeroItem into the hero button. MORE_INFO items get no icon, and every other type
 * gets the play-arrow drawable. The text is the item's string resource passed through spanDrawable
 * with the logo keyword and logo drawable. bind casts the untyped item, so anything but a
 * ContentHeroItem throws ClassCastException, and unbind changes nothing.
 */
package com.selrano.descarga.tv.ui.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.selrano.descarga.extensions.spanDrawable
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.ViewHeroButtonBinding
import com.selrano.descarga.tv.models.ContentHeroItem
import com.selrano.descarga.tv.ui.views.base.BasePresenterView

class HeroButtonView : BasePresenterView<ViewHeroButtonBinding>() {

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> ViewHeroButtonBinding = ViewHeroButtonBinding::inflate
    override fun ViewHeroButtonBinding.bind(item: Any?) {
        val binding = this
        val heroItem = item as ContentHeroItem
        // The icon is set to null explicitly rather than left alone, so a binding that was bound
        // earlier to a play item does not keep its arrow.
        if (item.type == ContentHeroItem.HeroItemType.MORE_INFO) {
            binding.heroViewItem.setIcon(null)
        } else {
            binding.heroViewItem.setIcon(
                AppCompatResources.getDrawable(
                    binding.heroViewItem.context,
                    R.drawable.ic_play_arrow
                )
            )
        }
        val title = binding.heroViewItem.context.getString(item.titleRes)
        // The returned value carries the drawable span in place of the logo keyword and is set
        // below as the button text.
        val spannedTitle = title.spanDrawable(
            binding.heroViewItem.context,
            R.string.see_now_vix_plus_logo_keyword,
            R.drawable.ic_vix_plus_button,
            2
        )
        binding.heroViewItem.setText(spannedTitle)
    }
    override fun ViewHeroButtonBinding.unbind() {
        val binding = this
        // do nothing
    }
}
