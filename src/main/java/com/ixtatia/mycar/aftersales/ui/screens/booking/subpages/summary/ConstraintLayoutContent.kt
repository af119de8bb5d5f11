/*
 * Lays out the booking summary screen as three children of a ConstraintLayout: the summary list, a
 * content-less fade section, and the call-to-action container pinned to the parent bottom.
 * Keyboard visibility drives the layout. While the keyboard is closed, the list fills the space
 * between the parent top and the CTA container, and both fade sections are visible. While it is
 * open, the list is only bounded at the top, start and end, and both fade sections receive visible
 * = false. The only state kept here is the remembered constraint lambdas; all values and callbacks
 * pass straight through to the children.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.mycar.screen.utils.KeyboardVisibility
import com.ixtatia.mycar.screen.utils.rememberKeyboardVisibility
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

/**
 * Every parameter is forwarded unchanged, list fields to BookingSummaryList and price, button and
 * terms fields to CtaContent, with privacyLink going to both.
 */
@Suppress("LongParameterList")
@Composable
internal fun ConstraintLayoutContent(
    dealer: VehicleDealer,
    products: List<ProductItem>,
    mobilityOption: MobilityOptionItem,
    formattedDate: String,
    email: String,
    phone: String,
    generalComments: String,
    isLicensePlateFieldVisible: Boolean,
    licensePlate: String,
    licensePlateHint: String,
    licensePlateKeyboardType: KeyboardType,
    isMileageFieldVisible: Boolean,
    mileage: String,
    mileageHint: String,
    mileageKeyboardType: KeyboardType,
    isLicensePlateFieldFirst: Boolean,
    privacyLink: String,
    onGeneralCommentUpdated: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
    onLicensePlateEdited: (String) -> Unit,
    onMileageEdited: (String) -> Unit,
    totalPriceWithUnit: String,
    showBookAppointmentButtonLoading: Boolean,
    isBookAppointmentButtonEnabled: Boolean,
    bookAppointmentButtonText: String,
    onFinishClick: () -> Unit,
    isTermsAndConditionsVisible: Boolean,
    isTermsAndConditionsChecked: Boolean,
    isKoreanMarket: Boolean,
    koreanTermsAndConditions: KoreanTermsAndConditions,
    onTermsAndConditionsCheckedChange: (Boolean) -> Unit,
    onKoreanTermsAndConditionsCheckedChange: (String, Boolean) -> Unit,
) {
    ConstraintLayout {
        // Three references are destructured here, and each one is bound by exactly one constrainAs
        // call below.
        val (bookingSummaryListRef, bottomGradientBackground, ctaContainer) = createRefs()
        // Reading through the delegate subscribes this scope, so a keyboard open or close
        // recomposes it and rekeys the list constraint.
        val keyboardVisibility by rememberKeyboardVisibility()
        // The remember is keyed on keyboardVisibility so the lambda is rebuilt when the keyboard
        // flips; without that key the list would keep the constraints from the first state.
        val constraint = remember(keyboardVisibility, ctaContainer) {
            { constrainAs: ConstrainScope ->
                // With the keyboard open the list is not bounded by the CTA container
                if (keyboardVisibility == KeyboardVisibility.OPEN) {
                    constrainAs.top.linkTo(constrainAs.parent.top)
                    constrainAs.start.linkTo(constrainAs.parent.start)
                    constrainAs.end.linkTo(constrainAs.parent.end)
                    constrainAs.width = Dimension.fillToConstraints
                    // With wrapContent the list takes its own height instead of a height derived
                    // from the constraints.
                    constrainAs.height = Dimension.wrapContent
                } else {
                    constrainAs.top.linkTo(constrainAs.parent.top)
                    // The list ends where the CTA container begins, so the container does not
                    // cover its last items.
                    constrainAs.bottom.linkTo(ctaContainer.top)
                    constrainAs.start.linkTo(constrainAs.parent.start)
                    constrainAs.end.linkTo(constrainAs.parent.end)
                    constrainAs.width = Dimension.fillToConstraints
                    // fillToConstraints makes the height equal the distance from the parent top to
                    // the CTA top.
                    constrainAs.height = Dimension.fillToConstraints
                }
            }
        }
        BookingSummaryList(
            vehicleDealer = dealer,
            productsSelected = products,
            mobilityOption = mobilityOption,
            formattedDate = formattedDate,
            email = email,
            phone = phone,
            generalComments = generalComments,
            isLicensePlateFieldVisible = isLicensePlateFieldVisible,
            licensePlateNumber = licensePlate,
            licensePlateHint = licensePlateHint,
            licensePlateKeyboardType = licensePlateKeyboardType,
            isMileageFieldVisible = isMileageFieldVisible,
            mileage = mileage,
            mileageHint = mileageHint,
            mileageKeyboardType = mileageKeyboardType,
            isLicensePlateFieldFirst = isLicensePlateFieldFirst,
            privacyTermsLink = privacyLink,
            onCommentChanged = onGeneralCommentUpdated,
            onEmailChanged = onEmailChange,
            onPhoneNumberChanged = onPhoneChange,
            onLicensePlateEdited = onLicensePlateEdited,
            onMileageEdited = onMileageEdited,
            modifier = Modifier.constrainAs(bookingSummaryListRef, constraint)
        )
        // This is the same condition the CTA section computes inline below, so the fade section
        // and the CTA always show or hide together.
        val visible = keyboardVisibility == KeyboardVisibility.CLOSED
        // The remember is keyed only on ctaContainer, because this section's constraints do not
        // depend on the keyboard state.
        val constraint1 = remember(ctaContainer) {
            { constrainAs: ConstrainScope ->
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.end.linkTo(constrainAs.parent.end)
                // The section sits directly above the CTA container, over the lower edge of the
                // list, whose bottom is linked to the same anchor.
                constrainAs.bottom.linkTo(ctaContainer.top)
                constrainAs.width = Dimension.fillToConstraints
                constrainAs.height = Dimension.wrapContent
            }
        }
        // No content is passed, so anything drawn here comes from SectionFadeAnimation itself.
        SectionFadeAnimation(
            visible = visible,
            content = {},
            modifier = Modifier.constrainAs(bottomGradientBackground, constraint1)
        )
        // These constraints reference only the parent, so they are built once and reused across
        // recompositions.
        val constraint2 = remember(Unit) {
            { constrainAs: ConstrainScope ->
                constrainAs.bottom.linkTo(constrainAs.parent.bottom)
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.end.linkTo(constrainAs.parent.end)
                constrainAs.width = Dimension.fillToConstraints
                constrainAs.height = Dimension.wrapContent
            }
        }
        // The ctaContainer reference stays constrained even when this section is hidden, so the
        // list and the fade section still have an anchor to link to.
        SectionFadeAnimation(
            visible = keyboardVisibility == KeyboardVisibility.CLOSED,
            content = {
                CtaContent(
                    totalPriceWithUnit = totalPriceWithUnit,
                    isLoading = showBookAppointmentButtonLoading,
                    bookAppointmentButtonEnabled = isBookAppointmentButtonEnabled,
                    bookAppointmentButtonText = bookAppointmentButtonText,
                    onFinishClick = onFinishClick,
                    isTermsAndConditionsVisible = isTermsAndConditionsVisible,
                    isTermsAndConditionsChecked = isTermsAndConditionsChecked,
                    isKoreanMarket = isKoreanMarket,
                    koreanTermsAndConditions = koreanTermsAndConditions,
                    onTermsAndConditionsCheckedChange = onTermsAndConditionsCheckedChange,
                    onKoreanTermsAndConditionsCheckedChange = onKoreanTermsAndConditionsCheckedChange,
                    privacyTermsLink = privacyLink,
                )
            },
            modifier = Modifier.constrainAs(ctaContainer, constraint2)
        )
    }
}
