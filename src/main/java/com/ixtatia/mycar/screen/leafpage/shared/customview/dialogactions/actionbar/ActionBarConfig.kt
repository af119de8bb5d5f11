package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig

/**
 * The buttons of a command action bar and how they are shown.
 */
data class ActionBarConfig(
    val items: List<ActionButtonConfig>,
    val type: ButtonType = ButtonType.SLIDER
)
