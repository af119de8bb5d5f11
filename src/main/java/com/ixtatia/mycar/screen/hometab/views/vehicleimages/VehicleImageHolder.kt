package com.ixtatia.mycar.screen.hometab.views.vehicleimages

import android.graphics.Bitmap

/**
 * Holds the data of one vehicle image.
 */
class VehicleImageHolder (
    val vin: String,
    val imageKey: String,
    val bitmap: Bitmap
)
