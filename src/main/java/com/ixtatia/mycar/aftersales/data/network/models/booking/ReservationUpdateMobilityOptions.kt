/*
 * Turns a mobility option chosen in the booking screens into patch operations for a reservation
 * update. getAddresses gathers the item's pick-up and delivery addresses into a map keyed by role.
 * toReservationUpdateBody always emits a fulfilment replacement, and when an item is present it
 * adds a mobility-options replacement that carries those addresses.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem

fun MobilityOptionItem.getAddresses(
    countryCode: String?
): Map<String, ReservationUpdateMobilitiesAddress>? {
    val addressesMap = buildMap<String, ReservationUpdateMobilitiesAddress> {
        pickUpAddress?.also { pickUpAddress ->
            with(pickUpAddress) {
                put("PICK_UP", ReservationUpdateMobilitiesAddress(houseNumber, street, city, zipCode, countryCode))
            }
        }
        deliveryAddress?.also { deliveryAddress ->
            with(deliveryAddress) {
                put("DELIVERY", ReservationUpdateMobilitiesAddress(houseNumber, street, city, zipCode, countryCode))
            }
        }
    }
    // An item with neither address yields null rather than an empty map.
    return if (addressesMap.isNotEmpty()) addressesMap else null
}

fun MobilityOptionItem?.toReservationUpdateBody(
    groupId: String?,
    countryCode: String?
): List<ReservationUpdateBody<out Any>> {

    // The fulfilment entry always comes first, so a null receiver gives a one-element list that
    // holds only it.
    return listOf(
        ReservationUpdateBody(
            path = ReservationPaths.FULFILMENT,
            data = ReservationAddFulfillment(groupId),
            op = PatchOperation.REPLACE
        )
    ) + (this?.let {
        listOf(
            ReservationUpdateBody(
                path = ReservationPaths.MOBILITY_OPTIONS,
                data = listOf(
                    ReservationUpdateMobilities(
                        id = it.mobilityOption.id,
                        addresses = it.getAddresses(countryCode)
                    )
                ),
                op = PatchOperation.REPLACE
            )
        )
    } ?: emptyList())
}
