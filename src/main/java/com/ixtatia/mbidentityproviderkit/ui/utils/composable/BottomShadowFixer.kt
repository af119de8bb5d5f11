/*
 * Places an empty text element, showing nothing, into the composition.
 */
package com.ixtatia.mbidentityproviderkit.ui.utils.composable

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable

@Composable
internal fun BottomShadowFixer() {
    BasicText(text = "")
}
