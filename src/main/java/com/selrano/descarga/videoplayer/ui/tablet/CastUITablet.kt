/*
 * Tablet cast overlay that only passes its cast layout binding to CastUI.
 */
package com.selrano.descarga.videoplayer.ui.tablet

import com.selrano.descarga.videoplayer.databinding.CastLayoutBinding
import com.selrano.descarga.videoplayer.ui.base.CastUI

class CastUITablet(castUI: CastLayoutBinding?) : CastUI(castUI)
