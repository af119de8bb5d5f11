package com.ixtatia.sdk.ecommerce.ui.theme

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable

/** The ripple of the shop's clickable cards and cells: the theme's primary text colour. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun mercedesRippleConfiguration(): RippleConfiguration =
    RippleConfiguration(color = EcomThemeProvider.colorScheme.textPrimary)
