package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

/**
 * One of the add-location page's ready-made places (the user's or the vehicle's position): its
 * label, address, icon, where it is, and the vehicle's licence plate if it is the vehicle's.
 */
data class LocationCardState(
    @StringRes val title: Int,
    val address: String,
    @DrawableRes val icon: Int = R.drawable.ic_location,
    val coordinate: GeoCoordinate = GeoCoordinate(),
    val licensePlate: String? = null,
)
