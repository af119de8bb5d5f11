package com.ixtatia.sdk.ecommerce.ui.components

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Renders a Lottie animation from a raw resource file.
 *
 * This composable fetches and displays a Lottie animation from the specified raw resource,
 * providing a consistent wrapper around Lottie's animation composition.
 *
 * @param rawRes The resource ID of the raw animation file.
 * @param modifier Modifier for styling and layout positioning.
 * @param iterations The number of times to play the animation, or [Int.MAX_VALUE] for infinite.
 * @param alignment The alignment of the animation within its container.
 */
@Composable
internal fun LottieAnimation(
  @RawRes rawRes: Int,
  modifier: Modifier = Modifier,
  iterations: Int = Int.MAX_VALUE,
  alignment: Alignment = Alignment.TopCenter,
) {
  // The composition loads asynchronously, so its value stays null until the resource is parsed,
  // and nothing is drawn until then.
  val composition = rememberLottieComposition(
    LottieCompositionSpec.RawRes(rawRes)
  )
  // Reading composition.value here recomposes the animation once loading finishes. Int.MAX_VALUE
  // iterations loops it without end.
  LottieAnimation(
    composition = composition.value,
    modifier = modifier,
    iterations = iterations,
    alignment = alignment
  )
}
