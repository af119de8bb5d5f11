/*
 * Holds a fixed sp font size for the spinner's text.
 */
package com.ixtatia.mbidentityproviderkit.theme

import androidx.compose.ui.unit.sp

class FontSize {
    val spinnerTextSize = 16.sp
}
