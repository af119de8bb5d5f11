/*
 * Groups the row inputs so both primary button variants can render their content through one call.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK

internal class ButtonRowContent(
    private val buttonStyle: MBCommonButtonStyleSDK,
    private val text: String,
    private val icon: MBIcon?,
    private val isProcessing: Boolean,
    private val showTextWithLoader: Boolean,
) {

    @Composable
    operator fun invoke() {
        // The inputs are forwarded unchanged to `ShowButtonContent`.
        ShowButtonContent(buttonStyle, text, icon, isProcessing, showTextWithLoader)
    }
}
