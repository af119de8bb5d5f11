package com.ixtatia.sdk.ecommerce.ui.utils

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageScope
import coil3.compose.AsyncImagePainter

/**
 * The image at [model] (loaded by Coil); in a preview ([isPreview]) the bundled [previewImageResId] instead, where given.
 */
@Composable
fun PreviewableAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    @DrawableRes previewImageResId: Int? = null,
    isPreview: Boolean = LocalInspectionMode.current,
) {
    if (isPreview && previewImageResId != null) {
        Image(painterResource(previewImageResId), contentDescription, modifier, contentScale = contentScale)
    } else {
        AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
    }
}

/**
 * The image at [model] (loaded by Coil, [error] shown where it fails); in a preview the bundled [drawableRes] instead.
 */
@Composable
fun PreviewableSubcomposeAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    error: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {},
    @DrawableRes drawableRes: Int? = null,
) {
    if (LocalInspectionMode.current && drawableRes != null) {
        Image(painterResource(drawableRes), contentDescription, modifier)
    } else {
        SubcomposeAsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, error = error)
    }
}
