/*
 * Shows a modal bottom sheet with address forms for collect and deliver mobility options. The
 * sheet keeps its own copies of the pick-up and delivery forms and of the switch flag, and edits
 * change only those copies. The confirm button hands them to collectDeliverSave. Dismiss and
 * cancel run collectDeliverDismissSheet and collectDeliverCancelSheet with the sheet state and
 * onCloseClick. All three helpers are launched in the composable's coroutine scope.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.branovex.mbuidesignkit.widgets.switches.MBSwitch
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionAddressDomainType
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import kotlinx.coroutines.launch

/**
 * The bottom sheet where the customer enters the pick-up address, the delivery address or both
 * ([sectionsToShow]). With [showSameLocationSwitch] a switch offers a delivery address different
 * from the pick-up one. Saving hands the forms to [onSaveClick] (the delivery form only when a
 * delivery address is asked for); cancelling or dismissing hides the sheet, then calls [onCloseClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CollectDeliverModal(
    title: String,
    showSameLocationSwitch: Boolean,
    sectionsToShow: MobilityOptionAddressDomainType,
    pickUpAddress: CollectDeliverFormState,
    deliveryAddress: CollectDeliverFormState,
    onUseDifferentAddressChange: (Boolean) -> Unit,
    onSaveClick: (CollectDeliverFormState, CollectDeliverFormState?) -> Unit,
    onCloseClick: () -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet at full height, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope belongs to this composition; the dismiss, save and cancel helpers are launched in
    // it.
    val coroutineScope = rememberCoroutineScope()
    // remember has no key, so it captures pickUpAddress only on first composition; later values of
    // the parameter do not replace the sheet's edits.
    val collectForm = remember { mutableStateOf(pickUpAddress) }
    // The delivery form copy follows the same rule: deliveryAddress is read once.
    val deliverForm = remember { mutableStateOf(deliveryAddress) }
    // It starts equal to showSameLocationSwitch, so a shown switch starts on and the delivery form
    // is open at first; when the switch is hidden, the flag stays false and is only read together
    // with it.
    var useDifferentAddress by remember { mutableStateOf(showSameLocationSwitch) }

    // A swipe down or a tap outside ends up here, through the same helper pattern as cancel.
    ModalBottomSheet(
        onDismissRequest = { coroutineScope.launch { collectDeliverDismissSheet(sheetState, onCloseClick) } },
        sheetState = sheetState,
        containerColor = AppTheme.colors.surface1,
    ) {
        // The column scrolls, so both forms and the buttons stay reachable on short screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.dimensions.paddingDefault),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault),
        ) {
            CollectDeliverFormHeader(title)
            // The pick-up form shows for None, PickUp and PickUpAndDeliver; only Deliver hides it.
            if (sectionsToShow != MobilityOptionAddressDomainType.Deliver) {
                CollectDeliverForm(
                    header = stringResource(R.string.mystar_leafpage_oab_mobility_options_card_collect_address_label),
                    state = collectForm.value,
                    onFormChange = { collectForm.value = it },
                )
            }
            // The switch row depends only on showSameLocationSwitch, not on sectionsToShow.
            if (showSameLocationSwitch) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Body1(
                        text = stringResource(R.string.mystar_leafpage_oab_mobility_options_card_use_different_delivery_address_label),
                        modifier = Modifier.weight(1f),
                    )
                    // The local flag changes first so that the delivery form appears at once; then
                    // the caller is told.
                    MBSwitch(
                        checked = useDifferentAddress,
                        onCheckedChange = {
                            useDifferentAddress = it
                            onUseDifferentAddressChange(it)
                        },
                    )
                }
            }
            // Deliver always shows this form. PickUp with the switch shown and on also shows it.
            // PickUpAndDeliver with no switch shows only the pick-up form.
            if (sectionsToShow == MobilityOptionAddressDomainType.Deliver || (showSameLocationSwitch && useDifferentAddress)) {
                CollectDeliverForm(
                    header = stringResource(R.string.mystar_leafpage_oab_mobility_options_card_delivery_address_label),
                    state = deliverForm.value,
                    onFormChange = { deliverForm.value = it },
                )
            }
            // Saving reads the two forms at the time of the tap.
            MyStarPrimaryButton(
                text = stringResource(R.string.mystar_generic_confirm),
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The flag passed here is the same condition that shows the delivery form, and
                // sectionsToShow is passed with it; the forms are passed as state holders.
                coroutineScope.launch {
                    collectDeliverSave(
                        onSaveClick,
                        collectForm,
                        deliverForm,
                        showSameLocationSwitch && useDifferentAddress,
                        sectionsToShow,
                    )
                }
            }
            // Cancel mirrors dismissal but calls its own helper.
            MyStarSecondaryButton(
                text = stringResource(R.string.mystar_generic_cancel),
                modifier = Modifier.fillMaxWidth(),
            ) {
                // onCloseClick is passed on to the suspend helper rather than called here.
                coroutineScope.launch { collectDeliverCancelSheet(sheetState, onCloseClick) }
            }
        }
    }
}
