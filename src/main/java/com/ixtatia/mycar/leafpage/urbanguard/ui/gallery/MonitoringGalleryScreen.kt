/*
 * Shows the gallery's currently selected vehicle snapshot with a watermark drawn onto it, inside a
 * leaf page with a close action and, for images not yet downloaded, a download action. The screen
 * reads the selected image from the view model's details and builds the watermarked bitmap during
 * composition. That bitmap is what the caller's download callback receives. The view model's
 * download result then closes the page through onPageClosed, while local state dims the content
 * and shows a spinner during the download.
 */
package com.ixtatia.mycar.leafpage.urbanguard.ui.gallery

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.VectorDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.urbanguard.ImageType
import com.ixtatia.mycar.leafpage.urbanguard.MonitoringImage
import com.ixtatia.mycar.leafpage.urbanguard.gallery.SnapshotsGalleryViewModel
import com.ixtatia.mycar.screen.leafpage.shared.components.EndActionIcon
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.color.Grey200 as grey200
import com.branovex.mbuidesignkit.mbdesigntheme.color.Grey950 as grey950
import com.branovex.mbuidesignkit.mbdesigntheme.color.Yellow300 as yellow300
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBLoadingSpinner
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.MBTextView
import org.koin.androidx.compose.koinViewModel

@Composable
fun MonitoringGalleryScreen(
    isVisible: Boolean,
    onDownloadClicked: (image: MonitoringImage, bitmap: Bitmap?) -> Unit,
    onPageClosed: (successfullySaved: Boolean) -> Unit,
    model: SnapshotsGalleryViewModel = koinViewModel()
) {
    val monitoringImageDetails = model.getMonitoringImageDetails()
    // selectedImageIndex must lie within images; an index outside that range throws here and the
    // screen cannot compose.
    val monitoringImage = monitoringImageDetails.images[monitoringImageDetails.selectedImageIndex]
    val vehicleImage = monitoringImage.vehicleImage
    val isDownloaded = monitoringImage.imageType == ImageType.DOWNLOADED
    // Null when the vehicle bitmap has no config; then no picture is drawn and a download click
    // passes null as the bitmap.
    val watermarkedVehicleImage = getImageWithWatermark(vehicleImage)
    val isImageDownloaded = model.isImageDownloaded
    var isInProgress by remember { mutableStateOf(false) }

    var opacity by remember { mutableFloatStateOf(1f) }

    // Reading the state's value here makes this composition follow the view model's result; null
    // means no result yet and the effect below does nothing.
    val downloadResult = isImageDownloaded.value
    // Keyed on the result, so the effect reruns only when the result changes: true hides the
    // spinner and closes with success, false closes with failure without touching isInProgress.
    LaunchedEffect(downloadResult) {
        downloadResult?.let {
            if (it) {
                isInProgress = false
                onPageClosed(true)
            } else {
                onPageClosed(false)
            }
        }
    }

    val rightIcon = if (!isDownloaded) {
        EndActionIcon(icon = R.drawable.ic_download, onIconClick = remember(
            onDownloadClicked,
            monitoringImageDetails,
            watermarkedVehicleImage
        ) {
            {
                // Progress and the 30% opacity are set before the callback, so the spinner and
                // dimmed content show while the download runs.
                isInProgress = true
                opacity = 0.3f
                // The image is looked up again from the captured details at click time, using the
                // selected index, rather than taken from monitoringImage.
                onDownloadClicked(
                    monitoringImageDetails.images[monitoringImageDetails.selectedImageIndex],
                    watermarkedVehicleImage
                )
            }
        })
    } else {
        null
    }

    LeafPageView(
        title = stringResource(id = R.string.mystar_leafpage_urban_guard_car_monitoring_screen_title),
        showTopBar = isVisible,
        onCloseClick = remember(onPageClosed) {
            {
                // Closing from the top bar always reports that nothing was saved.
                onPageClosed(
                    false
                )
            }
        },
        endActionIcon = rightIcon
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The alpha modifier sits on this column only, so the spinner drawn in the surrounding
            // Box stays fully opaque while the content dims.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(grey950)
                    .alpha(opacity),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                watermarkedVehicleImage?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Fit
                    )
                }

                // The warning appears for every image whose type is not DOWNLOADED, the same
                // condition that shows the download icon.
                if (!isDownloaded) {
                    ImageValidityWarning()
                }
            }
            if (isInProgress) {
                MBLoadingSpinner(modifier = Modifier.size(40.dp))
            }
        }
    }
}

/**
 * Returns a copy of the input with the watermark drawn near its bottom-left corner, or null when
 * the source bitmap has no config to create the result with.
 */
@Composable
private fun getImageWithWatermark(bitmap: Bitmap): Bitmap? {
    val widthEndPadding = 70
    val heightBottomPadding = 70

    val bmp: Bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, false)

    val context = LocalContext.current
    // The cast fails at runtime if this resource does not load as a VectorDrawable.
    val vectorDrawable =
        ContextCompat.getDrawable(context, R.drawable.ic_guard360_watermark) as VectorDrawable

    // The bitmap takes the drawable's intrinsic size, so the watermark is not scaled to the
    // photo's size.
    val bitmapSource = vectorDrawable.toBitmap()
    val waterMark: Bitmap = Bitmap.createScaledBitmap(
        bitmapSource,
        bitmapSource.width,
        bitmapSource.height,
        false
    )

    // Without a bitmap config no result bitmap can be created
    var result: Bitmap? = null
    result = bmp.config?.let { Bitmap.createBitmap(bmp.width, bmp.height, it) }
    val resultCanvas = result?.let { Canvas(it) }
    // The photo is drawn first at the origin so the watermark drawn next lands on top of it.
    resultCanvas?.drawBitmap(bmp, 0f, 0f, null)

    val paint = Paint()
    paint.alpha = 255
    // The watermark's left edge sits at 70 px, and its top at height minus watermark height minus
    // 70; for a 1080 px tall photo and a 100 px watermark, the top is at y 910 and the bottom edge
    // is 70 px above the photo's bottom.
    resultCanvas?.drawBitmap(
        waterMark,
        widthEndPadding.toFloat(),
        resultCanvas.height - waterMark.height - heightBottomPadding.toFloat(),
        paint
    )

    return result
}

@Composable
private fun ImageValidityWarning() {
    // The background sits between two paddings, so the outer padding acts as a margin around the
    // card and the inner padding spaces the icon and text inside it.
    Row(
        modifier = Modifier
            .padding(AppTheme.dimensions.paddingDefault)
            .fillMaxWidth()
            .background(
                color = yellow300.copy(alpha = 0.2f),
                shape = MBThemeProvider.shape.cardCornerRadius
            )
            .padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = AppTheme.dimensions.paddingMedium
            ),
        horizontalArrangement = Arrangement.spacedBy(space = MBUnit_x2_5),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_info_blue_20dp),
            contentDescription = null,
            tint = yellow300,
        )

        MBTextView(
            stringResource(R.string.mystar_urban_guard_car_monitoring_image_detail_view_information_text),
            MBTextStyle.BODY,
            color = grey200,
        )
    }
}

/**
 * Preview with no-op callbacks and the top bar hidden; the view model still comes from the default
 * Koin lookup.
 */
@MyStarPreview
@Composable
fun MonitoringImagesPreview() {
    val dummyLambda = remember { { _: MonitoringImage, _: Bitmap? -> } }
    val dummyLambda2 = remember { { _: Boolean -> } }
    MonitoringGalleryScreen(false, dummyLambda, dummyLambda2)
}
