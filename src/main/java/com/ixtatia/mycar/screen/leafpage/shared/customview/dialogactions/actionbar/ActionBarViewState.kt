/*
 * Immutable snapshot of the action bar: its visibility, an optional selected button config, and a
 * State.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig

data class ActionBarViewState (
    val visibility:Boolean,
    val selectedActionButtonConfig: ActionButtonConfig?,
    val actionButtonState: State
)
