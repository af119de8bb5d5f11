/*
 * Draws a vertical divider in a fixed color literal rather than a theme color. The receiver limits
 * calls to animated visibility content.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.billingaddress.editpage.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun AnimatedVisibilityScope.TextFieldValidationAnimatedDivider() {
    VerticalDivider(color = Color(0xFF999999))
}
