/*
 * Holds a composable lambda that draws one fixed DesignKitText line padded 16 dp on every side,
 * with no state or inputs.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText

internal val optionsCardAdText =
    @Composable {
        DesignKitText(text = "Hier könnte Ihre Werbung stehen", Modifier.padding(16.dp))
    }
