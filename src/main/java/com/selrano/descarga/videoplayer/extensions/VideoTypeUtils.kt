package com.selrano.descarga.videoplayer.extensions

import com.selrano.descarga.presentation.models.video.VideoItem

/**
 * The video type analytics reports for an item (the first half of "ui_content_type", beside
 * getContentGroup), as the item works it out for analytics.
 */
fun getVideoType(videoItem: VideoItem): String = videoItem.videoTypeForAnalytics
