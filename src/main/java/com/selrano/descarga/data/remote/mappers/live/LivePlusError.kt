/*
 * Declares five error codes, LP001 to LP005, whose ordinals run from 0 to 4 in the order written.
 */
package com.selrano.descarga.data.remote.mappers.live

enum class LivePlusError {
    LP001, LP002, LP003, LP004, LP005
}
