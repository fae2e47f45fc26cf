/*
 * Tablet ads overlay that adds nothing to AdsUI and only passes its layout binding on.
 */
package com.selrano.descarga.videoplayer.ui.tablet

import com.selrano.descarga.videoplayer.databinding.AdsLayoutBinding
import com.selrano.descarga.videoplayer.ui.base.AdsUI

class AdsUITablet(adsLayoutBinding: AdsLayoutBinding?) : AdsUI(adsLayoutBinding)
