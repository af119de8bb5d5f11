package com.ixtatia.mycar.screen.leafpage.shared.components

/**
 * The save and discard actions that a leaf page shows while its settings have unsaved changes.
 */
data class PositiveNegativeAction(
    val positiveAction: () -> Unit,
    val negativeAction: () -> Unit
)
