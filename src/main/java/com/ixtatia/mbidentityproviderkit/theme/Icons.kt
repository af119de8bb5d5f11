/*
 * Holds the default icon size, read through MBIdentityKitTheme.icons.
 */
package com.ixtatia.mbidentityproviderkit.theme

import androidx.compose.ui.unit.dp

class Icons {
    val sizeDefault = 28.dp
}
