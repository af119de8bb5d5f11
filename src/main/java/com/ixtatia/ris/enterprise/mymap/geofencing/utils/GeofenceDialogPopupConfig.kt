package com.ixtatia.ris.enterprise.mymap.geofencing.utils

/**
 * The texts of a geofencing confirmation dialog.
 */
data class GeofenceDialogPopupConfig(
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String
)
