/*
 * Holds one composable lambda that renders TeaserImage from mock teaser media built from a fixed
 * image URL.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.detailpage

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.models.product.Media

internal object ComposableSingletonsTeaserImage {
  internal val `lambda$430706711`: @Composable () -> Unit = {
    TeaserImage(Media.mockTeaser("https://media.example/connect/de-teaser-601.jpg"))
  }
}
