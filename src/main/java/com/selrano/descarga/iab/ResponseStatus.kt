/*
 * Two-valued outcome, SUCCESS or FAIL, for operations in this package.
 */
package com.selrano.descarga.iab

enum class ResponseStatus {
    SUCCESS,
    FAIL
}
