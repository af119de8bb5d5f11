/*
 * Builds the Compose layouts of the booking summary step. SummarySubPageSmall fills a LazyColumn
 * with sections chosen from the booking form, the welcome-message model, the pickup state, the
 * customer choice and whether a dealer is present. The private section composables below render
 * each of those rows. Comment edits travel back to the caller as SummaryItemKey.CommentItem
 * through itemSelected, and one remembered FocusRequester is shared by the list's tap handler and
 * the comment field. BookingSummaryList is a second summary layout with sticky section titles,
 * where one FocusRequester is shared by the comment, contact-details and address inputs.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.formatAddress
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.shared.components.MyStarEditText
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

/**
 * Renders the compact summary page from the booking state in flow plus the nullable models; null
 * models or unmatched values simply drop their section, and only the car details, comment field
 * and bottom spacer are always emitted.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun SummarySubPageSmall(
    scheduleModel: BookingScheduleModel?,
    messageModel: BookingWelcomeMessageModel?,
    selectCustomerModel: BookingSelectCustomerModel?,
    profile: Profile?,
    dealer: VehicleDealer?,
    stingray: Boolean?,
    removePickup: Function1<Boolean, Boolean>,
    flow: BookingSummaryComment,
    itemSelected: (SummaryItemKey) -> Unit,
) {
    // Remembered so the same requester survives recomposition; the click handler below and
    // CommentSection must refer to one instance for freeFocus to act on the comment field.
    val focusRequester = remember { FocusRequester() }
    // A tap handler is attached to the whole list only while no comment has been saved; tapping
    // then calls freeFocus on the comment's requester, and once a comment exists the list gets a
    // plain Modifier and ignores taps.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .then(if (flow.savedComment.isEmpty()) Modifier.clickable { focusRequester.freeFocus() } else Modifier),
    ) {
        // The second argument is true only when the customer choice is SELF, so a null customer
        // model counts as not self.
        item { CarDetailsSection(flow.selfSelectedVehicle, selectCustomerModel == BookingSelectCustomerModel.SELF) }
        // Appointment details appear only for the NONE and POR_PRP forms; the STINGRAY form skips
        // the block entirely, whatever messageModel holds.
        when (flow.selectedForm) {
            // messageModel is nullable, so null and any value not listed fall into the else branch
            // and add no appointment row.
            BookingForm.NONE, BookingForm.POR_PRP -> when (messageModel) {
                // SIMPLE and TIME_WINDOW both use the slim row and differ only in the appointment
                // type passed, which picks its texts.
                BookingWelcomeMessageModel.SIMPLE -> {
                    item { HorizontalDivider(modifier = Modifier.fillMaxWidth()) }
                    item { AppointmentTypeContentSlim(BookingAppointmentType.SINGLE_TIME) }
                }
                BookingWelcomeMessageModel.TIME_WINDOW -> {
                    item { HorizontalDivider(modifier = Modifier.fillMaxWidth()) }
                    item { AppointmentTypeContentSlim(BookingAppointmentType.WINDOW_TIME) }
                }
                // Both appointment variants show the extended block, which reads the date and
                // requested start time from flow.
                BookingWelcomeMessageModel.APPOINTMENT_ONLY, BookingWelcomeMessageModel.APPOINTMENT_TIME_WINDOW -> {
                    item { HorizontalDivider(modifier = Modifier.fillMaxWidth()) }
                    item { AppointmentTypeContentExtended(flow) }
                }
                else -> Unit
            }
            BookingForm.STINGRAY -> Unit
        }
        when {
            flow.needsPickUp -> item { PickupSectionContentSmall(flow.pickupAddress) }
            removePickup(stingray ?: false) -> item { NoPickupSectionContent() }
        }
        // SELF passes the profile so the name and phone come from it; OTHER omits profile, so it
        // defaults to null and the replacement-customer fields are shown instead; a null model
        // adds nothing.
        when (selectCustomerModel) {
            BookingSelectCustomerModel.SELF -> item {
                CustomerSectionContent(
                    select = selectCustomerModel,
                    profile = profile,
                    replacementCustomerFirstName = flow.replacementCustomerFirstName,
                    replacementCustomerLastName = flow.replacementCustomerLastName,
                    replacementCustomerPhone = flow.replacementCustomerPhone,
                    selectedDate = flow.date,
                )
            }
            BookingSelectCustomerModel.OTHER -> item {
                CustomerSectionContent(
                    select = selectCustomerModel,
                    replacementCustomerFirstName = flow.replacementCustomerFirstName,
                    replacementCustomerLastName = flow.replacementCustomerLastName,
                    replacementCustomerPhone = flow.replacementCustomerPhone,
                    selectedDate = flow.date,
                )
            }
            else -> Unit
        }
        // The service partner row is emitted only when a dealer is known.
        if (dealer != null) {
            item { ServicePartnerSection(dealer = dealer) }
        }
        // Each change from the comment field is wrapped in SummaryItemKey.CommentItem and
        // forwarded through itemSelected; this composable keeps no comment state of its own.
        item {
            CommentSection(
                savedComment = flow.savedComment,
                focusRequester = focusRequester,
                commentUpdated = { comment ->
                    itemSelected(SummaryItemKey.CommentItem(comment))
                }
            )
        }
        // Trailing spacer so the last section does not sit flush against the list's bottom edge.
        item { Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium)) }
    }
}

/**
 * Shows the chosen vehicle's name in bold and its licence plate in secondary text on a padded
 * surface card tagged for UI tests.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
private fun CarDetailsSection(selfSelectedVehicle: BookingVehicle?, isSelfSelected: Boolean) = Column(
    modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .background(color = AppTheme.colors.surface1)
        .padding(all = AppTheme.dimensions.paddingDefault)
        .semantics { testTag = TestConstants.BOOKING_SUMMARY_CAR_DETAILS_SECTION },
    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingNano)
) {
    // apply makes vehicleName and licensePlateNumber resolve on the vehicle; when it is null, the
    // elvis branch draws one empty line so the card keeps its background and padding.
    selfSelectedVehicle?.apply {
        Body1B(text = vehicleName, color = AppTheme.colors.textPrimary)
        Body1(text = licensePlateNumber, color = AppTheme.colors.textSecondary)
    } ?: Body1(text = "", color = AppTheme.colors.textSecondary)
}

/**
 * Shows an uppercased appointments title, the formatted booking date, and only the start of the
 * requested time slot, formatted through BookingTimeFormatter.
 */
