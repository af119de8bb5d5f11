/*
 * Lays out a full-height page on a themed surface, with a design-kit top app bar showing the title
 * above a page body built by EcomPageContent. The caller's modifier sizes the column, and the
 * shared state object is passed down unread, together with the caller's content.
 */
@file:JvmName("EcomToolbarPageKt")

package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitTopAppBar
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

@Composable
internal fun EcomToolbarPage(
    title: String,
    baseUiState: State<EcomBaseUiState>,
    modifier: Modifier = Modifier,
    backgroundColor: Color = EcomThemeProvider.colorScheme.surfaceBackground,
    content: @Composable (() -> Unit)
) {
    // The background defaults to the theme's surfaceBackground colour but can be overridden per
    // page.
    Surface(color = backgroundColor) {
        Column(
            modifier = modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar is stacked first in a top-aligned column, so the page body always sits below
            // it.
            DesignKitTopAppBar(title = title)
            EcomPageContent(
                baseUiStateState = baseUiState,
                content = { content() }
            )
        }
    }
}
