/*
 * Holds the state of the windows leaf page: the window data, an optional status line, the header
 * type, an optional legal info dialog, and the popup state.
 */
package com.ixtatia.mycar.screen.leafpage.window

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderType
import com.ixtatia.mycar.screen.shared.legalinfodialog.LegalInfoDialogViewState

/**
 * Only statusLineConfig and leafPageHeaderType have defaults, so callers must pass uiWindows and
 * legalInfoDialogViewState, even when null.
 */
data class WindowsViewState(
        val uiWindows: UIWindows?,
        val statusLineConfig: StatusLineConfig? = null,
        val leafPageHeaderType: LeafPageHeaderType = LeafPageHeaderType.CLOSE_BUTTON,
        val legalInfoDialogViewState: LegalInfoDialogViewState?,
        val windowsPopupState: WindowsPopupState
)
