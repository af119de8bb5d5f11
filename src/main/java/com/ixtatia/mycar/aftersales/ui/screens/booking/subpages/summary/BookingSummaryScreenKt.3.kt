package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.aftersales.ui.screens.booking.LocalOabConfig

// Reads the summary state and passes its fields and callbacks on to the summary content.
// Once the booking is confirmed, the finish action of the booking config is invoked.
@Suppress("LongParameterList")
@Composable
fun BookingSummaryContent(
    state: BookingSummaryState,
    onEmailChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
    onGeneralCommentUpdated: (String) -> Unit,
    onLicensePlateEdited: (String) -> String,
    onMileageEdited: (String) -> String,
    onTermsAndConditionsCheckedChange: (Boolean) -> Unit,
    onKoreanTermsAndConditionsCheckedChange: (Boolean, KoreanTermsAndConditionsTypes) -> Unit,
    clearDialog: () -> Unit,
    onFinishClick: () -> Unit
) {
    when (state) {
        // Nothing is drawn while loading.
        BookingSummaryState.Loading -> {
        }
        is BookingSummaryState.Content -> {
            val dealer = state.summary.dealer
            val products = state.summary.products
            val mobilityOption = state.summary.mobilityOption
            val formattedDate = state.summary.formattedDate
            val email = state.userEmail
            val phone = state.userPhone
            val generalComments = state.generalComments
            // Null whenever bookingLegalConfigurations is null.
            val privacyUrl = state.bookingLegalConfigurations?.privacyUrl
            val mobilityCostPerDay = state.totalPriceWithUnit
            val licensePlateFieldVisible = state.isLicensePlateFieldVisible
            val licensePlate = state.licensePlate
            val licensePlateFieldHint = state.licensePlateFieldHint
            val licensePlateKeyboardType = state.licensePlateKeyboardType
            val mileageFieldVisible = state.isMileageFieldVisible
            val mileage = state.mileage
            val mileageFieldHint = state.mileageFieldHint
            val mileageKeyboardType = state.mileageKeyboardType
            val isLicensePlateFirst = state.isLicensePlateFieldFirst
            val showBookAppointmentButtonLoading = state.showBookAppointmentButtonLoading
            val isBookAppointmentButtonEnabled = state.isBookAppointmentButtonEnabled
            val bookAppointmentButtonText = state.bookAppointmentButtonText
            val dialogContent = state.dialogContent
            val termsAndConditionsVisible = state.isTermsAndConditionsVisible
            val termsAndConditionsChecked = state.isTermsAndConditionsChecked
            val isKoreanMarket = state.isKoreanMarket
            val koreanTermsAndConditions = state.koreanTermsAndConditions
            // Arguments are passed by position, so their order must match the parameter list of
            // the content overload. Several neighbours share a type (String, Boolean, callbacks),
            // so a swap would still compile. Note that onGeneralCommentUpdated goes ahead of
            // onEmailChange there, unlike in this function's signature.
            BookingSummaryContent(
                dealer,
                products,
                mobilityOption,
                formattedDate,
                email,
                phone,
                generalComments,
                privacyUrl,
                mobilityCostPerDay,
                licensePlateFieldVisible,
                licensePlate,
                licensePlateFieldHint,
                licensePlateKeyboardType,
                mileageFieldVisible,
                mileage,
                mileageFieldHint,
                mileageKeyboardType,
                isLicensePlateFirst,
                showBookAppointmentButtonLoading,
                isBookAppointmentButtonEnabled,
                bookAppointmentButtonText,
                dialogContent,
                onGeneralCommentUpdated,
                onEmailChange,
                onPhoneChange,
                onLicensePlateEdited,
                onMileageEdited,
                termsAndConditionsVisible,
                termsAndConditionsChecked,
                isKoreanMarket,
                koreanTermsAndConditions,
                onTermsAndConditionsCheckedChange,
                onKoreanTermsAndConditionsCheckedChange,
                clearDialog,
                onFinishClick
            )

            // The content above is still emitted in the same pass before the finish action runs.
            // This check sits directly in the composable body rather than in an effect, so the
            // action runs again on every recomposition while isConfirmed stays true.
            if (state.isConfirmed) {
                // A composition local can only be read during composition, so it is read here
                // inside the composable.
                val oabConfig = LocalOabConfig.current
                oabConfig.onFinishClick.invoke()
            }
        }
    }
}
