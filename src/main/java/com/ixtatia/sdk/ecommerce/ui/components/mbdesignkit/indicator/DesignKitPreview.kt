package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.indicator

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** The design kit indicators' previews, in the light and the dark theme. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
internal annotation class DesignKitPreview
