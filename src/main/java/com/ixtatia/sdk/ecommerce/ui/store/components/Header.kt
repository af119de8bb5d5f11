/*
 * Draws the store page header as a video carousel, with a headline pinned to its bottom start once
 * the page state reports content. In inspection mode, a static light or dark image replaces the
 * player. VideoCarousel gets StorePageViewModel through Koin from the current ViewModelStoreOwner.
 * It refreshes the player media whenever the system dark theme changes and binds the view model's
 * exoPlayer to a PlayerView.
 */
package com.ixtatia.sdk.ecommerce.ui.store.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageUiState
import com.ixtatia.sdk.ecommerce.ui.store.StorePageViewModel
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun Header(state: PageUiState<*>? = null, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The video player is not available in inspection mode, so a static image is shown instead
        if (!LocalInspectionMode.current) {
            VideoCarousel()
        } else {
            PreviewVideoCarousel()
        }
        // A null state, which HeaderPreview passes, shows only the carousel and no headline.
        if (state != null) {
            if (state.isShowingContent()) {
                DesignKitText(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 16.dp)
                        .addIdForUiTests("pdp_headline"),
                    text = localizedText(key = "ppp_serviceCount_text.other").value,
                    style = MBTextStyle.HEADLINE4SERIF,
                    color = EcomThemeProvider.colorScheme.textPrimary
                )
            }
        }
    }
}

@Composable
fun HeaderPreview() {
    Header(state = null)
}

@Composable
fun PreviewVideoCarousel(
    modifier: Modifier = Modifier
) {
    // Picks the dark or light preview drawable from the system theme.
    Image(
        modifier = modifier,
        painter = painterResource(if (isSystemInDarkTheme()) R.drawable.carousel_preview_dark else R.drawable.carousel_preview_light),
        contentDescription = null
    )
}

@Composable
fun VideoCarousel(modifier: Modifier = Modifier) {
    // Composing this without a ViewModelStoreOwner throws IllegalStateException with this message.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val extras = defaultExtras(viewModelStoreOwner)
    val koinScope = currentKoinScope()
    // Resolving against the owner's viewModelStore returns the same instance on each recomposition
    // for that owner.
    val storePageViewModel: StorePageViewModel = resolveViewModel(
        StorePageViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        koinScope,
        null
    )
    val isDarkTheme = isSystemInDarkTheme()

    // Keyed on the theme flag, so the media is updated on first composition and again each time
    // the system theme flips.
    LaunchedEffect(isDarkTheme) {
        storePageViewModel.updatePlayerMedia()
    }

    // When the view leaves composition, onRelease clears its player, so the view stops referencing
    // the view model's player.
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                // The player is bound only in the factory, and the update block is empty, so a
                // later change to exoPlayer does not reach this view.
                player = storePageViewModel.exoPlayer
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                // Keeps the last shown frame when the player is reset instead of blanking the
                // view.
                setKeepContentOnPlayerReset(true)
            }
        },
        update = {},
        onRelease = { it.player = null },
        modifier = modifier
            .wrapContentSize()
    )
}
