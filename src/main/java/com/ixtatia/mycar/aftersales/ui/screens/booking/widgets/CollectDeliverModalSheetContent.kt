/*
 * Renders the collect-and-deliver address sheet by passing CollectDeliverAddressContent the
 * current values of two MutableState form holders, plus callbacks that write edits back into those
 * holders. Cancel and save each launch a coroutine in the caller's coroutineScope. Cancel passes
 * sheetState and onCancel to hideSheetAndCancel. Save passes onSave, both holders, the
 * different-address flag and addressesType to saveCollectDeliver.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionAddressDomainType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns collectForm and deliverForm, and this function only reads and assigns their
 * value, so the caller sees each edit made in the sheet.
 */
@Composable
@Suppress("LongParameterList")
internal fun ColumnScope.CollectDeliverModalSheetContent(
    modalTitle: String,
    isDifferentDeliveryAddressEnable: Boolean,
    addressesType: MobilityOptionAddressDomainType?,
    onUseDifferentAddress: (Boolean) -> Unit,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onCancel: () -> Unit,
    onSave: (CollectDeliverFormState?, CollectDeliverFormState?) -> Unit,
    collectForm: MutableState<CollectDeliverFormState?>,
    deliverForm: MutableState<CollectDeliverFormState?>,
) {
    // The form-change lambdas are remembered without keys, so they keep writing to the holders
    // captured at first composition. Save receives the holders themselves, so saveCollectDeliver
    // reads the forms as they are when it runs.
    CollectDeliverAddressContent(
        modalTitle = modalTitle,
        isDifferentDeliveryAddressEnable = isDifferentDeliveryAddressEnable,
        addressesType = addressesType,
        collectForm = collectForm.value,
        deliverForm = deliverForm.value,
        onUseDifferentAddress = onUseDifferentAddress,
        onCollectFormChange = remember {
            { form -> collectForm.value = form }
        },
        onDeliverFormChange = remember {
            { form -> deliverForm.value = form }
        },
        onCancelClick = remember(coroutineScope, sheetState, onCancel) {
            { coroutineScope.launch { hideSheetAndCancel(sheetState, onCancel) } }
        },
        onSaveClick = remember(coroutineScope, onSave, isDifferentDeliveryAddressEnable, addressesType) {
            { coroutineScope.launch { saveCollectDeliver(onSave, collectForm, deliverForm, isDifferentDeliveryAddressEnable, addressesType) } }
        },
    )
}
