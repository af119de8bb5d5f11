package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig

/**
 * Told which button of a command action bar was chosen.
 */
interface SlideCallback {
    fun onActionButtonSelected(config: ActionButtonConfig)
}
