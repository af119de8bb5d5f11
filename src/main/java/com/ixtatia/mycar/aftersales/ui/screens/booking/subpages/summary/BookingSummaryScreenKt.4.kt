package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.mycar.screen.mystarview.DialogContent
import com.ixtatia.mycar.screen.mystarview.MyStarDialog
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

@Composable
private fun BookingSummaryErrorDialog(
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
private fun BookingSummaryList(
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
                    mobilityOption = mobilityOption!!,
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
