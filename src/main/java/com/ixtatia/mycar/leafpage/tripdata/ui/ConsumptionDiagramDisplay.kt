/*
 * Draws the legend under the consumption arc as two equal-width entries side by side: the user's
 * own average and other users' average. The user's entry tints a pointer icon with colors that the
 * arc style picks for the given degree, so the marker matches the arc's color at that point. The
 * other entry shows the same pointer untinted and translucent. Each pointer is turned a quarter
 * turn, in the opposite direction when the layout is right-to-left. The preview builds sample
 * liquid-fuel data and gets its degree from the degree calculator and the dialog's arc style.
 */
package com.ixtatia.mycar.leafpage.tripdata.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.tripdata.TripDataDialog
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionData
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionDiagramDegreeCalculator
import com.ixtatia.mycar.leafpage.tripdata.domain.FuelType
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Size of the unrotated pointer drawable. The containers swap width and height (13 by 10 dp)
 * because the icon is drawn rotated by 90 degrees.
 */
private const val ICON_WIDTH = 10

private const val ICON_HEIGHT = 13

/**
 * Opacity of the other users' pointer, which has no tint.
 */
private const val ICON_ALPHA = 0.54f

/**
 * Quarter turn applied to every pointer image. The sign flips under right-to-left layout.
 */
private const val ROTATION_90_DEGREES = 90f

/**
 * isRtl defaults to the composition's layout direction, and callers can pass it explicitly, for
 * example to force a direction.
 */
@Composable
fun ConsumptionDiagramDisplay(
    degree: Float,
    myStarArcStyle: MyStarArcStyle,
    graphData: ConsumptionData,
    isRtl: Boolean = LocalLayoutDirection.current == LayoutDirection.Rtl,
) {
    // IntrinsicSize.Max makes the row as tall as its tallest entry. Without it, the user's entry
    // would have no bounded height for its fillMaxHeight column to fill.
    Row(
        modifier = Modifier
            .padding(AppTheme.dimensions.paddingDefault)
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Both entries get weight 0.5, so each takes half the width left after padding.
        YourConsumptionDisplay(
            modifier = Modifier
                .padding(end = AppTheme.dimensions.paddingMedium)
                .weight(0.5f),
            isRtl = isRtl,
            style = myStarArcStyle,
            degree = degree,
            data = graphData,
        )
        OtherConsumptionDisplay(
            modifier = Modifier
                .padding(start = AppTheme.dimensions.paddingMedium)
                .weight(0.5f),
            isRtl = isRtl,
            data = graphData,
        )
    }
}


@Composable
private fun YourConsumptionDisplay(
    modifier: Modifier,
    isRtl: Boolean,
    style: MyStarArcStyle,
    degree: Float,
    data: ConsumptionData,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The box is 13 dp wide and 10 dp tall to fit the rotated pointer. Both images inside fill
        // it and sit on top of each other.
        Box(
            modifier = Modifier
                .width(ICON_HEIGHT.dp)
                .height(ICON_WIDTH.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The sharp base image is tinted with the color for this offset degree, while the
            // blurred overlay below uses the color for the raw degree.
            val colorOffset = style.calculateColorOffset(degree)
            Image(
                painter = painterResource(id = R.drawable.ic_consumption_pointer),
                contentDescription = null,
                modifier = Modifier
                    .rotate(if (isRtl) -ROTATION_90_DEGREES else ROTATION_90_DEGREES)
                    .fillMaxSize()
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(
                    color = style.calculateArcColorForDegree(
                        colorOffset,
                    ),
                ),
            )
            // Drawn after the first image, so this blurred (1 dp) copy is layered on top of the
            // sharp one in the same box.
            Image(
                painter = painterResource(id = R.drawable.ic_consumption_pointer),
                contentDescription = null,
                modifier = Modifier
                    .rotate(if (isRtl) -ROTATION_90_DEGREES else ROTATION_90_DEGREES)
                    .fillMaxSize()
                    .blur(1.dp),
                colorFilter = ColorFilter.tint(
                    color = style.calculateArcColorForDegree(
                        degree,
                    ),
                ),
            )
        }
        // fillMaxHeight with SpaceBetween pins the caption to the top and the value to the bottom
        // of the row's shared height.
        Column(
            modifier = Modifier
                .padding(start = AppTheme.dimensions.paddingTiny)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Caption(
                text = stringResource(
                    R.string.mystar_leafpage_trip_data_consumption_diagram_legend_current_user_average_title,
                ),
                color = AppTheme.colors.textSecondary,
                modifier = Modifier.padding(
                    bottom = AppTheme.dimensions.paddingTiny,
                ),
            )
            Subtitle2(text = data.yourConsumptionDisplayValue)
        }
    }
}

@Composable
private fun OtherConsumptionDisplay(
    modifier: Modifier,
    isRtl: Boolean,
    data: ConsumptionData,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // There is no color filter, so the drawable keeps its own color, dimmed to 54% opacity,
        // and gets the same 13 by 10 dp rotated footprint.
        Image(
            painter = painterResource(id = R.drawable.ic_consumption_pointer),
            contentDescription = null,
            modifier = Modifier
                .rotate(if (isRtl) -ROTATION_90_DEGREES else ROTATION_90_DEGREES)
                .height(ICON_WIDTH.dp)
                .width(ICON_HEIGHT.dp)
                .alpha(ICON_ALPHA),
        )
        // Unlike the user's entry, this column does not fill the height and is top-arranged, so
        // the value sits directly under its caption.
        Column(
            modifier = Modifier
                .padding(start = AppTheme.dimensions.paddingTiny),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Caption(
                text = stringResource(
                    R.string.mystar_leafpage_trip_data_consumption_diagram_legend_other_users_average_title,
                ),
                color = AppTheme.colors.textSecondary,
                modifier = Modifier.padding(
                    bottom = AppTheme.dimensions.paddingTiny,
                ),
            )
            Subtitle2(text = data.otherConsumptionDisplayValue)
        }
    }
}

/**
 * Wrapping the preview in AppTheme lets the AppTheme.dimensions and AppTheme.colors lookups
 * resolve.
 */
@MyStarPreview
@Composable
fun ConsumptionDiagramDisplayPreview() {
    AppTheme {
        previewContent()
    }
}

/**
 * The legend of the trip data page's arc for a latest value of 6 against an average of 7.
 */
@Composable
private fun previewContent() {
    // Sample data has a latest value of 6 against an average of 7, with the scale maximum taken
    // from the liquid-fuel preset.
    val graphData = ConsumptionData(
        average = 7.0,
        latest = 6.0,
        maxScale = calculatePresetMaxValue(FuelType.LIQUID),
        fuelType = FuelType.LIQUID
    )
    val style = TripDataDialog.consumptionArcStyle
    // The degree comes from the style's angle range and the same data, so the pointer tint agrees
    // with where the arc would place this value.
    ConsumptionDiagramDisplay(
        degree = ConsumptionDiagramDegreeCalculator().calculateDegree(style.minMaxAngle, graphData),
        myStarArcStyle = style,
        graphData = graphData,
    )
}
