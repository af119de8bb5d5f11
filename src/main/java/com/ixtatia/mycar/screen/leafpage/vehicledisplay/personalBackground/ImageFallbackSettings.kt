/*
 * Holds default image limits: a byte budget for compressed images, plus maximum height and width.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground

object ImageFallbackSettings {
    const val DEFAULT_MAX_IMAGE_FILE_SIZE = 3072000L
    const val DEFAULT_MAX_HEIGHT = 900
    const val DEFAULT_MAX_WIDTH = 2400
}
