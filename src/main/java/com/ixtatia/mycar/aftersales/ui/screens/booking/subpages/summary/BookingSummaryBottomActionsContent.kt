/*
 * Renders the booking summary's bottom action area by mapping screen-level state and callbacks
 * onto BookingSummaryBottomActionButtons: the total price, the primary button's state, the consent
 * checkbox and the Korean terms. Unlike the item classes, it has no LazyItemScope receiver, so it
 * can be invoked outside a lazy list. Every value is passed by name, so the mapping stays correct
 * if the parameter order changes.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.runtime.Composable

class BookingSummaryBottomActionsContent(
    private val totalPriceWithUnit: String,
    private val showBookAppointmentButtonLoading: Boolean,
    private val isBookAppointmentButtonEnabled: Boolean,
    private val bookAppointmentButtonText: String,
    private val onFinishClick: () -> Unit,
    private val isTermsAndConditionsVisible: Boolean,
    private val isTermsAndConditionsChecked: Boolean,
    private val isKoreanMarket: Boolean,
    private val koreanTermsAndConditions: KoreanTermsAndConditions,
    private val onTermsAndConditionsCheckedChange: (Boolean) -> Unit,
    private val onKoreanTermsAndConditionsCheckedChange: (Boolean, KoreanTermsAndConditionsTypes) -> Unit,
    private val privacyLink: String,
) {

    /**
     * isKoreanMarket and isTermsAndConditionsVisible are passed as separate flags, each paired
     * with its own checked state and change callback.
     */
    @Composable
    operator fun invoke() {
        // The modifier and the last parameter keep their default values.
        BookingSummaryBottomActionButtons(
            totalPriceWithUnit = totalPriceWithUnit,
            isLoading = showBookAppointmentButtonLoading,
            isEnabled = isBookAppointmentButtonEnabled,
            buttonText = bookAppointmentButtonText,
            onPrimaryClick = onFinishClick,
            showConsent = isTermsAndConditionsVisible,
            isConsentChecked = isTermsAndConditionsChecked,
            showKoreanTerms = isKoreanMarket,
            conditions = koreanTermsAndConditions,
            onConsentChanged = onTermsAndConditionsCheckedChange,
            onKoreanTermChanged = onKoreanTermsAndConditionsCheckedChange,
            consentUrl = privacyLink,
        )
    }
}
