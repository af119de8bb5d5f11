package com.ixtatia.mbsupportkit.ui.screens.compose

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.model.SupportVehicle
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import com.ixtatia.mbsupportkit.utils.SupportUtils
import com.ixtatia.mbsupportkit.utils.getDeleteImageIcon
import com.ixtatia.mbsupportkit.utils.uploadImageIcon
import com.branovex.mbuidesignkit.components.cells.MBOneLineCell
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3

@Composable
private fun CarModelDialog(
    onDismiss: () -> Unit,
    onCarSelected: (String) -> Unit,
    model: SupportContactUsViewModel
) {

    // Starts as an empty list until the LiveData first emits.
    val carList = model.vehicleOptionList.observeAsState(listOf())

    // Selection is held locally, seeded from the view model, so Cancel discards it; it is
    // committed only by the OK button.
    val selectedCarIndex =
        remember { mutableIntStateOf(model.selectedCarChoice) }

    val newImageByte = model.newImageByte.collectAsState()

    MBDialogBuilder(onDismiss)
        .setTitle(stringResource(id = R.string.rssm_contact_us_car_model))

        .setPositiveButton(
            "car_model_dialog_ok_button",
            stringResource(id = R.string.rssm_global_ok),
            onClick = remember(model, onCarSelected, carList) {
                {
                    // selectedCarIndex is not a key because the same state object is read at click
                    // time, so the latest pick is always used.
                    onCarModelConfirmed(model = model, onCarSelected = onCarSelected, carList = carList, selectedCarIndex = selectedCarIndex)
                }
            })
        .setNegativeButton(
            "car_model_dialog_cancel_button",
            stringResource(id = R.string.rssm_gobal_cancel),
            onClick = onDismiss
        )
        .inflateLayoutBelowMessage {

            // The remembered setter keeps one lambda across recompositions; it writes to the same
            // state the OK button reads.
            CarSelectionList(
                carModelList(carList),
                newImageByte.value,
                currentCarIndex(selectedCarIndex),
                remember { { car -> setCarIndex(selectedCarIndex, car) } }
            )
        }
        .Show()
}

private fun currentCarIndex(selectedCarIndex: MutableIntState): Int {
    return selectedCarIndex.intValue
}

private fun setCarIndex(selectedCarIndex: MutableIntState, car: Int) {
    selectedCarIndex.intValue = car
}

private fun onCarModelConfirmed(
    model: SupportContactUsViewModel, onCarSelected: (String) -> Unit, carList: State<List<SupportVehicle>>,
    selectedCarIndex: MutableIntState
) {
    // The view model gets the index before the caller gets the plate, so both refer to the same
    // selection.
    model.onCarSelection(currentCarIndex(selectedCarIndex))
    // The index must lie within the current list; an empty list or a stale index throws
    // IndexOutOfBoundsException.
    onCarSelected(carModelList(carList)[currentCarIndex(selectedCarIndex)].licensePlate)
}

private fun carModelList(carList: State<List<SupportVehicle>>) = carList.value

@Composable
fun AdditionalInfoDialog(
    onDismiss: () -> Unit
) {
    MBDialogBuilder(onDismiss)
        .setTitle(stringResource(id = R.string.rssm_global_data_hint_title))
        .setPositiveButton(
            "additional_info_dialog_ok_button",
            stringResource(id = R.string.rssm_global_ok),
            onClick = onDismiss
        )
        .inflateLayoutBelowMessage {
            Text(
                text = stringResource(id = R.string.rssm_fileupload_message),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MBUnit_x2, bottom = MBUnit_x3 * 2),
            )
        }
        .Show()
}

@Composable
fun DisplayCustomerImages(
    mImageUriList: List<Uri>?,
    onRemoveImage: (Uri) -> Unit,
    context: Context
) {
    Column(
        modifier = Modifier.padding(
            bottom = MBUnit_x3
        )
    ) {
        // A null list shows an empty column. Uris whose file name is null are skipped but still
        // use up an index, so tags can have gaps: if the second of three has no name, tags end in
        // 0 and 2.
        mImageUriList?.forEachIndexed { index, imageUri ->
            SupportUtils.getFileName(context, imageUri)?.let { fileName ->
                MBOneLineCell(
                    modifier = Modifier.testTag("user_uploaded_image_item$index"),
                    text = fileName,
                    leadingContent = uploadImageIcon,
                    trailingContent = getDeleteImageIcon(
                        modifier = Modifier.clickable {
                            // Removal is by Uri, not by position.
                            onRemoveImage(imageUri)
                        }
                    )
                )
            }
        }
    }
}
