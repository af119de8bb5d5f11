/*
 * Immutable button description; the defaults make it a primary button without a warning symbol.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

data class ActionButtonState(
    val title: Int,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val loading: Boolean,
    val isPrimaryButton: Boolean = true,
    val precedeWithWarningSymbol: Boolean = false
)
