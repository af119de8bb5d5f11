/*
 * Wraps the feedback Scaffold in a transparent Surface with rounded corners, passing the fragment
 * and focus manager through unchanged.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4

internal class SupportFeedbackSurfaceContent(
    private val fragment: SupportFeedbackFragmentV2,
    private val focusManager: FocusManager,
) {
    @Composable
    operator fun invoke() {
        // With two positional arguments the shape sets only topStart and topEnd, so only the top
        // corners are rounded and the bottom ones stay square.
        Surface(
            shape = RoundedCornerShape(MBUnit_x4, MBUnit_x4),
            color = Color.Transparent,
        ) {
            SupportFeedbackScaffoldContent(fragment, focusManager)()
        }
    }
}
