package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import org.koin.androidx.compose.koinViewModel
import com.ixtatia.mycar.aftersales.ui.screens.booking.LocalOabConfig
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.mycar.screen.mystarview.MyStarDialog

// Shared constants for mandatory field markers and the comment length limit.
private const val MANDATORY_FIELD = "*"

/**
 * File-private, so changing this affects only limits applied in this file.
 */
private const val MAX_COMMENT_CHARACTERS_SIZE = 300

@Composable
fun BookingSummaryScreen(
    dealer: VehicleDealer,
    products: List<ProductSelected>,
    mobilityOption: MobilityOptionItem?,
    timeslot: TimeslotItem,
    viewModel: BookingSummaryViewModel = koinViewModel(),
) {

    // Keyed on Unit, so the summary loads once when the screen enters composition; later changes
    // to dealer, products, mobility option or timeslot do not trigger a reload.
    LaunchedEffect(Unit) {
        viewModel.loadBookingSummary(dealer, products, mobilityOption, timeslot)
    }

    // The view model observes the screen's lifecycle while it is shown
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        // Removing the observer on dispose, or before re-adding it when the lifecycle owner
        // changes, stops the view model from getting lifecycle events after the screen leaves.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }

    val state = viewModel.state

    BookingSummaryContent(
        state = state,
        onGeneralCommentUpdated = viewModel::onGeneralCommentUpdated,
        onEmailChange = viewModel::onEmailChange,
        onPhoneChange = viewModel::onPhoneChange,
        onLicensePlateEdited = viewModel::onLicensePlateEdited,
        onMileageEdited = viewModel::onMileageEdited,
        onTermsAndConditionsCheckedChange = viewModel::onTermsAndConditionsCheckedChange,
        onKoreanTermsAndConditionsCheckedChange = viewModel::onKoreanTermsAndConditionsCheckedChange,
        clearDialog = viewModel::clearDialog,
        onFinishClick = { viewModel.onFinishClick() },
    )
}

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
            val email = state.userEmail.orEmpty()
            val phone = state.userPhone.orEmpty()
            val generalComments = state.generalComments.orEmpty()
            // Empty whenever bookingLegalConfigurations is null.
            val privacyUrl = state.bookingLegalConfigurations?.privacyUrl.orEmpty()
            val mobilityCostPerDay = state.totalPriceWithUnit.orEmpty()
            val licensePlateFieldVisible = state.isLicensePlateFieldVisible
            val licensePlate = state.licensePlate.orEmpty()
            val licensePlateFieldHint = state.licensePlateFieldHint.orEmpty()
            val licensePlateKeyboardType = state.licensePlateKeyboardType
            val mileageFieldVisible = state.isMileageFieldVisible
            val mileage = state.mileage.orEmpty()
            val mileageFieldHint = state.mileageFieldHint.orEmpty()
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

@Composable
internal fun BookingSummaryErrorDialog(
    errorDialogContent: DialogContent?,
    onConfirmErrorDialog: () -> Unit,
) {
    // Kept across recompositions, so the dialog stays open until confirmed even if the caller's
    // content changes in between.
    val dialogState = remember { mutableStateOf<DialogContent?>(null) }
    dialogState.value?.let { content ->
        val onConfirm = remember(onConfirmErrorDialog) {
            {
                dialogState.value = null
                onConfirmErrorDialog()
            }
        }
        MyStarDialog(
            content,
            true,
            true,
            onConfirm,
        )
    }

    // This runs after the dialog check, so new content shows on the following recomposition. If
    // the caller still passes non-null content after confirm, it is set again and the dialog
    // reopens.
    errorDialogContent?.let { content ->
        dialogState.value = content
    }
}

/**
 * Needed for stickyHeader, which is still experimental in Compose foundation.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BookingSummaryList(
    modifier: Modifier = Modifier,
    vehicleDealer: VehicleDealer,
    productsSelected: List<ProductSelected>,
    mobilityOption: MobilityOptionItem?,
    itemText: String?,
    commentText: String?,
    firstName: String,
    lastName: String,
    showContactDetails: Boolean,
    userPhoneNumber: String,
    userEmailAddress: String,
    keyboardType: KeyboardType,
    showEmailField: Boolean,
    addressLine: String,
    addressLine2: String,
    maxCommentLength: KeyboardType,
    addressValid: Boolean,
    currentAddress: String,
    onCommentChanged: (String) -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    phoneOnLostFocus: (String) -> String,
    postalOnLostFocus: (String) -> String,
) {
    // A single requester is shared by the comment, contact details and user address items. It is
    // remembered so all of them keep the same instance across recompositions.
    val commentFocusRequester = remember { FocusRequester() }

    LazyColumn(
        modifier = modifier,
    ) {
        item { BookingSummaryHeader() }
        stickyHeader { BookingSummaryListTitle(text = stringResource(id = R.string.landingpage_products)) }

        item {
            // When no products are selected, mobilityOption must be non-null, or the !! below
            // throws NullPointerException.
            if (productsSelected.isNotEmpty()) {
                BookingSummaryProductsList(productsSelected)
            } else {
                MobilityOptionItem(
                    mobilityOption = mobilityOption!!.mobilityOption,
                    details = itemText,
                    addPadding = true,
                )
            }
        }

        item { BookingSummarySectionDivider() }
        stickyHeader {
            BookingSummaryListTitle(text = stringResource(id = R.string.cs_booking_workshop_header))
        }

        item {
            BookingSummaryWorkshopDetails(vehicleDealer = vehicleDealer)
        }

        item { BookingSummarySectionDivider() }
        stickyHeader {
            BookingSummaryListTitle(text = stringResource(id = R.string.cs_booking_comment_header))
        }

        item {
            BookingSummaryComment(
                comment = lastName,
                focusRequester = commentFocusRequester,
                onValueChange = onCommentChanged,
            )
        }

        item { BookingSummarySectionDivider() }

        // The whole contact block, including its trailing divider, appears only if phone or email
        // is shown. Otherwise the list goes straight to the current address.
        if (showContactDetails || showEmailField) {
            stickyHeader { BookingSummaryListTitle(text = stringResource(id = R.string.cs_booking_contact_details)) }

            item {
                BookingSummaryContactDetails(
                    showPhoneInContactDetails = showContactDetails,
                    showEmailInContactDetails = showEmailField,
                    isAnyServiceNeeded = addressValid,
                    userPhoneNumber = userPhoneNumber,
                    userEmailAddress = userEmailAddress,
                    keyboardType = keyboardType,
                    addressLine = addressLine,
                    addressLine2 = addressLine2,
                    maxCommentLength = maxCommentLength,
                    focusRequester = commentFocusRequester,
                    phoneOnLostFocus = phoneOnLostFocus,
                    postalOnLostFocus = postalOnLostFocus,
                )
            }

            item { BookingSummarySectionDivider() }
        }

        stickyHeader { BookingSummaryListTitle(text = stringResource(id = R.string.cs_booking_current_address)) }

        item {
            BookingSummaryUserAddress(
                addressLine = commentText,
                addressLine2 = firstName,
                requester = commentFocusRequester,
                phoneOnLostFocus = onPhoneNumberChanged,
                postalOnLostFocus = onEmailChanged,
            )
        }

        item { BookingSummarySectionDivider() }

        stickyHeader { BookingSummaryListTitle(text = stringResource(id = R.string.cs_booking_suggested_address)) }

        item { BookingSummaryShowAddress() }
        item { BookingSummarySectionDivider() }
        item { BookingSummaryAddressValidationMessage(addressMessage = currentAddress) }
    }
}
