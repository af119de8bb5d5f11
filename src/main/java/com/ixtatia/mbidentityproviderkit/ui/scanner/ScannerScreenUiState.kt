/*
 * Immutable snapshot of what the scanner screen displays: toolbar and hint text, button
 * visibility, upload outcome and the current scan state.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner

import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScanScreenState

internal data class ScannerScreenUiState(
    val toolbarTitle: String,
    val hintText: String,
    val isButtonVisible: Boolean,
    val isUploadSuccessful: Boolean,
    val currentScreenState: ScanScreenState,
)