@Composable
private fun AppointmentTypeContentExtended(flow: BookingSummaryComment) = Column(
    modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .padding(
            start = AppTheme.dimensions.paddingDefault,
            top = AppTheme.dimensions.paddingMedium,
            end = AppTheme.dimensions.paddingDefault,
            bottom = AppTheme.dimensions.paddingTiny
        )
) {
    Body1BThemed(
        text = stringResource(id = R.string.mystar_leafpage_oab_summary_appointments_title).uppercase(),
        modifier = Modifier
            .fillMaxWidth()
            .testTagSpec { testTag = TestConstants.BOOKING_SUMMARY_APPOINTMENTS_TITLE },
        color = AppTheme.colors.textSecondary
    )
    Body1(
        text = formatDate(flow.date),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensions.paddingNano),
        color = AppTheme.colors.textPrimary
    )
    // Only requested.start is read, so for a time window just its opening time is displayed.
    Body1(
        text = BookingTimeFormatter.format(flow.time.requested.start.localTime),
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.textPrimary
    )
}

/**
 * Slim appointment row whose title and subtitle texts depend on the appointment type, followed by
 * an info icon.
 */
@Composable
private fun AppointmentTypeContentSlim(type: BookingAppointmentType) {
    // Kotlin assert only takes effect when JVM assertions are enabled; callers in this file pass
    // only WINDOW_TIME or SINGLE_TIME.
    assert(type == BookingAppointmentType.WINDOW_TIME || type == BookingAppointmentType.SINGLE_TIME)
    Row(
        modifier = Modifier
            .background(color = AppTheme.colors.surface1)
            .fillMaxSize()
            .clickable(false, onClick = {})
            .padding(horizontal = AppTheme.dimensions.paddingDefault, vertical = AppTheme.dimensions.paddingNano),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxSize()
        ) {
            // WINDOW_TIME shows the to-be-informed title; any other type, which here means
            // SINGLE_TIME, shows the workshop title. The subtitle below follows the same split.
            Body1B(
                modifier = Modifier.fillMaxSize(),
                text =
                if (type == BookingAppointmentType.WINDOW_TIME)
                    stringResource(id = R.string.mystar_leafpage_oab_summary_to_be_informed_title)
                else
                    stringResource(id = R.string.mystar_leafpage_oab_summary_workshop_title),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Start
            )

            Body1(
                modifier = Modifier.fillMaxSize(),
                text =
                if (type == BookingAppointmentType.WINDOW_TIME)
                    stringResource(id = R.string.mystar_leafpage_oab_wt_summary_repair_info_subtext)
                else
                    stringResource(id = R.string.mystar_leafpage_oab_summary_workshop_subtext),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Start
            )
        }
        Icon(
            modifier = Modifier
                .size(ICON_SIZE)
                .clickable { },
            imageVector = Icons.Outlined.Info,
            contentDescription = "Image",
            tint = AppTheme.colors.interactivePrimary
        )

    }
}

