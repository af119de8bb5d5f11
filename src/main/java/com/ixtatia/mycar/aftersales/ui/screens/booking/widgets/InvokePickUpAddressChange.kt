/*
 * Reads the lambda held in the State when called and calls it with the mobility option id.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.runtime.State

internal fun invokePickUpAddressChange(
    mobilityOptionId: String,
    updatedOnChangePickUpAddress: State<(String) -> Unit>,
) {
    updatedOnChangePickUpAddress.value.invoke(mobilityOptionId)
}
