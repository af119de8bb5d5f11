/*
 * Bundles a button's label, enabled state, style, optional icon, loading flags, size and click
 * handler into one value, with defaults for everything except text and onClick.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle

data class MBButtonProperties(
    val text: String,
    val enabled: Boolean = true,
    val buttonStyle: MBCommonButtonStyle = MBCommonButtonStyle(),
    val icon: MBIcon? = null,
    val isProcessing: Boolean = false,
    val showTextWithLoader: Boolean = false,
    val displaySize: DisplaySize = DisplaySize.DEFAULT,
    val onClick: () -> Unit
)
