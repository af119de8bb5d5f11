/*
 * Holds the license plate and mileage values, hints, keyboard types, visibility and order flags,
 * plus the edit callbacks, and renders them as one lazy-list item by forwarding all of them to
 * CarDetailsSection.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.KeyboardType

class BookingCarDetailsItem(
    private val isLicensePlateFieldVisible: Boolean,
    private val isMileageFieldVisible: Boolean,
    private val isLicensePlateFieldFirst: Boolean,
    private val licensePlate: String,
    private val licensePlateHint: String,
    private val licensePlateKeyboardType: KeyboardType,
    private val mileage: String,
    private val mileageHint: String,
    private val mileageKeyboardType: KeyboardType,
    private val focusRequester: FocusRequester,
    private val onLicensePlateEdited: (String) -> String,
    private val onMileageEdited: (String) -> String
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Arguments go by position, and several share a type (three Booleans, four Strings).
        // Reordering them here or in CarDetailsSection still compiles but silently swaps values.
        CarDetailsSection(
            isLicensePlateFieldVisible,
            isMileageFieldVisible,
            isLicensePlateFieldFirst,
            licensePlate,
            licensePlateHint,
            licensePlateKeyboardType,
            mileage,
            mileageHint,
            mileageKeyboardType,
            focusRequester,
            onLicensePlateEdited,
            onMileageEdited,
        )
    }
}
