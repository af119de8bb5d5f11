package com.ixtatia.mbidentityproviderkit.ui.scanner

import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioError
import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScannerEvent

/** What the scanner activity handles once: an error, the end of the journey, or an event of the scan itself. */
internal sealed class ScannerScreenUiEvent {
    data class Error(val error: MBJumioError) : ScannerScreenUiEvent()
    data object Finish : ScannerScreenUiEvent()
    data object Later : ScannerScreenUiEvent()
    data object Retry : ScannerScreenUiEvent()
    data class Scan(val scanEvent: ScannerEvent) : ScannerScreenUiEvent()
}
