@file:JvmName("OabConfigKt")

package com.ixtatia.mycar.aftersales.ui.screens.booking

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Composition local providing the oab config.
 */
val LocalOabConfig: ProvidableCompositionLocal<OabConfig> = staticCompositionLocalOf { OabConfig() }
