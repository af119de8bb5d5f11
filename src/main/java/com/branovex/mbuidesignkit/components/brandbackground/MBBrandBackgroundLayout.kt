package com.branovex.mbuidesignkit.components.brandbackground

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixBlack
import com.branovex.mbuidesignkit.utils.adjustAlpha

/**
 * Guideline values are fractions of the parent height measured from the top. For example, 0.45 on
 * a 1000px-tall layout sits at 450px.
 */
private const val GUIDELINE_TOP = 0.45f
private const val GUIDELINE_BOTTOM = 0.55f
private const val GUIDELINE_VEHICLE = 0.6f
/**
 * Placing both images at -1, below the default 0, draws them behind the gradients and content even
 * though they are declared later. Between the two images, declaration order still puts the vehicle
 * over the background.
 */
private const val IMAGE_Z_INDEX = -1f

/**
 * The gradient runs from opaque black at the top to transparent, darkening the upper edge behind
 * overlaid content.
 */
private val topGradientColorsList =
    listOf(FixBlack, FixBlack.adjustAlpha(0.25f), FixBlack.adjustAlpha(0.1f), Color.Transparent)

/**
 * `MBBrandBackground` is a composable function that displays a brand-specific background image
 * with optional vehicle imagery and gradient overlays.
 *
 * @param modifier Modifier to be applied to the background container.
 * @param selectedBrand The selected brand, which determines the background image displayed.
 * @param selectedVehicleResId Optional resource ID for displaying a vehicle image on top of the background.
 * @param content A `ConstraintLayoutScope` that allows placing additional UI elements on top of the background.
 */
@Composable
fun MBBrandBackground(
    modifier: Modifier = Modifier,
    selectedBrand: Brand = Brand.MERCEDES,
    @DrawableRes selectedVehicleResId: Int? = null,
    content: @Composable (ConstraintLayoutScope.() -> Unit),
) = MBBrandBackgroundLayout(
    modifier,
    selectedBrand,
    selectedVehicleResId,
    content,
)

/**
 * `MBBrandBackgroundLayout` is a deprecated composable function that provides a layout structure
 * for displaying a brand-specific background image, optional vehicle imagery, and gradient overlays.
 *
 * This function is now replaced by [MBBrandBackground]. It will not be supported from version 2.3.0.
 *
 * @param modifier Modifier to be applied to the background container.
 * @param selectedBrand The selected brand, which determines the background image displayed.
 * @param selectedVehicleResId Optional resource ID for displaying a vehicle image on top of the background.
 * @param content A `ConstraintLayoutScope` that allows placing additional UI elements on top of the background layout.
 */
@Deprecated(
    message = "This function will not be supported from version 2.3.0. Please use MBBrandBackground instead.",
    replaceWith = ReplaceWith("MBBrandBackground", "com.branovex.mbuidesignkit.components.brandbackground"),
)
@Composable
fun MBBrandBackgroundLayout(
    modifier: Modifier = Modifier,
    selectedBrand: Brand = Brand.MERCEDES,
    @DrawableRes selectedVehicleResId: Int? = null,
    content: @Composable (ConstraintLayoutScope.() -> Unit),
) {
    ConstraintLayout(modifier) {
        val (
            backgroundRef,
            topGradientRef,
            vehicleRef,
            bottomGradientRef,
        ) = createRefs()

        val guidelineTop = createGuidelineFromTop(GUIDELINE_TOP)
        val guidelineBottom = createGuidelineFromTop(GUIDELINE_BOTTOM)
        val guidelineVehicle = createGuidelineFromTop(
            GUIDELINE_VEHICLE,
        )

        TopGradientLayer(
            Modifier.constrainAs(topGradientRef) {
                linkTo(top = parent.top, bottom = guidelineTop)
                linkTo(start = parent.start, end = parent.end)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            },
        )

        // The bottom fade exists only in dark theme. It spans 55% down to the bottom edge, running
        // from transparent at the top to opaque black at the bottom.
        if (isSystemInDarkTheme()) {
            BottomGradientLayer(
                Modifier.constrainAs(bottomGradientRef) {
                    linkTo(top = guidelineBottom, bottom = parent.bottom)
                    linkTo(start = parent.start, end = parent.end)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                },
            )
        }

        // The image is centred in the parent and scaled to full width, so its height follows the
        // drawable's aspect ratio.
        Image(
            painter = painterResource(
                id = selectedBrand.getBrandBackgroundDrawable(),
            ),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(backgroundRef) {
                    centerTo(parent)
                }
                .zIndex(IMAGE_Z_INDEX),
            contentScale = ContentScale.FillWidth,
        )

        if (selectedVehicleResId != null) {
            Image(
                painter = painterResource(id = selectedVehicleResId),
                contentDescription = stringResource(R.string.vehicle_image_desc),
                modifier = Modifier
                    .constrainAs(vehicleRef) {
                        // Linking top and bottom to the same guideline centres the vehicle
                        // vertically on the 60% line. Its height stays at its own measured size,
                        // so it extends equally above and below that line.
                        linkTo(top = guidelineVehicle, bottom = guidelineVehicle)
                        linkTo(start = parent.start, end = parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .zIndex(IMAGE_Z_INDEX),
            )
        }

        // Content runs last in the same scope, so it draws above the gradients and can constrain
        // to parent.
        content()
    }
}

@Composable
private fun TopGradientLayer(modifier: Modifier) = Box(
    modifier = modifier.background(
        Brush.verticalGradient(
            colors = topGradientColorsList,
        ),
    ),
)

@Composable
private fun BottomGradientLayer(modifier: Modifier) = Box(
    modifier = modifier.background(
        Brush.verticalGradient(
            colors = topGradientColorsList.reversed(),
        ),
    ),
)
