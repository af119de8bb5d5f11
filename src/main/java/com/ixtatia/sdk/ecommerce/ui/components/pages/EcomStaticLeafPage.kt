package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.sdk.ecommerce.ui.components.LeafPageHeader
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

/**
 * A leaf page whose content needs no loading: the sheet's header with [title] and its close icon, then [content]. The
 * close icon and system back call [onClose].
 */
@Composable
internal fun EcomStaticLeafPage(
    title: String,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    BackHandler { onClose() }
    Column(modifier = modifier) {
        Spacer(Modifier.windowInsetsPadding(WindowInsets.systemBars))
        LeafPageHeader(title = title, closeBottomSheet = onClose)
        Box(Modifier.padding(horizontal = EcomThemeProvider.dimensions.globalPadding)) { content() }
    }
}
