package com.ixtatia.mycar.screen.utils

import androidx.compose.ui.tooling.preview.PreviewLightDark

/**
 * The app's preview of a composable: light and dark theme.
 */
@PreviewLightDark
annotation class MyStarPreview
