/*
 * Renders a vehicle detail stage as a ConstraintLayout: a heading and vehicle image over a cropped
 * background picture, followed by a colored band showing the FIN/VIN. The whole stage is drawn at
 * half opacity while the content is pending assignment. Two theme previews build sample
 * CardItemContentData, turning a drawable resource into PNG bytes for the image field, and render
 * it through GarageStage. The two previews differ only in whether a fleet is attached.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage.variant

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.res.ResourcesCompat

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CompanyAddress
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleUserManual
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5

import java.io.ByteArrayOutputStream

import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.presentation.data.CardItemContentData
import mercedesbenz.feature.garage.presentation.data.LicensePlateState
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.GarageStage
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage.GarageStageHeading
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage.GarageStageImage
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage.VinInfo

@Composable
internal fun SubUserDetailsStage(content: CardItemContentData) {
    val context = LocalContext.current
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
            .alpha(if (content.isPendingAssignment) 0.5f else 1f)
    ) {
        // mainContent is the anchor here, because backgroundImage takes its vertical bounds from
        // it and gradient is placed directly below it.
        val (backgroundImage, mainContent, gradient) = createRefs()
        Image(
            painter = painterResource(R.drawable.stage_background),
            contentDescription = stringResource(R.string.general_continue),
            modifier = Modifier
                .constrainAs(backgroundImage) {
                    // Linking top and bottom to mainContent with fillToConstraints height makes
                    // the background exactly as tall as the heading-plus-image column, so it never
                    // reaches behind the VIN band. The horizontal links with fillToConstraints
                    // width stretch it across the parent.
                    top.linkTo(mainContent.top)
                    bottom.linkTo(mainContent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(Color.Blue),
            contentScale = ContentScale.Crop
        )

        // This column is pinned only at top and sides and has no width dimension, so it wraps its
        // content and stays centered. Its height, including the bottom padding, also sets the
        // background's height.
        Column(
            modifier = Modifier
                .constrainAs(mainContent) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background(Color.Transparent)
                .padding(bottom = MBUnit_x5),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // isDetailView = true selects the heading's detail-view variant.
            GarageStageHeading(content, isDetailView = true)
            GarageStageImage(content)
        }

        // The background is applied before constrainAs and padding, so the color also fills the
        // padded area.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.garage_stage_extended))
                .constrainAs(gradient) {
                    // Placed under the main column and stretched to the parent's width, this band
                    // adds to the layout's wrapped height rather than overlapping the image.
                    top.linkTo(mainContent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    start = MBUnit_x4,
                    end = MBUnit_x4,
                    bottom = MBUnit_x4
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the identifier string is passed, not the whole content.
            VinInfo(finOrVin = content.finOrVin)
        }
    }
}

@ThemePreviews
@Composable
private fun SelectedVehicleSubUserDetailsStagePreview() {
    // The drawable is converted to bytes because CardItemContentData takes its image as a
    // ByteArray.
    val context: Context = LocalContext.current
    // The cast needs the resource to resolve to a BitmapDrawable; any other drawable type throws
    // ClassCastException when the preview renders.
    val drawable = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.vehicle_image_g_class, context.theme
    ) as BitmapDrawable
    val byteArray = ByteArrayOutputStream()
    val bitmap = drawable.bitmap
    // PNG is lossless, so the encoder ignores the quality value of 100. The stream holds the
    // encoded image, which toByteArray copies into the content below.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArray)

    MBUiDesignTheme {
        // The trailing empty lambda fills GarageStage's last function parameter with no action.
        GarageStage(
            content = CardItemContentData(
                finOrVin = "SOMEFINORVIN",
                model = "Mercedes-Benz EQ",
                licensePlate = LicensePlateState("BB-XY 1926"),
                image = byteArray.toByteArray(),
                userManual = VehicleUserManual(
                    pdfUrl = "somePdfUrl",
                    oomUrl = "someOomUrl"
                ),
                fleet = Fleet(
                    fleetId = 1,
                    fleetName = "Fleets Fleets! Everywhere!",
                    companyName = "Some Company Name",
                    companyAddress = CompanyAddress(
                        countryCode = "DE",
                        street = "Musterstraße",
                        houseNo = "23",
                        zipCode = "54321",
                        city = "Ortschaft"
                    ),
                    vehicles = listOf(
                        VehicleInfo(),
                        VehicleInfo()
                    )
                ),
                isOwner = false,
                isSelected = false
            )) {}
    }
}

@ThemePreviews
@Composable
private fun UnselectedVehicleSubUserDetailsStagePreview() {
    val context: Context = LocalContext.current
    val drawable = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.vehicle_image_g_class, context.theme
    ) as BitmapDrawable
    val byteArray = ByteArrayOutputStream()
    val bitmap = drawable.bitmap
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArray)

    MBUiDesignTheme {
        // This uses the same sample as the first preview but omits fleet, so that parameter keeps
        // its default.
        GarageStage(
            content = CardItemContentData(
                finOrVin = "SOMEFINORVIN",
                model = "Mercedes-Benz EQ",
                licensePlate = LicensePlateState("BB-XY 1926"),
                image = byteArray.toByteArray(),
                userManual = VehicleUserManual(
                    pdfUrl = "somePdfUrl",
                    oomUrl = "someOomUrl"
                ),
                isOwner = false,
                isSelected = false
            )) {}
    }
}
