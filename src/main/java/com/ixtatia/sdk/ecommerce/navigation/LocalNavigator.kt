package com.ixtatia.sdk.ecommerce.navigation

import androidx.compose.runtime.staticCompositionLocalOf

/** The [Navigator] of the shop's UI, provided by its entry composable. */
internal val LocalNavigator = staticCompositionLocalOf<Navigator> { error("No Navigator provided") }
