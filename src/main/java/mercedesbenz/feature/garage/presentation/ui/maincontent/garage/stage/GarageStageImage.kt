/*
 * Renders a garage stage vehicle picture from card content, preferring raw image bytes decoded
 * into a bitmap painter and otherwise using the card's default drawable resource. The image gets a
 * fixed height from a dimension resource and scales to fit inside it. The preview turns a bundled
 * drawable into PNG bytes and passes them in, so it runs the decoding branch rather than the
 * fallback.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.res.ResourcesCompat

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleUserManual
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

import java.io.ByteArrayOutputStream

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.presentation.data.CardItemContentData
import mercedesbenz.feature.garage.presentation.data.LicensePlateState

@Composable
fun GarageStageImage(content: CardItemContentData) {
    // Image bytes take priority; when none are present or they cannot be decoded, the default
    // drawable resource is shown.
    val painter: Painter = content.image?.let { byteArray ->
        val bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        bmp?.let { BitmapPainter(it.asImageBitmap()) }
    } ?: painterResource(id = content.defaultImageResource)

    // ContentScale.Fit keeps the aspect ratio within the fixed height, so the drawn width follows
    // from the image's own proportions.
    Image(
        painter = painter,
        contentDescription = stringResource(id = R.string.general_continue),
        modifier = Modifier.height(dimensionResource(id = R.dimen.garage_stage_vehicle_image_height)),
        contentScale = ContentScale.Fit,
    )
}

@Composable
@ThemePreviews
private fun GarageStageImagePreview() {
    val context = LocalContext.current
    // The cast throws a ClassCastException if this resource is not bitmap-backed, for example if
    // it is a vector drawable.
    val drawable = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.vehicle_image_g_class,
        context.theme,
    ) as BitmapDrawable

    val outStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 is ignored; these encoded bytes are what
    // BitmapFactory decodes again inside GarageStageImage.
    drawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)

    MBUiDesignTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MBThemeProvider.colorScheme.contrastInverted),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // GarageStageImage reads only image and defaultImageResource, so the other fields here
            // just satisfy the constructor.
            GarageStageImage(
                CardItemContentData(
                    finOrVin = "SOMEFINORVIN",
                    model = "Example Vehicle",
                    licensePlate = LicensePlateState(
                        text = "BB-XY 1926",
                    ),
                    image = outStream.toByteArray(),
                    isOwner = true,
                    isSelected = true,
                    userManual = VehicleUserManual("somePdfUrl", "someOomUrl"),
                ),
            )
        }
    }
}
