/*
 * Turns a location search result into a ChargingLocation stored under the name the caller passes
 * in.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper

import com.ixtatia.mycar.wallbox.domain.location.model.ChargingLocation
import java.util.TimeZone

/**
 * Ids that are not whole numbers become 0, missing address parts become empty strings, and the
 * timezone is the device default zone's display name.
 */
fun LocationSearchResult.toChargingLocation(referenceName: String): ChargingLocation =
    ChargingLocation(
        id = this.id.toIntOrNull() ?: 0,
        addressLine = this.address,
        chargingParkName = referenceName,
        city = this.addressInfo?.city.orEmpty(),
        countryCode = this.addressInfo?.countryCode.orEmpty(),
        latitude = this.latitude,
        longitude = this.longitude,
        timezoneName = TimeZone.getDefault().displayName,
        zipCode = this.addressInfo?.postalCode.orEmpty(),
        isVisibleOnMap = true,
        null
    )
