/*
 * Immutable snapshot of the action bar: visibility, an optional selected button configuration, and
 * the button's State.
 */
package com.ixtatia.mycar.screen.leafpage.window

import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig

data class ActionBarViewState(
    val visibility: Boolean,
    val selectedActionButtonConfig: ActionButtonConfig?,
    val actionButtonState: State
)
