/*
 * Shows the pickup and delivery address rows for one mobility option and edits them in a shared
 * collect-and-deliver modal. AddressSelectionSection keeps local copies of both addresses and a
 * modal-visible flag. It passes the copies to AddressSelectionContent, which picks the rows to
 * draw from the address type. Any change tap only opens the modal. On save, valid forms are turned
 * back into addresses, stored locally and reported to the caller. The private converters map
 * between the address model and the modal's form state, and recompute the formatted text after
 * every edit.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.wear.compose.material.Icon
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.data.domain.mapper.toDomainObject
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionAddressDomainType
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.formatAddress
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview.MobilityCardPreviewObject
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.utils.testingId
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.widgets.switches.MBSwitch
import kotlinx.coroutines.launch

/**
 * Stateful entry point. The caller owns the addresses, while this composable holds editable copies
 * so a saved modal result shows at once, even before the caller passes new values back. Both
 * change callbacks open the same modal, and `type` decides which form sections it shows.
 */
@Suppress("klint:mc_compose_view_model_injection")
@Composable
fun AddressSelectionSection(
    modifier: Modifier = Modifier,
    mobilityOptionId: String,
    type: MobilityOptionAddressDomainType = MobilityOptionAddressDomainType.None,
    deliveryAddressEnable: Boolean = false,
    pickUpAddressTitle: String,
    pickUpAddress: MobilityOptionAddress? = null,
    deliveryAddress: MobilityOptionAddress? = null,
    onUseDifferentAddress: (Boolean) -> Unit,
    onClickDeliverAddressToggle: (String, Boolean) -> Unit,
    onPickupAddressChange: (MobilityOptionAddress?) -> Unit,
    onDeliveryAddressChange: (MobilityOptionAddress?) -> Unit,
) {

    // The Context is only used to resolve the modal title string in a plain, non-composable
    // helper.
    val context = LocalContext.current

    // Seeded once from the parameter. After that, the copy is replaced only by the effect below or
    // by a modal save.
    var pickUpAddressCurrent by remember { mutableStateOf(pickUpAddress) }
    var deliveryAddressCurrent by remember { mutableStateOf(deliveryAddress) }

    // Drives whether the modal is composed at all. Closing it removes the modal from composition,
    // so each opening rebuilds its form from the current copies.
    var showCollectDeliverModal by remember { mutableStateOf(false) }

    // Keyed on the parameter, so a new address from the caller overwrites any local edit. A value
    // equal to the previous one does not restart the effect, and the local copy is kept. The
    // effect runs after composition, so the frame in which the new value arrives still shows the
    // old copy.
    LaunchedEffect(pickUpAddress) { pickUpAddressCurrent = pickUpAddress }
    LaunchedEffect(deliveryAddress) { deliveryAddressCurrent = deliveryAddress }

    // The modal is drawn before the content in the same scope, so the sheet and the rows are both
    // present while the flag is true.
    if (showCollectDeliverModal) {
        CollectDeliverModal(
            title = getCollectDeliveryModalTitle(context = context, type),
            showSameLocationSwitch = deliveryAddressEnable,
            sectionsToShow = type,
            pickUpAddress = pickUpAddressCurrent.toFormState(),
            deliveryAddress = deliveryAddressCurrent.toFormState(),
            onUseDifferentAddressChange = onUseDifferentAddress,
            onSaveClick = { pickup, deliveryAddress ->
                if(pickup.isValid()) {
                    // A pickup form that fails validation is dropped without notice. The modal
                    // still closes, and the previous pickup address stays as it was.
                    pickUpAddressCurrent = pickup.toAddress(pickUpAddressCurrent)
                    onPickupAddressChange(pickUpAddressCurrent)
                }
                if(deliveryAddress != null && deliveryAddress.isValid()) {
                    // Delivery is applied only when the modal returned a delivery form and that
                    // form is valid. A null form, as when no delivery section was shown, leaves
                    // the delivery address unchanged.
                    deliveryAddressCurrent = deliveryAddress.toAddress(deliveryAddressCurrent)
                    onDeliveryAddressChange(deliveryAddressCurrent)
                }
                showCollectDeliverModal = false
            },
            onCloseClick = {
                showCollectDeliverModal = false
            },
        )
    }

    // The rows receive the local copies, not the parameters, so a saved edit shows without a round
    // trip through the caller.
    AddressSelectionContent(
        modifier = modifier,
        type = type,
        mobilityOptionId = mobilityOptionId,
        pickUpAddressTitle = pickUpAddressTitle,
        deliveryAddressEnable = deliveryAddressEnable,
        pickUpAddress = pickUpAddressCurrent,
        deliveryAddress = deliveryAddressCurrent,
        onClickDeliverAddressToggle = onClickDeliverAddressToggle,
        onChangePickUpAddress = {
            showCollectDeliverModal = true
        },
        onChangeDeliverAddress = {
            showCollectDeliverModal = true
        },
    )
}

