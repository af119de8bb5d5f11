/*
 * Wraps the design kit's MBCheckBox as a Compose function with defaults, passing every argument
 * through unchanged.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.widgets.checkboxes.CheckboxIconType
import com.branovex.mbuidesignkit.widgets.checkboxes.MBCheckBox

/**
 * Arguments go to MBCheckBox by position, so any reordering here can silently swap same-typed
 * values such as the Booleans.
 */
@Composable
fun DesignKitCheckBox(
    modifier: Modifier = Modifier,
    text: String? = null,
    checked: Boolean = false,
    enabled: Boolean = true,
    clickable: Boolean = true,
    callback: (Boolean) -> Unit,
    iconType: CheckboxIconType = CheckboxIconType.CHECK,
    error: Boolean = false,
    errorText: String? = null,
    required: Boolean = false,
) = MBCheckBox(modifier, text, checked, enabled, clickable, callback, iconType, error, errorText, required)
