/*
 * The ImageKit query shapes that getImageKitUrl can append to an image URL.
 */
package com.selrano.descarga.extensions

enum class ImageKitType {
    SIZE_TOP, SIZE, SIZE_FACE_FOCUS, ASPECT_RATIO_WIDTH, ASPECT_RATIO_HEIGHT, SIZE_ONLY_WIDTH, SIZE_ONLY_HEIGHT, TRIM
}
