/*
 * Renders a vehicle's detail stage as a constraint layout: a cropped background image behind a
 * heading column, and a colored column below it holding the VIN and, when allowed, a license plate
 * input. Everything is driven by one CardItemContentData. Text changes and IME actions are passed
 * up unchanged through the callbacks carried by LicensePlateState. Two previews build sample
 * content, one through PreviewContentCreator with a fleet and one by encoding a drawable to PNG
 * bytes, and render it through GarageStage with isDetailScreen set.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage.variant

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage.LicensePlateInput
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage.VinInfo
import mercedesbenz.feature.garage.utils.PreviewContentCreator

/**
 * Dims the whole stage to half opacity while content.isPendingAssignment is true. The caller's
 * modifier is chained after the internal wrapContentHeight and alpha through then, so it adds to
 * them rather than replacing them.
 */
@Composable
internal fun OwnerDetailsStage(
    modifier: Modifier = Modifier,
    content: CardItemContentData,
    onTextChanged: (String, String) -> Unit,
    onIMEActionClick: ((String) -> Unit)? = null
) {
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
            .alpha(if (content.isPendingAssignment) 0.5f else 1.0f)
            .then(modifier)
    ) {
        // imageView's bottom is linked to headerView's bottom and vinView's top to headerView's
        // bottom, so the background image sits behind the heading area only and the VIN section
        // starts where it ends.
        val (imageView, headerView, vinView) = createRefs()

        Image(
            painterResource(R.drawable.stage_background),
            contentDescription = stringResource(R.string.general_continue),
            modifier = Modifier.constrainAs(imageView) {
                top.linkTo(parent.top)
                bottom.linkTo(headerView.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // With both dimensions set to fillToConstraints, the image takes the box between
                // its four links, and ContentScale.Crop fills that box without leaving empty
                // bands.
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .constrainAs(headerView) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background(Color.Transparent)
                .padding(bottom = MBUnit_x5),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GarageStageHeading(content, isDetailView = true)
            GarageStageImage(content)
        }

        // background comes before constrainAs and padding in the chain, so the color also covers
        // the padded edges, not just the VIN content.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.garage_stage_extended))
                .constrainAs(vinView) {
                    top.linkTo(headerView.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(
                    start = MBUnit_x4,
                    end = MBUnit_x4,
                    bottom = MBUnit_x4
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VinInfo(content.finOrVin)
            // The license plate input appears only when the trust level is sufficient or the
            // vehicle is a legacy one; otherwise the column shows just the VIN.
            if (content.isTrustLevelSufficient || content.isLegacyVehicle) {
                LicensePlateInput(
                    LicensePlateState(
                        content.licensePlate.text.orEmpty(),
                        content.licensePlate.hasError,
                        content.licensePlate.isUpdating,
                        content.isPendingAssignment,
                        Modifier,
                        onTextChanged,
                        { onIMEActionClick?.invoke(it) }
                    )
                )
            }
        }
    }
}

@ThemePreviews
@Composable
private fun SelectedVehicleOwnerDetailsStagePreview() {
    // Inside run the creator's helpers are called directly, and the last expression, the built
    // card content, becomes data.
    val data = PreviewContentCreator(LocalContext.current).run {
        val image = createImageByteArray(R.drawable.vehicle_image_g_class)
        // Every Fleet field is passed by position; the values only fill the preview.
        val fleet = Fleet(
            1,
            "Fleets Fleets! Everywhere!",
            emptyList(),
            "Some Company Name",
            CompanyAddress(
                "DE",
                "Musterstraße",
                "23",
                "54321",
                "Ortschaft"
            ),
            emptyList(),
            "4711",
            listOf(VehicleInfo(), VehicleInfo())
        )

        createCardItemContentData(image, true, fleet = fleet)
    }

    MBUiDesignTheme {
        // The stage is shown through GarageStage in detail mode, with an empty trailing lambda.
        GarageStage(content = data, isDetailScreen = true) {}
    }
}

@ThemePreviews
@Composable
private fun UnselectedVehicleOwnerDetailsStagePreview() {
    val context = LocalContext.current

    val stream = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.vehicle_image_g_class,
        context.theme
    ).let { drawable ->
        ByteArrayOutputStream().also { stream ->
            val bitmap = (drawable as BitmapDrawable).bitmap

            // PNG is lossless, so the quality argument of 100 has no effect on the output bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }
    }

    MBUiDesignTheme {
        // Built directly rather than through PreviewContentCreator, with isSelected false so this
        // preview shows the unselected case next to the selected one above.
        val data = CardItemContentData(
            finOrVin = "SOMEFINORVIN",
            model = "Mercedes-Benz EQS",
            licensePlate = LicensePlateState("BB-XY 1926"),
            image = stream.toByteArray(),
            isTrustLevelSufficient = true,
            isLegacyVehicle = false,
            userManual = VehicleUserManual("somePdfUrl", "someOomUrl"),
            isOwner = true,
            isSelected = false
        )

        GarageStage(content = data, isDetailScreen = true) {}
    }
}
