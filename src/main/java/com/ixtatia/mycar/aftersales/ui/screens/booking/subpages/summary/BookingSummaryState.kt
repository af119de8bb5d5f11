/*
 * Describes what the booking summary screen can show: either a data-less loading placeholder or a
 * content snapshot carrying the summary, user details, license plate and mileage inputs, legal and
 * terms flags, an optional dialog and the book button's status. Because the interface is sealed, a
 * `when` over it can cover both cases exhaustively.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.ui.text.input.KeyboardType
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.legal.BookingLegalConfigurations
import com.ixtatia.mycar.screen.mystarview.DialogContent

/**
 * State representing the current status of booking summary.
 */
sealed interface BookingSummaryState {
    /**
     * Only summary, the two book-button values and mileageUnit must be passed; every other field
     * has a default. totalPriceWithUnit defaults to an empty string rather than null, both
     * keyboard types to Unspecified, and isLicensePlateFieldFirst to true.
     */
    data class Content(
        val summary: BookingSummaryItem,
        val generalComments: String? = null,
        val ciamId: String? = null,
        val userFirstName: String? = null,
        val userLastName: String? = null,
        val userPhone: String? = null,
        val userEmail: String? = null,
        val isBookAppointmentButtonEnabled: Boolean,
        val bookAppointmentButtonText: String,
        val showBookAppointmentButtonLoading: Boolean = false,
        val totalPriceWithUnit: String? = "",
        val bookingLegalConfigurations: BookingLegalConfigurations? = null,
        val licensePlate: String? = null,
        val mileage: String? = null,
        val mileageUnit: String,
        val isLicensePlateFieldVisible: Boolean = false,
        val licensePlateFieldHint: String? = null,
        val licensePlateKeyboardType: KeyboardType = KeyboardType.Unspecified,
        val isMileageFieldVisible: Boolean = false,
        val mileageFieldHint: String? = null,
        val mileageKeyboardType: KeyboardType = KeyboardType.Unspecified,
        val isLicensePlateFieldFirst: Boolean = true,
        val dialogContent: DialogContent? = null,
        val isTermsAndConditionsVisible: Boolean = false,
        val isTermsAndConditionsChecked: Boolean = false,
        val isKoreanMarket: Boolean = false,
        val koreanTermsAndConditions: KoreanTermsAndConditions = KoreanTermsAndConditions(),
        val isConfirmed: Boolean = false,
    ) : BookingSummaryState

    /**
     * Holds no data, so one shared instance serves every loading state.
     */
    data object Loading : BookingSummaryState
}
