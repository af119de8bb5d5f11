/*
 * Holds two shadow elevation levels, read through MBIdentityKitTheme.elevation.
 */
package com.ixtatia.mbidentityproviderkit.theme

import androidx.compose.ui.unit.dp

class Elevation {
    val medium = 5.dp
    val high = 12.dp
}
