/*
 * Mobile variant of the cast UI, behaving as CastUI does with the cast layout binding.
 */
package com.selrano.descarga.videoplayer.ui.mobile

import com.selrano.descarga.videoplayer.databinding.CastLayoutBinding
import com.selrano.descarga.videoplayer.ui.base.CastUI

class CastUIMobile(castUI: CastLayoutBinding?) : CastUI(castUI)
