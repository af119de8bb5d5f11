/*
 * Renders a scrollable screen of vehicle monitoring snapshots in two sections, recent and
 * downloaded, each sorted newest first, grouped under a formatted timestamp caption and laid out
 * two cards per row. VehicleImageGrid splits the state's images and builds one combined list. It
 * passes that list to every ImageGrid, so a tapped card reports its index within that combined
 * order, not within its own group. Card width starts at MBUnit_x0 and is replaced after the first
 * composition by a value derived from display metrics. A section with no images shows a single
 * placeholder card with a no-images message.
 */
package com.ixtatia.mycar.leafpage.urbanguard.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.urbanguard.CarMonitoringViewState
import com.ixtatia.mycar.leafpage.urbanguard.ImageDetails
import com.ixtatia.mycar.leafpage.urbanguard.ImageType
import com.ixtatia.mycar.leafpage.urbanguard.MonitoringImage
import com.ixtatia.mycar.leafpage.urbanguard.SnapshotUtils
import com.ixtatia.mycar.leafpage.urbanguard.UIAction
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import org.koin.compose.koinInject

/**
 * Cards per row in ImageGrid; the last row of a group holds fewer when the group size is odd.
 */
private const val COLUMN_COUNT = 2
private val ImageCardHeight = 108.dp
private val ImageCardCornerRadius = 6.dp
private val ImageCardBorderWidth = 1.dp
/**
 * Subtracted from half the screen width in getCardWidth.
 */
private val ColumnPadding = 20.dp

@Composable
fun VehicleImageGrid(
    modifier: Modifier,
    state: CarMonitoringViewState,
    uiAction: (UIAction) -> Unit,
) {
    val snapshotUtils: SnapshotUtils = koinInject()

    // Every type other than DOWNLOADED counts as recent, so both RECENT_INTERIOR and
    // RECENT_EXTERIOR images land in this list.
    val recentImages = state.monitoringImages
        .filter { it.imageType != ImageType.DOWNLOADED }
        .sortedByDescending { it.timeStamp }
    val downloadedImages = state.monitoringImages
        .filter { it.imageType == ImageType.DOWNLOADED }
        .sortedByDescending { it.timeStamp }
    // The order here is what the image viewer receives: all recent images newest first, then all
    // downloaded images newest first; click indexes are looked up in this list.
    val allImages = recentImages + downloadedImages

    // Until the effect below runs, cards are measured at MBUnit_x0, so the first frame can draw
    // them at that width.
    var cardWidth by remember { mutableStateOf(MBUnit_x0) }

    val context = LocalContext.current

    // Keyed on Unit, so the width is computed once when this composable enters composition and not
    // on later recompositions.
    LaunchedEffect(Unit) {
        cardWidth = context.getCardWidth()
    }

    // requiredWidth forces the computed width even if the parent's constraints are narrower or
    // wider.
    val imageCardModifier = Modifier.requiredWidth(cardWidth)

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = AppTheme.dimensions.paddingDefault),
        contentPadding = PaddingValues(
            top = AppTheme.dimensions.paddingMedium,
            bottom = AppTheme.dimensions.paddingBig
        ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingBig)
    ) {
        item {
            SectionHeader(ImageType.RECENT_INTERIOR)

            // groupBy keeps keys in first-seen order, and the list is already sorted newest first,
            // so date groups also appear newest first; images whose timestamps format to the same
            // string share one group.
            val groupedImages = recentImages.groupBy {
                snapshotUtils.getFormattedDateTime(it.timeStamp)
            }

            // An empty section shows one placeholder card with a null bitmap and no click handler.
            if (groupedImages.isNotEmpty()) {
                groupedImages.forEach { (date, images) ->
                    Caption(
                        text = date,
                        modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingTiny)
                    )

                    ImageGrid(
                        modifier = imageCardModifier,
                        allImages = allImages,
                        images = images,
                        uiAction = uiAction
                    )

                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
                }
            } else {
                VehicleImageCard(imageCardModifier, null)
            }
        }

        // Mirrors the recent section, but over downloadedImages.
        item {
            SectionHeader(ImageType.DOWNLOADED)

            val groupedImages = downloadedImages.groupBy {
                snapshotUtils.getFormattedDateTime(it.timeStamp)
            }

            if (groupedImages.isNotEmpty()) {
                groupedImages.forEach { (date, images) ->
                    Caption(
                        text = date,
                        modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingTiny)
                    )

                    ImageGrid(
                        modifier = imageCardModifier,
                        allImages = allImages,
                        images = images,
                        uiAction = uiAction
                    )

                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
                }
            } else {
                VehicleImageCard(imageCardModifier, null)
            }
        }
    }
}

