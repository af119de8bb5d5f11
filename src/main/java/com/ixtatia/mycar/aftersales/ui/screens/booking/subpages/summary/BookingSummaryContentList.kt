/*
 * Builds the booking summary's scrolling content and its footer. BookingSummaryList fills a
 * LazyColumn with header, content and spacer entries in a fixed order; it sends edits back through
 * the caller's callbacks and holds no field state of its own. The car details section appears only
 * when at least one of its two fields is visible. BookingSummaryFooter passes its arguments, in
 * the same order, to BookingSummaryBottomActionsContent and invokes the result at once.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.KeyboardType
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

/**
 * The booking summary list: your booking, car details (when a field of it is shown), comment,
 * contact details, service partner, additional information and terms, each section under its
 * header and apart from the next by a spacer. The fields share one focus requester.
 */
@Composable
internal fun BookingSummaryList(
    modifier: Modifier = Modifier,
    vehicleDealer: VehicleDealer,
    productsSelected: List<ProductSelected>,
    mobilityOption: MobilityOptionItem?,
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
    onCommentChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    onLicensePlateEdited: (String) -> String,
    onMileageEdited: (String) -> String,
) {
    // remember keeps the same requester across recompositions; the car details, comment and
    // contact items all receive this one instance.
    val focusRequester = remember { FocusRequester() }
    // The order of the item calls below is the on-screen order of the sections.
    LazyColumn(modifier = modifier) {
        // Headers and spacers are passed directly as item content, not wrapped in new lambdas.
        item(content = bookingSummaryYourBookingHeader)
        // Each section object is built from its inputs, and with makes it the receiver, so
        // invoke() is called on that object.
        item { with(BookingYourBookingSummaryItem(productsSelected, mobilityOption, formattedDate)) { invoke() } }
        item(content = bookingSummarySpacerItem1)
        // When both flags are false, the header, item and spacer 2 are all skipped, so the comment
        // header follows spacer 1 directly.
        if (isLicensePlateFieldVisible || isMileageFieldVisible) {
            item(content = bookingSummaryCarDetailsHeader)
            // The edit callbacks of this section return a String, unlike the other callbacks,
            // which return Unit.
            item {
                with(
                    BookingCarDetailsItem(
                        isLicensePlateFieldVisible, isMileageFieldVisible, isLicensePlateFieldFirst,
                        licensePlate, licensePlateHint, licensePlateKeyboardType,
                        mileage, mileageHint, mileageKeyboardType,
                        focusRequester, onLicensePlateEdited, onMileageEdited,
                    )
                ) { invoke() }
            }
            // This spacer sits inside the condition, so a hidden section leaves no extra gap.
            item(content = bookingSummarySpacerItem2)
        }
        // The comment, contact and service partner sections are always shown.
        item(content = bookingSummaryCommentTitleHeader)
        // The comment field gets the same requester as the car details fields.
        item { with(BookingCommentItem(generalComments, focusRequester, onCommentChanged)) { invoke() } }
        item(content = bookingSummarySpacerItem3)
        item(content = bookingSummaryContactDetailsHeader)
        // Email and phone are edited through two separate callbacks but shown in one item.
        item { with(BookingContactItem(email, phone, focusRequester, onEmailChanged, onPhoneNumberChanged)) { invoke() } }
        item(content = bookingSummarySpacerItem4)
        item(content = bookingSummaryServicePartnerHeader)
        // The service partner section shows only the dealer and takes no callbacks.
        item { with(BookingServicePartnerItem(vehicleDealer)) { invoke() } }
        item(content = bookingSummarySpacerItem5)
        item(content = bookingSummaryInformationHeader)
        // The additional information is fixed content, with no section object of its own.
        item(content = bookingSummaryAdditionalInformation)
        item(content = bookingSummarySpacerItem6)
        // The terms take only the privacy link; the footer receives the same link through its own
        // parameter.
        item { with(BookingTermsItem(privacyLink)) { invoke() } }
        // A trailing spacer follows the terms and closes the list.
        item(content = bookingSummarySpacerItem7)
    }
}

/**
 * The summary's footer: total price, consents and the book button, in the bottom actions content.
 */
@Suppress("LongParameterList")
@Composable
internal fun BookingSummaryFooter(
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
    onKoreanTermsAndConditionsCheckedChange: (Boolean, KoreanTermsAndConditionsTypes) -> Unit,
    privacyLink: String,
) = BookingSummaryBottomActionsContent(
    totalPriceWithUnit, showBookAppointmentButtonLoading, isBookAppointmentButtonEnabled, bookAppointmentButtonText,
    onFinishClick, isTermsAndConditionsVisible, isTermsAndConditionsChecked, isKoreanMarket, koreanTermsAndConditions,
    onTermsAndConditionsCheckedChange, onKoreanTermsAndConditionsCheckedChange, privacyLink,
)()