/**
 * Stateless layout that picks the row group to draw for the address type. The String passed to the
 * change callbacks is the mobility option id. The callbacks given by AddressSelectionSection
 * ignore it.
 */
@Composable
private fun AddressSelectionContent(
    modifier: Modifier,
    type: MobilityOptionAddressDomainType,
    mobilityOptionId: String,
    pickUpAddressTitle: String,
    deliveryAddressEnable: Boolean,
    pickUpAddress: MobilityOptionAddress?,
    deliveryAddress: MobilityOptionAddress?,
    onClickDeliverAddressToggle: (String, Boolean) -> Unit,
    onChangePickUpAddress: (String) -> Unit,
    onChangeDeliverAddress: (String) -> Unit
) {
    // The column keeps its background, top padding and test tag even for the None type, so an
    // empty strip is still laid out.
    Column(
        modifier = modifier
            .background(color = AppTheme.colors.surface1)
            .padding(top = AppTheme.dimensions.paddingBig)
            .fillMaxWidth()
            .testingId("mobility_options_address_section"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An exhaustive `when` over the type, so adding an enum value forces a branch here.
        when (type) {
            MobilityOptionAddressDomainType.PickUpAndDeliver -> {
                PickUpAndDeliverSection(
                    mobilityOptionId = mobilityOptionId,
                    deliveryAddressEnable = deliveryAddressEnable,
                    pickUpAddressTitle = pickUpAddressTitle,
                    pickUpAddress = pickUpAddress,
                    deliveryAddress = deliveryAddress,
                    onClickDeliverAddressToggle = onClickDeliverAddressToggle,
                    onChangePickUpAddress = onChangePickUpAddress,
                    onChangeDeliverAddress = onChangeDeliverAddress,
                )
            }

            MobilityOptionAddressDomainType.PickUp -> {
                PickUpSection(
                    mobilityOptionId = mobilityOptionId,
                    pickUpAddressTitle = pickUpAddressTitle,
                    address = pickUpAddress,
                    onChangePickUpAddress = onChangePickUpAddress
                )
            }

            // A fresh Modifier is passed instead of the caller's, because the caller's modifier is
            // already applied to the enclosing column.
            MobilityOptionAddressDomainType.Deliver -> {
                DeliverSection(
                    modifier = Modifier,
                    mobilityOptionId = mobilityOptionId,
                    address = deliveryAddress,
                    onChangeDeliverAddress = onChangeDeliverAddress
                )
            }

            MobilityOptionAddressDomainType.None -> {
                // No address section
            }
        }
    }
}

/**
 * One pickup row: a secondary-coloured title, the address or a placeholder on a single line, and a
 * trailing add or edit icon that reports a change request with the mobility option id.
 */
@Composable
fun PickUpSection(
    modifier: Modifier = Modifier,
    mobilityOptionId: String,
    pickUpAddressTitle: String,
    address: MobilityOptionAddress?,
    onChangePickUpAddress: (String) -> Unit
) {
    // The scope is tied to this composable, so a launched callback is cancelled if the row leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // UpdatedState makes sure that the most up to date function value is used
    val onChangeState by rememberUpdatedState(onChangePickUpAddress)

    // Read once per recomposition and reused by both text lines.
    val spacingSmall = AppTheme.dimensions.paddingSmall
    val spacingDefault = AppTheme.dimensions.paddingDefault

    Row(
        modifier = modifier
            .background(color = AppTheme.colors.surface1)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the text take all the width left after the icon, which keeps the icon at
        // the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = spacingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Body1(
                text = pickUpAddressTitle,
                modifier = Modifier
                    .padding(end = spacingDefault, bottom = spacingSmall)
                    .testingId("mobility_options_pick_up_address_label"),
                color = AppTheme.colors.textSecondary,
            )
            // A null address or a null or empty formatted address shows the placeholder. For
            // example, formattedAddress "" gives the "please enter your address" text, not an
            // empty line.
            Body1(
                text = address?.formattedAddress?.ifEmpty {
                    stringResource(R.string.mystar_leafpage_oab_mobility_options_card_please_enter_your_address_label)
                } ?: stringResource(R.string.mystar_leafpage_oab_mobility_options_card_please_enter_your_address_label),
                modifier = Modifier
                    .padding(end = AppTheme.dimensions.paddingDefault)
                    .testingId("mobility_options_pick_up_address_value"),
                maxLines = ADDRESS_MAX_LINES,
                overflow = TextOverflow.Ellipsis,
                color = AppTheme.colors.textPrimary,
            )
        }
        // Remembered so the same interaction source survives recomposition. Passing it with a null
        // indication removes the ripple on the icon.
        val interactionSource = remember { MutableInteractionSource() }

        // The icon is sized with the theme's large padding value, not an icon size token.
        Icon(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(AppTheme.dimensions.paddingLarge)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    // The callback runs inside a coroutine on the main dispatcher of the
                    // composition scope, so it runs after the click handler returns and not inside
                    // it.
                    coroutineScope.launch {
                        onChangeState(mobilityOptionId)
                    }
                }
                .testingId("mobility_options_change_pick_up_address_button"),
            painter = painterResource(if(!address?.formattedAddress.isNullOrEmpty()) R.drawable.ic_booking_edit else R.drawable.ic_add_filled),
            contentDescription = null,
            tint = AppTheme.colors.accentPrimary,
        )
    }
}

