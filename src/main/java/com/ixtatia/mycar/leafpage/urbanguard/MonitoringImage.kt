/*
 * A single monitoring image: its filename, bitmap, timestamp text and changeable type.
 */
package com.ixtatia.mycar.leafpage.urbanguard

import android.graphics.Bitmap

data class MonitoringImage(
    val filename: String,
    val vehicleImage: Bitmap,
    val timeStamp: String,
    var imageType: ImageType
)
