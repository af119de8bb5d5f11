/*
 * Pairs the drawable and string resource ids used for the vehicle lock icon.
 */
package com.ixtatia.mycar.screen.hometab.header.licenseplate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class VehicleLockResources(
    @DrawableRes val vehicleLockIcon: Int,
    @StringRes val vehicleLockContentDescription: Int
)
