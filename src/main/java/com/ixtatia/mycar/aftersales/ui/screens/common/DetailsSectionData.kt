/*
 * Immutable holder of resource ids for a details section's icon, title and optional description.
 */
package com.ixtatia.mycar.aftersales.ui.screens.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

@Immutable
data class DetailsSectionData(
    @DrawableRes
    val icon: Int,
    @StringRes
    val title: Int,
    @StringRes
    val description: Int? = null,
)