/**
 * Same layout as PickUpSection, but the title is a fixed "delivery address" string instead of a
 * caller-provided one, and it has its own test tags.
 */
@Composable
fun DeliverSection(
    modifier: Modifier = Modifier,
    mobilityOptionId: String,
    address: MobilityOptionAddress?,
    onChangeDeliverAddress: (String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // UpdatedState makes sure that the most up to date function value is used
    val onChangeState by rememberUpdatedState(onChangeDeliverAddress)

    val spacingSmall = AppTheme.dimensions.paddingSmall
    val spacingDefault = AppTheme.dimensions.paddingDefault

    Row(
        modifier = modifier
            .background(color = AppTheme.colors.surface1)
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = spacingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Body1(
                text = stringResource(R.string.mystar_leafpage_oab_mobility_options_card_delivery_address_label),
                color = AppTheme.colors.textSecondary,
                modifier = Modifier
                    .padding(end = spacingDefault, bottom = spacingSmall)
                    .testingId("mobility_options_change_deliver_address_label")
            )
            // Same fallback as the pickup row: null or empty formatted text shows the placeholder.
            Body1(
                text = address?.formattedAddress?.ifEmpty {
                    stringResource(R.string.mystar_leafpage_oab_mobility_options_card_please_enter_your_address_label)
                } ?: stringResource(R.string.mystar_leafpage_oab_mobility_options_card_please_enter_your_address_label),
                maxLines = ADDRESS_MAX_LINES,
                overflow = TextOverflow.Ellipsis,
                color = AppTheme.colors.textPrimary,
                modifier = Modifier
                    .padding(end = AppTheme.dimensions.paddingDefault)
                    .testingId("mobility_options_change_deliver_address_value")
            )
        }
        val interactionSource = remember { MutableInteractionSource() }

        // The icon choice follows the same rule as the text: edit when a non-empty formatted
        // address exists, add otherwise.
        Icon(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(AppTheme.dimensions.paddingLarge)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    coroutineScope.launch {
                        onChangeState(mobilityOptionId)
                    }
                }
                .testingId("mobility_options_change_deliver_address_button"),
            painter = painterResource(if(!address?.formattedAddress.isNullOrEmpty()) R.drawable.ic_booking_edit else R.drawable.ic_add_filled),
            contentDescription = null,
            tint = AppTheme.colors.accentPrimary,
        )
    }
}

/**
 * Draws the pickup row, then the delivery row if enabled, then a divider and a switch that turns
 * the delivery row on or off. The switch is controlled: it shows `deliveryAddressEnable` and only
 * reports the new value, so it flips only when the caller passes the updated flag back.
 */
@Composable
fun PickUpAndDeliverSection(
    modifier: Modifier = Modifier,
    mobilityOptionId: String,
    deliveryAddressEnable: Boolean,
    pickUpAddressTitle: String,
    pickUpAddress: MobilityOptionAddress? = null,
    deliveryAddress: MobilityOptionAddress? = null,
    onClickDeliverAddressToggle: (String, Boolean) -> Unit,
    onChangePickUpAddress: (String) -> Unit,
    onChangeDeliverAddress: (String) -> Unit
) {
    //pickup section
    PickUpSection(
        mobilityOptionId = mobilityOptionId,
        pickUpAddressTitle = pickUpAddressTitle,
        address = pickUpAddress,
        onChangePickUpAddress = onChangePickUpAddress
    )

    // The upper divider appears and disappears at once, while the delivery row below it animates
    // in and out.
    if (deliveryAddressEnable) {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppTheme.dimensions.paddingSmall,
                    bottom = AppTheme.dimensions.paddingMedium
                ),
            thickness = AppTheme.dimensions.expandableListDividerHeight,
            color = AppTheme.colors.grey3,
        )
    }

    // The enter animation combines a slide with a height expansion. The exit only shrinks the
    // height, so the content below moves up smoothly.
    AnimatedVisibility(
        visible = deliveryAddressEnable,
        enter = slideInVertically() + expandVertically(),
        exit = shrinkVertically()
    ) {
        //deliver section
        DeliverSection(
            modifier = modifier,
            mobilityOptionId = mobilityOptionId,
            address = deliveryAddress,
            onChangeDeliverAddress = onChangeDeliverAddress
        )
    }

    // This divider is always drawn, separating the address rows from the switch row.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = AppTheme.dimensions.paddingSmall,
                bottom = AppTheme.dimensions.paddingDefault
            ),
        thickness = AppTheme.dimensions.expandableListDividerHeight,
        color = AppTheme.colors.grey3,
    )

    // The caller's modifier is used here as well as on the delivery row.
    Row(
        modifier
            .background(color = AppTheme.colors.surface1)
            .fillMaxWidth()
            .padding(bottom = AppTheme.dimensions.paddingSmall)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body1(
            text = stringResource(id = R.string.mystar_leafpage_oab_mobility_options_card_use_different_delivery_address_label),
            modifier = Modifier
                .weight(1f)
                .testingId("mobility_options_enable_deliver_address_switch_label"),
            color = AppTheme.colors.textPrimary,
        )

        // Reports the mobility option id together with the requested checked state. For example,
        // tapping while unchecked calls the callback with (id, true).
        MBSwitch(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .testingId("mobility_options_enable_deliver_address_switch"),
            checked = deliveryAddressEnable,
            onCheckedChange = { onClickDeliverAddressToggle(mobilityOptionId, it) },
        )
    }
}

