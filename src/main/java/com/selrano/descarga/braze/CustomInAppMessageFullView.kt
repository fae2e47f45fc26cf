package com.selrano.descarga.braze

import android.content.Context
import android.util.AttributeSet
import com.braze.ui.inappmessage.views.InAppMessageFullView

/**
 * The full-screen in-app message view that CustomIAMViewFactory inflates from the app's own
 * layouts (custom_braze_iam_full and its graphic variant), which InAppMessageDialog hosts;
 * binding, buttons and D-pad focus order are Braze's full view's.
 */
class CustomInAppMessageFullView(context: Context?, attrs: AttributeSet?) : InAppMessageFullView(context, attrs)
