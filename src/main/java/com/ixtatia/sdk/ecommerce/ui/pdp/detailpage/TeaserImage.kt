/*
 * Shows a product's teaser image full width and cropped, and ties its look to a lazy list's scroll
 * position. As the first visible item scrolls away, the image shifts down at half the scroll speed
 * and fades out once less than half of it remains visible. The height measured by onSizeChanged
 * feeds the alpha math inside graphicsLayer, which reads the scroll state at draw time. A preview
 * renders it with no media.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.detailpage

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import com.ixtatia.sdk.ecommerce.models.product.Media
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.PreviewableAsyncImage

@Composable
internal fun TeaserImage(
    media: Media?,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState()
) {
    // Remembered state: onSizeChanged writes it after layout and only the graphics layer
    // reads it, so a size change causes no recomposition. It holds 1 only until the first measure.
    var height by remember { mutableStateOf(1) }
    PreviewableAsyncImage(
        model = media?.url,
        contentDescription = media?.altText ?: "product teaser image",
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.777f)
            .onSizeChanged { height = it.height }
            .graphicsLayer {
                // Half the scroll offset, so the image moves at half the scroll speed. Alpha
                // example: with height 400 and offset 300, 100 pixels stay visible, which is under
                // 400 / 2 = 200, so alpha is 100 / 200 = 0.5. The divisor uses integer division.
                translationY = 0.5f * state.firstVisibleItemScrollOffset
                // Fade out once less than half of the image is still visible
                alpha = if ((height - state.firstVisibleItemScrollOffset) < height / 2)
                    (height - state.firstVisibleItemScrollOffset).toFloat() / (height / 2)
                else
                    1f
            },
        contentScale = ContentScale.Crop,
        previewImageResId = R.drawable.teaser_entertainmentpackage,
    )
}

@Preview(device = Devices.PIXEL_C)
@Composable
internal fun TeaserImagePreview() {
    EcomPreview {
        TeaserImage(media = null)
    }
}
