package com.ixtatia.mbreachmekit.core.utils

import androidx.compose.ui.tooling.preview.Preview

/**
 * The kit's previews: light and dark.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class MBZalriDexPreview
