/*
 * Plays a looping Lottie animation from a raw resource and stretches it over all available space.
 * PageContent uses it as its loading view.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
public fun PageLoadingState(
    @RawRes rawRes: Int,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    scale: ContentScale = ContentScale.FillBounds,
) {
    // The composition is null until the resource is parsed, and nothing is drawn until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))

    // fillMaxSize is added after the caller's modifier, so callers cannot shrink the view below
    // full size.
    LottieAnimation(
        composition = composition,
        modifier = modifier.fillMaxSize(),
        iterations = Int.MAX_VALUE,
        alignment = alignment,
        contentScale = scale,
    )
}
