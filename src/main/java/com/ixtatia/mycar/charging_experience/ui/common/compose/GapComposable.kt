/*
 * Emits two boxes as siblings with no wrapping container. The first is BoxOuterShadow, with medium
 * padding height and the visual-area background. The second is BoxInnerShadow, with elevation1
 * height. The caller's layout decides how the two boxes are arranged.
 */
package com.ixtatia.mycar.charging_experience.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.BoxOuterShadow

@Composable
fun GapComposable(
    modifier: Modifier = Modifier
) {
    BoxOuterShadow(
        modifier
            .height(AppTheme.dimensions.paddingMedium)
            .background(AppTheme.colors.surfaceVisualArea)
    )
    // The same caller modifier is reused here, so its settings apply to both boxes.
    BoxInnerShadow(
        modifier.height(AppTheme.dimensions.elevation1)
    )
}
