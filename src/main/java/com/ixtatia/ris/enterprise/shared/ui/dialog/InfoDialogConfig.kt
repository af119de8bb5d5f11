package com.ixtatia.ris.enterprise.shared.ui.dialog

/**
 * Open configuration class for simple informational dialogs
 */
open class InfoDialogConfig(
    open val title: String,
    val content: String? = null,
    open val buttonNegativeLabel: String? = null,
    open val buttonPositiveLabel: String? = null,
    open val onNegativeDismiss: ((Unit) -> Unit)? = null,
    open val onNeutralDismiss: ((Unit) -> Unit)? = null,
    open val onPositiveDismiss: ((Unit) -> Unit)? = null,
)
