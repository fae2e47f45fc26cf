/*
 * Adds no behaviour of its own and simply hands the optional ads layout binding to AdsUI.
 */
package com.selrano.descarga.videoplayer.ui.tv

import com.selrano.descarga.videoplayer.databinding.AdsLayoutBinding
import com.selrano.descarga.videoplayer.ui.base.AdsUI

class AdsUITV(
    binding: AdsLayoutBinding?
) : AdsUI(binding)
