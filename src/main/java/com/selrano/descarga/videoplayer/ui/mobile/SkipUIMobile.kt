/*
 * Mobile variant of the skip UI, identical to SkipUI over the skip controls binding.
 */
package com.selrano.descarga.videoplayer.ui.mobile

import com.selrano.descarga.videoplayer.databinding.SkipControlsBinding
import com.selrano.descarga.videoplayer.ui.base.SkipUI

class SkipUIMobile(skipUI: SkipControlsBinding?) : SkipUI(skipUI)
