/*
 * A HorizontalScrollView whose executeKeyEvent always returns false. Keys never scroll it, and
 * each key is reported unhandled so it continues through normal dispatch, such as focus movement.
 */
package com.selrano.descarga.tv.ui.views.base

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.HorizontalScrollView

class PillListHorizontalScrollViewView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {

    override fun executeKeyEvent(event: KeyEvent?): Boolean {
        return false
    }
}
