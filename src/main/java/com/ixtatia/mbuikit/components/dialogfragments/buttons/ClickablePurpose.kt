package com.ixtatia.mbuikit.components.dialogfragments.buttons

/**
 * What a dialog button does; the same purposes as the design kit's dialogs.
 */
typealias ClickablePurpose = com.branovex.mbuidesignkit.components.dialogs.ClickablePurpose
