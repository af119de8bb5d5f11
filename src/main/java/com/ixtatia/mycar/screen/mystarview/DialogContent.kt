package com.ixtatia.mycar.screen.mystarview

/**
 * The texts and button actions of a [MyStarDialog]; the secondary button shows only with its text.
 */
data class DialogContent(
    val title: String,
    val description: String?,
    val primaryButtonText: String,
    val primaryButtonCallback: () -> Unit,
    val secondaryButtonText: String? = null,
    val secondaryButtonCallback: (() -> Unit)? = null,
)
