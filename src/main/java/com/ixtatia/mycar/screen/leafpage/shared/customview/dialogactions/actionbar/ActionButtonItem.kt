/*
 * Pairs an ActionButtonConfig with a TextView that may be null, as one immutable value.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import android.widget.TextView
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig

data class ActionButtonItem(
        val view: TextView?,
        val actionButtonConfig: ActionButtonConfig
)
