package com.ixtatia.mbuikit.components.dialogfragments.buttons

/**
 * How a dialog button looks; the same styles as the design kit's dialogs.
 */
typealias DialogButtonStyle = com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle
