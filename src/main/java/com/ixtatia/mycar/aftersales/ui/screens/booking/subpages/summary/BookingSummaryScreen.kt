package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.mycar.screen.utils.KeyboardVisibility
import com.ixtatia.mycar.screen.utils.rememberKeyboardVisibility
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

/**
 * Lays out the booking summary: a scrolling list above a footer with the price and booking button,
 * plus the error dialog.
 */
@Composable
private fun BookingSummaryContent(
    dealer: VehicleDealer,
    products: List<ProductSelected>,
    mobilityOption: MobilityOptionItem,
    formattedDate: String,
    email: String,
    phone: String,
    generalComments: String,
    privacyLink: String,
    totalPriceWithUnit: String,
    isLicensePlateFieldVisible: Boolean,
    licensePlate: String,
    licensePlateHint: String,
    licensePlateKeyboardType: KeyboardType,
    isMileageFieldVisible: Boolean,
    mileage: String,
    mileageHint: String,
    mileageKeyboardType: KeyboardType,
    isLicensePlateFieldFirst: Boolean,
    showBookAppointmentButtonLoading: Boolean,
    isBookAppointmentButtonEnabled: Boolean,
    bookAppointmentButtonText: String,
    content: DialogContent,
    onGeneralCommentUpdated: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
    onLicensePlateEdited: (String) -> String,
    onMileageEdited: (String) -> String,
    isTermsAndConditionsVisible: Boolean,
    isTermsAndConditionsChecked: Boolean,
    isKoreanMarket: Boolean,
    koreanTermsAndConditions: KoreanTermsAndConditions,
    onTermsAndConditionsCheckedChange: (Boolean) -> Unit,
    onKoreanTermsAndConditionsCheckedChange: (Boolean, KoreanTermsAndConditionsTypes) -> Unit,
    onErrorDismiss: () -> Unit,
    onFinishClick: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceVisualArea),
    ) {
        // The list and section link to footerRef before the footer is declared; ConstraintLayout
        // resolves references regardless of declaration order.
        val (listRef, sectionRef, footerRef) = createRefs()

        // Read through a delegate, so opening or closing the keyboard recomposes and re-evaluates
        // the constraints below.
        val keyboardState by rememberKeyboardVisibility()

        BookingSummaryList(
            modifier = Modifier.constrainAs(listRef) {
                // The list ends above the footer while the keyboard is closed
                top.linkTo(parent.top)
                if (keyboardState == KeyboardVisibility.CLOSED) {
                    bottom.linkTo(footerRef.top)
                } else {
                    // With the keyboard open the footer is faded out, so the list takes the freed
                    // space down to the parent bottom.
                    bottom.linkTo(parent.bottom)
                }
                // Needed so the list height stretches between its top and bottom links; without it
                // the list sizes to its content and the bottom link has no effect.
                height = Dimension.fillToConstraints
            },
            dealer = dealer,
            products = products,
            mobilityOption = mobilityOption,
            formattedDate = formattedDate,
            email = email,
            phone = phone,
            generalComments = generalComments,
            isLicensePlateFieldVisible = isLicensePlateFieldVisible,
            licensePlate = licensePlate,
            licensePlateHint = licensePlateHint,
            licensePlateKeyboardType = licensePlateKeyboardType,
            isMileageFieldVisible = isMileageFieldVisible,
            mileage = mileage,
            mileageHint = mileageHint,
            mileageKeyboardType = mileageKeyboardType,
            isLicensePlateFieldFirst = isLicensePlateFieldFirst,
            privacyLink = privacyLink,
            onGeneralCommentUpdated = onGeneralCommentUpdated,
            onEmailChange = onEmailChange,
            onPhoneChange = onPhoneChange,
            onLicensePlateEdited = onLicensePlateEdited,
            onMileageEdited = onMileageEdited,
        )
        SectionFadeAnimation(
            visible = keyboardState == KeyboardVisibility.CLOSED,
            modifier = Modifier
                .constrainAs(sectionRef) {
                    bottom.linkTo(footerRef.top)
                }
        ) {

        }
        // Uses the same keyboard condition as the list's bottom link, so the list only reaches the
        // footer while the footer is visible.
        SectionFadeAnimation(
            visible = keyboardState == KeyboardVisibility.CLOSED,
            modifier = Modifier
                .constrainAs(footerRef) {
                    bottom.linkTo(parent.bottom)
                }
        ) {
            // Arguments are positional, so their order must match the BookingSummaryFooter
            // parameters exactly.
            BookingSummaryFooter(
                totalPriceWithUnit,
                showBookAppointmentButtonLoading,
                isBookAppointmentButtonEnabled,
                bookAppointmentButtonText,
                onFinishClick,
                isTermsAndConditionsVisible,
                isTermsAndConditionsChecked,
                isKoreanMarket,
                koreanTermsAndConditions,
                onTermsAndConditionsCheckedChange,
                onKoreanTermsAndConditionsCheckedChange,
                privacyLink,
            )
        }
    }
    // Sits outside the ConstraintLayout, so it takes no part in the constraint references.
    BookingSummaryErrorDialog(
        content,
        onErrorDismiss
    )
}
