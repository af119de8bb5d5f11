package com.ixtatia.mbidentityproviderkit.ui.scanner

import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScanScreenState

/**
 * All properties are vals, so updating the screen needs a new copy.
 */
internal data class ScannerScreenUiState(
    val title: String,
    val scanTitleText: String,
    val scanModeHeaderVisible: Boolean,
    val isUploadSuccessful: Boolean,
    val currentScreenState: ScanScreenState,
)
