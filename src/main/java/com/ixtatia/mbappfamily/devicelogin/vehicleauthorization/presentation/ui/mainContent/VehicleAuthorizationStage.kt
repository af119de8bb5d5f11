/*
 * Draws the vehicle authorization stage card for one ScreenData: a cropped background image behind
 * a column holding a headline and the vehicle picture, with a status area below that column. Both
 * the headline and the status area switch on the same AuthorizationState, so the two stay in step.
 * ConstraintLayout places the pieces: the background's bottom is tied to the picture column's
 * bottom, and the status column starts where the picture column ends. The optional image bytes are
 * decoded during composition, with a placeholder if there are none. A preview feeds in a
 * PNG-compressed drawable with the Ongoing state.
 */
package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.ui.mainContent

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.res.ResourcesCompat
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.data.AuthorizationState
import com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.data.ScreenData
import com.branovex.mbuidesignkit.components.cards.InfoLineType
import com.branovex.mbuidesignkit.components.cards.MBInfoLine
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x10
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import java.io.ByteArrayOutputStream
import mercedesbenz.feature.common.utils.ThemePreviews
import com.ixtatia.mbappfamily.R

@Composable
fun VehicleAuthorizationStage(screenData: ScreenData) {
    // Captured once here so the state-specific texts below can come from Context.getString, while
    // the content descriptions use stringResource.
    val localContext = LocalContext.current
    // wrapContentHeight lets the three children decide the card's height.
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
            .shadow(elevation = MBUnit_x0_5)
    ) {
        // stageRef anchors the background image, imageRef the headline-and-picture column, and
        // textContainerRef the status column below it.
        val (stageRef,
            imageRef,
            textContainerRef) = createRefs()
        Image(
            modifier = Modifier.constrainAs(stageRef) {
                top.linkTo(parent.top)
                // The background's bottom follows the picture column's bottom, with an MBUnit_x5
                // margin. If that column is gone, goneMargin 0.dp applies instead.
                bottom.linkTo(imageRef.bottom, margin = MBUnit_x5, goneMargin = 0.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // fillToConstraints stretches the background between the parent's start and end
                // links.
                width = Dimension.fillToConstraints
            }.background(Color.Blue),
            painter = painterResource(id = R.drawable.stage_background),
            contentDescription = stringResource(id = R.string.general_continue),
            contentScale = ContentScale.Crop
        )
        // The transparent background lets the stage image drawn behind it show through. Its
        // MBUnit_x5 padding keeps the content off the edges.
        Column(
            modifier = Modifier
                .constrainAs(imageRef) {
                    // Linked to all four parent edges, so this column sets the card's height and
                    // width.
                    top.linkTo(parent.top, margin = 0.dp, goneMargin = 0.dp)
                    bottom.linkTo(parent.bottom, margin = 0.dp, goneMargin = 0.dp)
                    start.linkTo(parent.start, margin = 0.dp, goneMargin = 0.dp)
                    end.linkTo(parent.end, margin = 0.dp, goneMargin = 0.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                }
                .background(color = Color.Transparent)
                .padding(all = MBUnit_x5),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This when is used as an expression with no else branch, so it has to cover every
            // AuthorizationState case. A new case will not compile until a headline is added here.
            val text = when(screenData.authorizationState) {
                is AuthorizationState.VerificationCode -> localContext.getString(R.string.device_code_vehicle_authorize_headline)
                AuthorizationState.Ongoing -> localContext.getString(R.string.device_code_vehicle_loading_headline)
                AuthorizationState.Finished -> localContext.getString(R.string.device_code_vehicle_success_headline)
                is AuthorizationState.Error -> localContext.getString(R.string.device_code_vehicle_failure_headline)
            }
            // A long headline is cut to two lines with an ellipsis and does not push the picture
            // down.
            MBText(
                modifier = Modifier
                    .align(Alignment.Start),
                text = text, style = MBTextStyle.HEADLINE4SERIF,
                color = MBThemeProvider.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // Falls back to the placeholder when no vehicle image is available
            val painter: Painter = screenData.vehicleImage?.let { vehicleImage ->
                val img = BitmapFactory.decodeByteArray(
                    vehicleImage,
                    0,
                    vehicleImage.size
                )
                // decodeByteArray returns null for bytes it cannot decode. In that case this let
                // yields null too, and the elvis uses the placeholder, just as it does when
                // vehicleImage is null.
                img?.let { BitmapPainter(it.asImageBitmap()) }
            } ?: painterResource(id = R.drawable.placeholder_bbd)

            // Keeps a fixed MBUnit_x10 gap between the headline and the vehicle picture.
            Spacer(modifier = Modifier.height(MBUnit_x10))
            // The height comes from a dimension resource, and ContentScale.Fit keeps the picture's
            // aspect ratio inside it, centred across the column.
            Image(
                modifier = Modifier
                    .height(dimensionResource(id = R.dimen.garage_stage_vehicle_image_height))
                    .align(Alignment.CenterHorizontally),
                painter = painter,
                contentDescription = stringResource(id = R.string.general_continue),
                contentScale = ContentScale.Fit
            )
        }
        // The background colour comes before padding in the chain, so the colour also fills the
        // padded area.
        Column(
            modifier = Modifier
                .background(color = colorResource(id = R.color.garage_stage_extended))
                .constrainAs(textContainerRef) {
                    // Starts right below the picture column, so the status text follows the stage
                    // with no gap.
                    top.linkTo(imageRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    bottom = MBUnit_x4,
                    start = MBUnit_x4,
                    end = MBUnit_x4
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Binding the subject to a val smart-casts it inside each branch, so value and message
            // can be read without casts.
            when (val authorizationState = screenData.authorizationState) {
                is AuthorizationState.VerificationCode -> {
                    MBText(
                        modifier = Modifier,
                        text = localContext.getString(R.string.device_code_vehicle_authorize_verification_code),
                        style = MBTextStyle.CAPTION,
                        color = MBThemeProvider.colorScheme.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    // The code shown comes from the state's own value, not from the
                    // verificationCode field of ScreenData.
                    MBText(
                        modifier = Modifier,
                        text = authorizationState.value,
                        style = MBTextStyle.BODY,
                        color = MBThemeProvider.colorScheme.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
                // Ongoing and Finished are matched by equality, not by type. Each shows a fixed
                // resource text.
                AuthorizationState.Ongoing -> {
                    MBInfoLine(
                        text = localContext.getString(R.string.device_code_vehicle_loading_info),
                        type = InfoLineType.DEFAULT,
                    )
                }
                AuthorizationState.Finished -> {
                    // InfoLineType.SUCCESS marks completion, while Ongoing uses DEFAULT.
                    MBInfoLine(
                        text = localContext.getString(R.string.device_code_vehicle_success_info),
                        type = InfoLineType.SUCCESS,
                    )
                }
                is AuthorizationState.Error -> {
                    // Only the Error case shows a message carried by the state itself, with the
                    // WARNING style.
                    MBInfoLine(
                        text = authorizationState.message,
                        type = InfoLineType.WARNING,
                    )
                }
            }
        }
    }
}

/**
 * Runs the composable through its byte-decoding path by rebuilding image bytes from a bundled
 * drawable.
 */
@ThemePreviews
@Composable
private fun GarageStageDetailSubUserPreview() {
    val localContext = LocalContext.current
    // The cast throws if this resource does not resolve to a BitmapDrawable.
    val drawable = ResourcesCompat.getDrawable(
        localContext.resources, R.drawable.vehicle_image_g_class, localContext.theme
    ) as BitmapDrawable
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect. The bytes are written to the
    // in-memory stream.
    drawable.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    MBUiDesignTheme {
        // With the Ongoing state and a decodable image, the preview shows the loading headline,
        // the vehicle picture and the DEFAULT info line.
        VehicleAuthorizationStage(
            screenData = ScreenData(
                vehicleImage = stream.toByteArray(),
                verificationCode = null,
                authorizationState = AuthorizationState.Ongoing
            )
        )
    }
}
