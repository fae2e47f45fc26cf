/*
 * Five placeholder kinds: NONE plus four named variants.
 */
package com.selrano.descarga.extensions

enum class ErrorPlaceholderType{
     NONE, PORTRAIT, LANDSCAPE, SQUARE, ICON
}
