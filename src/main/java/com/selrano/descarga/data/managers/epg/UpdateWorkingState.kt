/*
 * Two states that mark whether an update is idle or running.
 */
package com.selrano.descarga.data.managers.epg

enum class UpdateWorkingState {
    IDLE, WORKING
}
