/*
 * Keeps one reusable composable lambda that calls MBShadow inside AppTheme, passing blackAlpha07
 * as start color and transparent as end color.
 */
package com.ixtatia.mycar.screen.vehicle

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.core.ui.theme.blackAlpha07
import com.branovex.mbuidesignkit.utils.MBShadow

internal object ComposableSingletonsVehicleFragment {
    val themedShadowContent: @Composable () -> Unit = {
        AppTheme {
            MBShadow(
                startColor = blackAlpha07,
                endColor = Color.Transparent
            )
        }
    }
}
