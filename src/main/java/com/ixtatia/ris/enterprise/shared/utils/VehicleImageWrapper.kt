/*
 * Pairs a vehicle's possibly missing bitmap with its identifiers and a placeholder flag.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.graphics.Bitmap

class VehicleImageWrapper(
    val finOrVin: String,
    val primaryKey: String,
    val bitmap: Bitmap?,
    val isPlaceholder: Boolean = false,
)
