package com.ixtatia.sdk.ecommerce.ui.pdp

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.customviews.StickyBottomButton
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests

/**
 * A Sticky Hint to update product selection option is used as bottom bar, with click listener.
 * The hint is only shown when [enabled] and the input mode is not keyboard.
 */
@Composable
internal fun OptionsHint(modifier: Modifier = Modifier,enabled : Boolean,onClick: () -> Unit = {}) {
    // The same key names the localized text and the UI test id. showHint is false in Keyboard
    // input mode even when enabled is true.
    StickyBottomButton(
        text = localizedText("variantOption_footer_button").value,
        modifier = modifier.addIdForUiTests("variantOption_footer_button"),
        visible = LocalInputModeManager.current.inputMode != InputMode.Keyboard && enabled,
        onClick = onClick
    )
}