@Composable
private fun SectionHeader(type: ImageType) {
    // The pair holds the title first and the subtitle second; both recent types map to the same
    // recent-images strings.
    val title = when (type) {
        ImageType.RECENT_INTERIOR, ImageType.RECENT_EXTERIOR -> {
            stringResource(R.string.mystar_leafpage_urban_guard_car_monitoring_recent_images_section_title) to
                stringResource(R.string.mystar_leafpage_urban_guard_car_monitoring_recent_images_section_sub_title)
        }

        ImageType.DOWNLOADED -> {
            stringResource(R.string.mystar_leafpage_urban_guard_car_monitoring_downloaded_images_section_title) to
                stringResource(R.string.mystar_leafpage_urban_guard_car_monitoring_downloaded_images_section_sub_title)
        }
    }

    Column {
        Subtitle1(
            modifier = Modifier.padding(bottom = AppTheme.dimensions.elevation2),
            text = title.first
        )

        Body2(title.second)

        HorizontalDivider(
            modifier = Modifier.padding(
                top = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingMedium
            ),
            color = AppTheme.colors.grey3
        )
    }
}

@Composable
private fun ImageGrid(
    modifier: Modifier,
    allImages: List<MonitoringImage>,
    images: List<MonitoringImage>,
    uiAction: (UIAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium)
    ) {
        // chunked splits a group into rows of COLUMN_COUNT, for example 5 images become rows of 2,
        // 2 and 1. The single card in the last row keeps its fixed width instead of stretching.
        images.chunked(COLUMN_COUNT).forEach { rowImages ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium),
                verticalAlignment = Alignment.Top
            ) {

                rowImages.forEach { image ->
                    VehicleImageCard(
                        modifier = modifier,
                        bitmap = image.vehicleImage,
                        onClick = {
                            uiAction(
                                UIAction.OnImageCardClicked(
                                    ImageDetails(
                                        images = allImages,
                                        selectedImageIndex = allImages.indexOf(image)
                                    )
                                )
                            )
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun VehicleImageCard(modifier: Modifier = Modifier, bitmap: Bitmap? = null, onClick: (() -> Unit)? = null) {
    val shape = RoundedCornerShape(ImageCardCornerRadius)

    // Border and background are drawn with the rounded shape, then clip cuts the bitmap to the
    // same corners. Clickable is always attached, so tapping a placeholder, whose onClick is null,
    // does nothing.
    Box(
        modifier = modifier
            .height(ImageCardHeight)
            .border(
                width = ImageCardBorderWidth,
                color = AppTheme.colors.grey3,
                shape = shape
            )
            .background(AppTheme.colors.surface2, shape)
            .clip(shape)
            .clickable { onClick?.invoke() },
        contentAlignment = Alignment.Center
    ) {
        // With a bitmap, FillBounds stretches it to the card without keeping its aspect ratio;
        // without one, the no-images text is shown centred.
        bitmap?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
        } ?: Body1(
            modifier = Modifier.padding(all = AppTheme.dimensions.paddingSmall),
            text = stringResource(R.string.mystar_leafpage_urban_guard_car_monitoring_no_images_text),
            color = AppTheme.colors.textTertiary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Converts the pixel width to dp by dividing by density, halves it for the two columns and
 * subtracts ColumnPadding. For example, 1080 px at density 2.625 gives about 411.4 dp, halved to
 * 205.7 dp, minus 20 dp gives about 185.7 dp per card.
 */
private fun Context.getCardWidth(): Dp {
    // Screen width in dp
    val windowWidth = resources.displayMetrics.widthPixels / resources.displayMetrics.density

    // windowWidth is a Float in dp units, and .dp wraps it as a Dp without further scaling.
    val converted = windowWidth.dp

    // Half the screen width, minus the column padding
    return (converted / 2f - ColumnPadding)
}
