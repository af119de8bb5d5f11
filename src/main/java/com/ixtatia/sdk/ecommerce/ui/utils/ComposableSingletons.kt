package com.ixtatia.sdk.ecommerce.ui.utils

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.fixTransparent

// Preview content: a placeholder image inside a circular transparent border.
internal object ComposableSingletons {
    val borderedPreviewImage: @Composable () -> Unit = @Composable {
        // A 5dp circular border coloured by getFixTransparent, with content pinned to the
        // top-start corner.
        Box(
            modifier = Modifier.border(
                width = 5.dp,
                color = getFixTransparent(EcomThemeProvider.colorScheme),
                shape = CircleShape
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // Called with an empty string, a null second argument and isPreview set, so the
            // preview does not depend on a real source for the image.
            PreviewableAsyncImage(
                "",
                null,
                isPreview = true,
                previewImageResId = R.drawable.teaser_ucos
            )
        }
    }
}
