package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.focus.FocusRequester

/** The focus target of the leaf page's close icon (keyboard focus starts there); null outside a leaf page. */
val LocalLeafPageCloseIconFocus: ProvidableCompositionLocal<FocusRequester?> = compositionLocalOf { null }

/** The focus target of the leaf page content's first item, where the page provides one. */
val LocalContentFirstItemFocus: ProvidableCompositionLocal<FocusRequester?> = compositionLocalOf { null }

/** The focus target of the leaf page content's last item, where the page provides one. */
val LocalContentLastItemFocus: ProvidableCompositionLocal<FocusRequester?> = compositionLocalOf { null }
