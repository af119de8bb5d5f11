/*
 * Fills all available space with the layer_0 color and centers a large MBSpinner in it. The
 * preview renders that screen once for each layout direction the preview parameter provider
 * yields.
 */
package mercedesbenz.feature.settings.presentation.ui.maincontent.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection

import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinnerSize

import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews

@Composable
fun LoadingScreenState() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = mercedesbenz.feature.settings.R.color.layer_0)),
        contentAlignment = Alignment.Center
    ) {
        // The spinner needs no modifier of its own because the Box's contentAlignment centers it.
        MBSpinner(size = MBSpinnerSize.Large)
    }
}

@Composable
@ThemePreviews
private fun LoadingScreenStatePreview(
    @PreviewParameter(
        LayoutDirectionProvider::class
    ) layoutDirection: LayoutDirection
) {
    // Overriding LocalLayoutDirection shows the screen under each LayoutDirection value from
    // LayoutDirectionProvider without changing device settings.
    CompositionLocalProvider(
        LocalLayoutDirection provides layoutDirection,
    ) {
        LoadingScreenState()
    }
}
