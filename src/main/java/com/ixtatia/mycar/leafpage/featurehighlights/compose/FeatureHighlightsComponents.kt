package com.ixtatia.mycar.leafpage.featurehighlights.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.animatedShimmerBrush
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Headline4Serif
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Width-to-height ratio of the header; at 360dp wide the header is about 181dp tall (360 / 1.99).
 */
const val HEADER_ASPECT_RATIO = 1.99f

@Composable
fun HighlightHeadlineImageView(
    title: String,
    description: String,
    imageUrl: String? = null,
    aspectRatio: Float? = HEADER_ASPECT_RATIO
) {
    // A null aspectRatio leaves the Box unconstrained, so its size comes from the parent and the
    // fillMaxSize children fill that instead.
    Box(
        modifier = aspectRatio?.let { Modifier.aspectRatio(aspectRatio) } ?: Modifier
    ) {
        ImageWithSkeletonLoading(
            modifier = Modifier.fillMaxSize(),
            imageUrl = imageUrl,
            placeholder = painterResource(R.drawable.bg_what_is_new_overview)
        )
        // Drawn after the photo so the shadow lies on top of it; the top padding shrinks the
        // shadow area by paddingDefault from the top.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = AppTheme.dimensions.paddingDefault)
                .align(Alignment.BottomCenter),
            painter = painterResource(R.drawable.bg_shadow_to_top),
            contentScale = ContentScale.Crop,
            contentDescription = "HeaderImageShadow"
        )
        // Composed last, so the text sits above both the photo and the shadow, pinned to the
        // bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(AppTheme.dimensions.paddingDefault)
        ) {
            Headline4Serif(text = title, color = AppTheme.colors.textFixedWhitePrimary)
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
            Body1(text = description, color = AppTheme.colors.textFixedWhitePrimary)
        }
    }
}

@Suppress("ComplexCondition")
@Composable
fun BoxScope.ImageWithSkeletonLoading(
    modifier: Modifier,
    rounded: Boolean = false,
    imageUrl: String?,
    placeholder: Painter? = null,
    filter: ColorFilter? = null,
    isBorderVisible: Boolean = false
) {
    // Starts true so the shimmer shows from the first frame; only onSuccess sets it false, so
    // after an error or cancel the shimmer stays under the error painter.
    var placeholderVisible by remember { mutableStateOf(true) }
    // With neither a URL nor a placeholder nothing is drawn at all, not even the shimmer.
    if (imageUrl == null && placeholder == null) return

    // Shimmer is shown until the image has been loaded successfully
    if (placeholderVisible)
        // Uses the same modifier and alignment as the image so the shimmer covers exactly the
        // image bounds; being composed first, it lies underneath once the image paints.
        Box(
            modifier
                .align(Alignment.Center)
                .animatedShimmerBrush(RepeatMode.Reverse))

    // When imageUrl is null but a placeholder exists, the request has no data and fails, so the
    // placeholder passed as error is what shows.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .listener(object : ImageRequest.Listener {
                override fun onCancel(request: ImageRequest) { }

                override fun onError(request: ImageRequest, result: ErrorResult) { }

                override fun onStart(request: ImageRequest) { }

                // The one callback that changes state; writing the flag recomposes this function
                // and drops the shimmer Box.
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    placeholderVisible = false
                }
            })
            .build(),
        contentDescription = null,
        modifier = modifier
            .align(Alignment.Center)
            .then(if (rounded) Modifier.clip(AppTheme.shapes.roundedCornerMediumRadius) else Modifier)
            // A thin outline keeps a light icon apart from the background.
            .then(if (isBorderVisible) Modifier.border(1.dp, AppTheme.colors.grey3) else Modifier),
        error = placeholder,
        contentScale = ContentScale.Crop,
        colorFilter = filter
    )
}

/**
 * Edge length of the warning icon, turned into dp where it is used.
 */
private const val ERROR_ICON_SIZE = 72

@Composable
fun ErrorView(errorText: String) {
    // Fills all available space with the surface colour; the extra bottom padding on the Column
    // lifts the centred content slightly above the middle.
    Box(
        Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.surfaceVisualArea)
    ) {
        Column(
            Modifier
                .align(Alignment.Center)
                .padding(
                    start = AppTheme.dimensions.paddingBig,
                    end = AppTheme.dimensions.paddingBig,
                    bottom = AppTheme.dimensions.paddingXXLarge
                )
        ) {
            Icon(
                painterResource(R.drawable.ic_warning),
                "",
                modifier = Modifier
                    .size(ERROR_ICON_SIZE.dp)
                    .align(Alignment.CenterHorizontally),
                tint = AppTheme.colors.grey2_5
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
            Body2(text = errorText, textAlign = TextAlign.Center)
        }
    }
}

/**
 * Passes a null URL, so the preview shows only the placeholder drawable under a six-word title and
 * fifty-word description.
 */
@MyStarPreview
@Composable
fun HighlightHeadlineImageViewPreview() {
    AppTheme {
        HighlightHeadlineImageView(
            LoremIpsum(6).values.first(),
            LoremIpsum(50).values.first(),
            null
        )
    }
}
