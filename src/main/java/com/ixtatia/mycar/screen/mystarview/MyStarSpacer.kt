package com.ixtatia.mycar.screen.mystarview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * A simple divider that can also emulate a shadow outside or inside the element.
 *
 * @param modifier Modifier to apply to the outer [Box], which has a transparent background.
 * @param showOuterShadow If set to true the top shadow is shown above the [Spacer].
 * @param showInnerShadow If set to true the inner shadow is drawn underneath the [Spacer].
 * @param color Color of this [Spacer] background. Defaults to the theme's surface background.
 * @param isLarge If set to true the [Spacer] is as high as the theme's large padding.
 */
@Composable
fun MyStarSpacer(
    modifier: Modifier = Modifier,
    showOuterShadow: Boolean = false,
    showInnerShadow: Boolean = false,
    color: Color = AppTheme.colors.surfaceBackground,
    isLarge: Boolean = false,
) {
    // The outer box stays transparent so only the spacer strip takes the given color; the shadow
    // areas show whatever lies behind.
    Box(modifier = modifier.background(color = Color.Transparent)) {
        // Stacking order is fixed from top to bottom: outer shadow, spacer strip, inner shadow.
        Column {
            if (showOuterShadow) {
                BoxOuterShadow()
            }
            // Extra box wrapping the spacer
            Box {
                // Height equals the theme's default (or large) padding; only the width follows the
                // parent.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(if (isLarge) AppTheme.dimensions.paddingLarge else AppTheme.dimensions.paddingDefault)
                        .background(color)
                )
            }
            if (showInnerShadow) {
                BoxInnerShadow()
            }
        }
    }
}