/**
 * Picks a specific title for single-section modals. The combined type and None share the generic
 * title, since the modal is only opened from rows that None never draws.
 */
private fun getCollectDeliveryModalTitle(context: Context, addressesType: MobilityOptionAddressDomainType): String {
    return when (addressesType) {
        MobilityOptionAddressDomainType.Deliver -> {
            context.getString(R.string.mystar_leafpage_oab_mobility_options_collect_deliver_modal_delivery_title)
        }
        MobilityOptionAddressDomainType.PickUp -> {
            context.getString(R.string.mystar_leafpage_oab_mobility_options_collect_deliver_modal_pick_up_title)
        }
        MobilityOptionAddressDomainType.PickUpAndDeliver,
        MobilityOptionAddressDomainType.None -> {
            context.getString(R.string.mystar_leafpage_oab_mobility_options_collect_deliver_modal_title)
        }
    }
}

/**
 * An address that fails `isValid` becomes an empty form, so the modal opens blank instead of
 * showing partial data. Otherwise each field is copied, and a null field becomes an empty string.
 * `number` maps to houseNumber and `postalCode` to zipCode.
 */
private fun MobilityOptionAddress?.toFormState(): CollectDeliverFormState {
    return if (!isValid()) {
        CollectDeliverFormState()
    } else {
        CollectDeliverFormState(this?.street ?: "", this?.houseNumber ?: "", this?.zipCode ?: "", this?.city ?: "")
    }
}

/**
 * Copying `current` keeps any address fields the form does not edit. Without a current address, a
 * new one is built from the four form fields alone.
 */
private fun CollectDeliverFormState.toAddress(current: MobilityOptionAddress?): MobilityOptionAddress {
    val address = current?.copy(
        street = this.street,
        houseNumber = this.number,
        zipCode = this.postalCode,
        city = this.city,
    ) ?: MobilityOptionAddress(
        street = this.street,
        houseNumber = this.number,
        zipCode = this.postalCode,
        city = this.city,
    )
    // The formatted text is recomputed from the updated fields in a second step. Otherwise a
    // copied address would keep the old formattedAddress, and the rows would show stale text.
    return address.copy(formattedAddress = address.formatAddress())
}

/**
 * Address lines are limited to one line and cut with an ellipsis.
 */
internal const val ADDRESS_MAX_LINES = 1

/**
 * Preview of the combined pickup-and-deliver layout with addresses from the parameter provider.
 * The callbacks are no-ops, so the switch never changes and a saved modal updates only the local
 * copies.
 */
@MyStarPreview
@Composable
private fun CollectAndDeliverSectionPreview(
    @PreviewParameter(MobilityOptionAddressParameterProvider::class) previewObject: MobilityCardPreviewObject,
) {
    AppTheme {
        AddressSelectionSection(
            modifier = Modifier,
            mobilityOptionId = previewObject.mobilityOption.id,
            type = MobilityOptionAddressDomainType.PickUpAndDeliver,
            deliveryAddressEnable = previewObject.isDeliveryAddressEnable,
            pickUpAddressTitle = previewObject.pickUpAddressTitle,
            pickUpAddress = previewObject.pickUpAddress?.toDomainObject(),
            deliveryAddress = previewObject.deliveryAddress?.toDomainObject(),
            onUseDifferentAddress = {},
            onClickDeliverAddressToggle = { _, _ -> },
            onPickupAddressChange = {},
            onDeliveryAddressChange = {},
        )
    }
}
