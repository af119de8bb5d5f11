/*
 * Fixed dp sizes for images and section padding on battery screens.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.compose.ui.unit.dp

object Dimensions {
    val imageHeightLarge = 236.dp
    val imageHeightBig = 212.dp

    val sectionPaddingBig = 18.dp
    val sectionPaddingLarge = 20.dp
}