/**
 * Wraps the shared PickupSection between two dividers, each with default vertical padding, on a
 * surface background.
 */
@Composable
private fun PickupSectionContentSmall(pickupAddress: String) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(color = AppTheme.colors.surface1)
        .padding(horizontal = AppTheme.dimensions.paddingDefault),
) {
    HorizontalDivider(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = AppTheme.dimensions.paddingDefault),
    )
    PickupSection(pickupAddress = pickupAddress)
    HorizontalDivider(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = AppTheme.dimensions.paddingDefault),
    )
}

/**
 * Shown when no pickup is needed and removePickup returned true: a divider, then the handover
 * title and its subtitle in secondary colour.
 */
@Composable
fun NoPickupSectionContent() = Column(
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(color = AppTheme.colors.surface1)
        .padding(all = AppTheme.dimensions.paddingDefault)
) {
    HorizontalDivider(modifier = Modifier.fillMaxWidth())
    Body1BThemed(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingTiny
            ),
        text = stringResource(R.string.mystar_leafpage_oab_summary_handover_car_title),
        color = AppTheme.colors.textPrimary
    )
    Body1BThemed(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.mystar_leafpage_oab_summary_handover_car_subtitle),
        color = AppTheme.colors.textSecondary
    )
}

/**
 * Renders the customer block: an uppercased title, then a name line and a phone line whose text
 * and test tag depend on select; a null or unlisted select gives empty texts with an untagged
 * Modifier.
 */
