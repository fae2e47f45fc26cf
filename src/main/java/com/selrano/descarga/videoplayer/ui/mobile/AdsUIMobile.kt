/*
 * Mobile variant of the ads UI that adds nothing to AdsUI beyond passing the layout binding.
 */
package com.selrano.descarga.videoplayer.ui.mobile

import com.selrano.descarga.videoplayer.databinding.AdsLayoutBinding
import com.selrano.descarga.videoplayer.ui.base.AdsUI

class AdsUIMobile(adsLayoutBinding: AdsLayoutBinding?) : AdsUI(adsLayoutBinding)
