/*
 * Draws a full-screen Surface in the theme's textPrimary color with no content, plus a preview of
 * it.
 */
package mercedes.privacycenter.ui.category

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

// Full-screen placeholder shown while the categories are loading
@Composable
fun CategoryLoaderView() {
    // The content lambda is empty, so only the colored surface shows.
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = MBThemeProvider.colorScheme.textPrimary, content = {
        }
    )
}

@Preview
@Composable
private fun CategoryLoaderPreview() {
    CategoryLoaderView()
}