@Composable
private fun CustomerSectionContent(
    select: BookingSelectCustomerModel?,
    profile: Profile? = null,
    replacementCustomerFirstName: String?,
    replacementCustomerLastName: String?,
    replacementCustomerPhone: String?,
    selectedDate: BookingDate?
) = Column(
    modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .background(color = AppTheme.colors.surface1)
        .padding(
            start = AppTheme.dimensions.paddingDefault,
            top = AppTheme.dimensions.paddingMedium,
            end = AppTheme.dimensions.paddingDefault,
            bottom = AppTheme.dimensions.paddingTiny
        )
) {
    Body1BThemed(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimensions.paddingDefault),
        text = stringResource(R.string.mystar_leafpage_oab_summary_customer_title_mine).uppercase(),
        maxLines = 2,
        color = AppTheme.colors.textSecondary
    )
    Body1BThemed(
        modifier = when (select) {
            BookingSelectCustomerModel.SELF -> Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimensions.paddingNano)
                .semantics { testTag = TestConstants.BOOKING_CUSTOMER_SELF_NAME }
            BookingSelectCustomerModel.OTHER -> Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimensions.paddingNano)
                .testTagSpec { testTag = TestConstants.BOOKING_CUSTOMER_OTHER_NAME }
            else -> Modifier
        },
        text = when (select) {
            BookingSelectCustomerModel.SELF -> profile?.customerName.orEmpty()
            // Joins the names with one space even when one is missing, e.g. first "Ana" and last
            // null gives "Ana ", and both null gives a single space.
            BookingSelectCustomerModel.OTHER -> "${replacementCustomerFirstName.orEmpty()} ${replacementCustomerLastName.orEmpty()}"
            else -> ""
        }
    )
    Body1(
        modifier = when (select) {
            BookingSelectCustomerModel.SELF -> Modifier
                .fillMaxWidth()
                .semantics { testTag = TestConstants.BOOKING_CUSTOMER_SELF_PHONE }
            BookingSelectCustomerModel.OTHER -> Modifier
                .fillMaxWidth()
                .testTagSpec { testTag = TestConstants.BOOKING_CUSTOMER_OTHER_PHONE }
            else -> Modifier
        },
        text = when (select) {
            // For SELF the phone line comes from the profile through
            // phoneNumberOrFallBackFallbackPrivate; for OTHER a null replacement phone becomes an
            // empty string.
            BookingSelectCustomerModel.SELF -> phoneNumberOrFallBackFallbackPrivate(profile)
            BookingSelectCustomerModel.OTHER -> replacementCustomerPhone ?: ""
            else -> ""
        }
    )
}

/**
 * The opt-in is needed because stickyHeader is an experimental LazyColumn API. Each section is a
 * sticky title, its content and a divider, in fixed order: products, workshop, comment, optional
 * contact details, current address, suggested address, then the address validation message.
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
    // One requester is passed to the comment, contact-details and user-address composables, so all
    // three refer to the same focus target.
    val commentFocusRequester = remember { FocusRequester() }

    LazyColumn(
        modifier = modifier,
    ) {
        item { BookingSummaryHeader() }
        stickyHeader { BookingSummaryListTitle(text = stringResource(id = R.string.landingpage_products)) }

        item {
            // With products selected they are listed; with none, the mobility option is shown
            // instead, so mobilityOption must then be non-null or the !! throws a
            // NullPointerException.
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
            // A null commentText is shown as an empty field; edits are reported through
            // onCommentChanged without being stored here.
            BookingSummaryComment(
                comment = commentText.orEmpty(),
                focusRequester = commentFocusRequester,
                onValueChange = onCommentChanged,
            )
        }

        item { BookingSummarySectionDivider() }

        // The contact section, its title and its trailing divider appear only when phone or email
        // entry is enabled; the two flags also tell the content which of those fields to show.
        if (showContactDetails || showEmailField) {
            stickyHeader { BookingSummaryListTitle(text = stringResource(id = R.string.cs_booking_contact_details)) }

            item {
                // addressValid is passed on as isAnyServiceNeeded, and the phone and postal
                // lost-focus callbacks are the same ones given to the address section below.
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

        // The current address section is always present and reuses the address lines, shared
        // requester and lost-focus callbacks given to the contact details.
        stickyHeader { BookingSummaryListTitle(text = stringResource(id = R.string.cs_booking_current_address)) }

        item {
            BookingSummaryUserAddress(
                addressLine = addressLine,
                addressLine2 = addressLine2,
                requester = commentFocusRequester,
                phoneOnLostFocus = phoneOnLostFocus,
                postalOnLostFocus = postalOnLostFocus,
            )
        }

        item { BookingSummarySectionDivider() }

        // The suggested address content takes no parameters from this list.
        stickyHeader { BookingSummaryListTitle(text = stringResource(id = R.string.cs_booking_suggested_address)) }

        item { BookingSummaryShowAddress() }
        item { BookingSummarySectionDivider() }
        // The last row shows currentAddress as the address validation message, after the final
        // divider.
        item { BookingSummaryAddressValidationMessage(addressMessage = currentAddress) }
    }
}
