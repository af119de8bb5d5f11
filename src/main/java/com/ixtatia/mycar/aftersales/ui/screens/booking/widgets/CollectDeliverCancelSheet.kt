/*
 * Hides the sheet, suspending until hiding completes, and then calls onCancel.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.material3.SheetState

internal suspend fun collectDeliverCancelSheet(
    sheetState: SheetState,
    onCancel: () -> Unit,
) {
    sheetState.hide()
    onCancel()
}
