package com.ixtatia.mycar.screen.mystarview

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp

/**
 * The texts, icon and button actions of a [MyStarDialogWithIcon]; a part left null is not shown.
 */
data class DialogContentWithIcon(
    val title: String,
    val description: String?,
    val secondaryDescription: String?,
    @DrawableRes val icon: Int?,
    val primaryButtonText: String?,
    val primaryButtonCallback: (() -> Unit)?,
    val secondaryButtonText: String?,
    val secondaryButtonCallback: (() -> Unit)?,
    val iconDescriptionSize: Dp,
)
