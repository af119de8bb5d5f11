package com.ixtatia.mycar.charging_experience.data.remote.extension

import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper.AddressInfo
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The reverse geocoder's address of [coordinate], awaited; null when nothing was found.
 */
suspend fun AddressRepository.getFullAddress(coordinate: GeoCoordinate): Address? =
    suspendCancellableCoroutine { continuation ->
        getAddress(coordinate) { result ->
            if (continuation.isActive) continuation.resume(result as? Address)
        }
    }

/**
 * The one-line text of [coordinate]'s address; null when nothing was found.
 */
suspend fun AddressRepository.getAddress(coordinate: GeoCoordinate): String? =
    getFullAddress(coordinate)?.getFormatted()

/**
 * The address's parts for the location search; [AddressInfo.formatted] is the provider's one-line
 * text where it has one.
 */
fun Address.toInfo(): AddressInfo = AddressInfo(
    street = street,
    houseNumber = houseNumber,
    postalCode = postalCode,
    city = city,
    district = district,
    countryCode = countryCode,
    formatted = formattedAddressText ?: getFormatted(),
)
