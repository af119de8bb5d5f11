/*
 * Builds the body of a modal bottom sheet that shows ReadMoreContent. It wraps the caller's cancel
 * callback so the sheet is animated closed before that callback runs.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReadMoreSheetContent(
    private val modalTitle: String,
    private val description: String,
    private val isSubLeafPage: Boolean,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SheetState,
    private val onCancel: () -> Unit,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(modalBottomSheetScope: ColumnScope) {
        // hide() suspends until the hide animation finishes, so it runs in coroutineScope, and
        // onCancel is called only after it.
        val onClose: () -> Unit = {
            coroutineScope.launch {
                sheetState.hide()
                onCancel()
            }
        }
        ReadMoreContent(
            modalTitle = modalTitle,
            description = description,
            isSubLeafPage = isSubLeafPage,
            onCancel = onClose,
        )
    }
}
