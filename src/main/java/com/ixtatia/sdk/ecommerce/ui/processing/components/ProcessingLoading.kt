/*
 * Shows a Lottie animation for the processing wait state, playing the given raw resource or, by
 * default, the loading animation.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.components

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.LottieAnimation

@Composable
internal fun ProcessingLoading(@RawRes animationResId: Int = R.raw.checkout_confirmation_v2_loading) {
    LottieAnimation(rawRes = animationResId)
}
