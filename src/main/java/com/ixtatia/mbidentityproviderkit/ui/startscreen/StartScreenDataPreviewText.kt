/*
 * Preview text source that maps any Int to an empty string.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen

import androidx.compose.runtime.Composable

internal val startScreenDataPreviewText: @Composable (Int) -> String = { "" }
