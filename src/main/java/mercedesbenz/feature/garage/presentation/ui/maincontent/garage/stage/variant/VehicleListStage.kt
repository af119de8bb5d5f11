/*
 * Draws the garage stage for one vehicle. It shows a cropped background image behind a heading and
 * the vehicle image, an optional pending-assignment block, and an optional return button for fleet
 * vehicles. ConstraintLayout stacks these blocks vertically, each anchored to the bottom of the
 * block above it. The isPendingAssignment flag decides both which blocks appear and where the
 * background stops. Pressing the return button turns the card's fleet data and finOrVin into a
 * RETURN authorization that is handed to the caller's callback.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage.variant

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.res.ResourcesCompat
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleUserManual
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.buttons.styles.ColorSet
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyle
import java.io.ByteArrayOutputStream
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.presentation.data.CardItemContentData
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorization
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorizationType
import mercedesbenz.feature.garage.presentation.data.LicensePlateState
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.assignment.PendingAssignmentItem
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage.GarageStageHeading
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage.GarageStageImage
import mercedesbenz.feature.garage.utils.PreviewContentCreator

/**
 * Lays out up to three stacked blocks over a shared background. onStartReturningProcess defaults
 * to null, in which case the return button can still be shown but a click does nothing.
 */
@Composable
internal fun VehicleListStage(
    content: CardItemContentData,
    onStartReturningProcess: ((fleetVehicleAuthorization: FleetVehicleAuthorization) -> Unit)? = null
) {
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
    ) {
        // middleArea holds the pending block and bottomArea the return button; the background only
        // extends to middleArea while an assignment is pending.
        val (bottomBackground, topArea, middleArea, bottomArea) = createRefs()

        // The background reaches down to the lowest visible block of the stage.
        val backgroundBottom = if (content.isPendingAssignment) {
            // For example, with a pending assignment the background covers the heading, the image
            // and the pending block, but never the fleet button area below them.
            middleArea.bottom
        } else {
            topArea.bottom
        }

        Image(
            modifier = Modifier
                .constrainAs(bottomBackground) {
                    top.linkTo(topArea.top)
                    bottom.linkTo(backgroundBottom)
                    // With fillToConstraints the height comes from the two links, not from the
                    // drawable's size. ContentScale.Crop then scales the image to fill that span
                    // and cuts off whatever overflows.
                    height = Dimension.fillToConstraints
                }
                .background(Color.Blue),
            painter = painterResource(id = R.drawable.stage_background),
            contentDescription = stringResource(id = R.string.general_continue),
            contentScale = ContentScale.Crop
        )

        // Both the bottom padding and the half alpha apply to the heading and vehicle image
        // together. The padding lies inside the background's span, because the background ends at
        // this column's bottom.
        Column(
            modifier = Modifier
                .constrainAs(topArea) {
                    top.linkTo(parent.top)
                }
                .background(Color.Transparent)
                .padding(bottom = MBUnit_x5)
                .alpha(if (content.isPendingAssignment) 0.5f else 1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            GarageStageHeading(content, false)
            GarageStageImage(content)
        }

        // middleArea is only composed here under this condition. The background's bottom and the
        // button area's top reference middleArea only under the same condition, so no constraint
        // points at a block that was never placed.
        if (content.isPendingAssignment) {
            Column(
                modifier = Modifier
                    .constrainAs(middleArea) {
                        top.linkTo(topArea.bottom)
                    }
            ) {
                PendingAssignmentItem(modifier = Modifier.padding(bottom = MBUnit_x4))
            }
        }

        // Without fleet data there is no return button, and the stage ends at the lowest of the
        // other blocks.
        if (content.fleet != null) {
            val backgroundColor = MBThemeProvider.colorScheme.contrastInverted
            Column(
                modifier = Modifier
                    .background(backgroundColor)
                    .constrainAs(bottomArea) {
                        // This follows the same rule as the background: the button area sits
                        // directly under the pending block when it is shown, otherwise under the
                        // heading and image.
                        top.linkTo(if (content.isPendingAssignment) middleArea.bottom else topArea.bottom)
                    }
            ) {
                // All three colors in the ColorSet are set to the column's background color, so
                // the button's colors match the surface behind it.
                val style = MBCommonButtonStyle().copy(
                    ColorSet(
                        backgroundColor,
                        backgroundColor,
                        backgroundColor
                    )
                )

                // On click, fleet is read again and only acts when it is non-null. The
                // authorization combines the fleet's companyId and fleetId with the card's
                // finOrVin and the RETURN type.
                MBSecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = MBUnit_x4,
                            end = MBUnit_x4,
                            bottom = MBUnit_x4
                        ),
                    text = stringResource(R.string.garage_fleet_return_vehicle),
                    style = style,
                    onClick = {
                        content.fleet?.let { onStartReturningProcess?.invoke(FleetVehicleAuthorization(it.companyId, it.fleetId, content.finOrVin, FleetVehicleAuthorizationType.RETURN)) }
                    }
                )
            }
        }
    }
}

@Composable
@ThemePreviews
private fun VehicleListStageOwnerPreview() {
    val creator = PreviewContentCreator(LocalContext.current)
    // The sample card is built from the encoded G-Class drawable, together with the boolean flag
    // that PreviewContentCreator expects.
    val contentData = creator.createCardItemContentData(
        creator.createImageByteArray(R.drawable.vehicle_image_g_class),
        true
    )
    MBUiDesignTheme {
        // The trailing lambda fills onStartReturningProcess with a no-op, so a return click in the
        // preview has no effect.
        VehicleListStage(contentData) { }
    }
}

@Composable
@ThemePreviews
private fun VehicleListStageSubUserPreview() {
    val context = LocalContext.current
    val drawable = ResourcesCompat.getDrawable(
        context.resources,
        R.drawable.vehicle_image_g_class,
        context.theme
    )
    // The cast throws if the resource does not decode to a BitmapDrawable, such as a vector
    // drawable.
    val bitmap = (drawable as BitmapDrawable).bitmap
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect. The bytes feed the image field
    // as encoded image data.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    MBUiDesignTheme {
        val data = CardItemContentData(
            finOrVin = "SOMEFINORVIN",
            model = "Example Model",
            licensePlate = LicensePlateState(
                text = "BB-XY 1926"
            ),
            image = stream.toByteArray(),
            isPendingAssignment = false,
            userManual = VehicleUserManual(
                pdfUrl = "somePdfUrl",
                oomUrl = "someOomUrl"
            ),
            isOwner = true,
            isSelected = false
        )
        // With isPendingAssignment false, the background ends at the heading and image column and
        // no pending block is drawn.
        VehicleListStage(data) { }
    }
}
