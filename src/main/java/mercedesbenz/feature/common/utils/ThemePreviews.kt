package mercedesbenz.feature.common.utils

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows an annotated Compose preview in the light and in the dark theme.
 */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class ThemePreviews
