/*
 * Suspending action that waits for the bottom sheet to finish hiding before it calls onCancel.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.material3.SheetState

class HideSheetAndCancel(
    private val sheetState: SheetState,
    private val onCancel: () -> Unit,
) {
    suspend operator fun invoke() {
        sheetState.hide()
        onCancel()
    }
}
