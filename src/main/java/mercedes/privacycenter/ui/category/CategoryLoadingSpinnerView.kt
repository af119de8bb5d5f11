/*
 * Shows a translucent full-area overlay with a large centered loading spinner while visible is
 * true, and emits nothing otherwise. The overlay sits above sibling content and swallows taps, so
 * the screen underneath can't be used while loading.
 */
package mercedes.privacycenter.ui.category

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.zIndex

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBLoadingSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBLoadingSpinnerSize

@Composable
fun CategoryLoadingSpinnerView(visible: Boolean) {
    // When false, nothing is composed, so the overlay takes no space and blocks nothing.
    if (visible) {
        // zIndex(1f) draws this above siblings in the same parent that keep the default 0. The Box
        // has no size of its own and is stretched to the parent's bounds by the max-height Column
        // and max-width Row inside it.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .zIndex(1f)
                .background(
                    color = MBThemeProvider.colorScheme.textSecondaryAlphaInverted,
                )
                // Consumes clicks so content underneath the overlay can't be touched
                .clickable(
                    onClick = { })) {
            // Column centers vertically and Row centers horizontally, so the spinner ends up in
            // the middle despite the TopStart and Start alignments.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    MBLoadingSpinner(
                        size = MBLoadingSpinnerSize.Large
                    )
                }
            }
        }
    }
}


/**
 * Previews the visible state inside MBUiDesignTheme.
 */
@Preview(showBackground = true)
@Composable
fun DocMSLoadingSpinnerViewPreview() {
    MBUiDesignTheme {
        CategoryLoadingSpinnerView(true)
    }
}
