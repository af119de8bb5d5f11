/*
 * Each helper reads or writes one Compose state. A read made during composition subscribes the
 * calling composable, so it recomposes when that state changes, and a write to a dialog flag
 * recomposes every composable that read the flag.
 */
package com.ixtatia.mbsupportkit.ui.screens.compose

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// The contact form's reads and writes of its states (the model's flows and its own dialog flags).

internal fun messageTextOf(messageText: State<String>): String = messageText.value

/**
 * The flag comes from the showError state, so the limit counts as reached exactly while that error
 * shows.
 */
internal fun isMessageLimitReached(showError: State<Boolean>): Boolean = showError.value

internal fun isVehicleSelectionVisible(vehicleSelectionVisible: State<Boolean>): Boolean = vehicleSelectionVisible.value

internal fun selectedCarModelText(selectedCarModel: State<String?>): String? = selectedCarModel.value

internal fun selectedDateText(selectedDate: State<String?>): String? = selectedDate.value

internal fun cacTimeText(cacTime: State<String?>): String? = cacTime.value

internal fun selectedImageList(selectedImages: State<List<Uri>>): List<Uri>? = selectedImages.value

internal fun isCarModelDialogVisible(dialogVisible: State<Boolean>): Boolean = dialogVisible.value

internal fun setCarModelDialogVisible(dialogVisible: MutableState<Boolean>, flag: Boolean) {
    dialogVisible.value = flag
}

internal fun isDateTimeDialogVisible(dialogVisible: State<Boolean>): Boolean = dialogVisible.value

internal fun setDateTimeDialogVisible(dialogVisible: MutableState<Boolean>, flag: Boolean) {
    dialogVisible.value = flag
}
