/*
 * Draws a card that shows trip consumption as a gauge: a coloured arc, a faded marker at the top
 * for the average, a tinted pointer with a glow rotated to the trip's own value, and the number, a
 * fuel icon and scale labels. ConsumptionDiagram works out the pointer angle once with
 * ConsumptionDiagramDegreeCalculator, from the style's minMaxAngle and the ConsumptionData. It
 * passes that angle to ConsumptionArc, which stacks the background circle, the arc and the
 * pointer, and to ConsumptionDiagramDisplay below. In right-to-left layouts the arc group is
 * mirrored and the side labels turn the other way. The previews build their arc style from the
 * trip data page's shared style.
 */
package com.ixtatia.mycar.leafpage.tripdata.ui

import android.os.Build
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.tripdata.TripDataDialog
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionData
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionDiagramDegreeCalculator
import com.ixtatia.mycar.leafpage.tripdata.domain.FuelType
import com.ixtatia.mycar.screen.mystarview.Button2
import com.ixtatia.mycar.screen.mystarview.Headline2Serif
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.utils.MyStarPreview

private const val ROTATION_90_DEGREES = 90f

/**
 * This value is used twice: as the horizontal padding around the square arc, and as the vertical
 * distance of both indicators from the canvas top. If it changes, the pointers move along with it.
 */
const val CIRCLE_PADDING = 40

private const val COLOR_CIRCLE_WIDTH = 14
/**
 * Passed as the same size to BackgroundCircle and to MyStarArc, so the ring and its backdrop stay
 * the same size.
 */
private const val OUTER_CIRCLE_SIZE = 40
private const val GLOW_BLUR = 3
/**
 * Only used when blur is not supported, to dim the unblurred glow copy so it does not fully cover
 * the sharp pointer.
 */
private const val GLOW_ALPHA = 0.3f
/**
 * A square box puts the canvas centre at the arc's centre. Both pointers rotate around that
 * centre.
 */
private const val ASPECT_RATIO = 1f

// Additional gap in dp between the arc and the consumption indicator
private const val INDICATOR_OFFSET = 4
private const val ICON_HEIGHT = 18
/**
 * The pointer is drawn at 24 by 18 dp. Centring it takes width/2 minus 12 dp. For example, a 300
 * px wide canvas at density 2 gives 150 - 24 = 126 px.
 */
private const val ICON_WIDTH = 24
/**
 * Draws the average marker faded, so it reads as a reference and not as the live value.
 */
private const val AVERAGE_INDICATOR_ALPHA = 0.54f

// Scale ends of the previews, in l/100 km and kWh/100 km
private const val PRESET_MAX_LIQUID = 15.0
private const val PRESET_MAX_ELECTRIC = 30.0

@Composable
fun ConsumptionDiagram(
    modifier: Modifier = Modifier,
    consumptionArcStyle: MyStarArcStyle,
    supportsBlur: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S,
    graphData: ConsumptionData,
    calculator: ConsumptionDiagramDegreeCalculator = ConsumptionDiagramDegreeCalculator()
) {
    // remember is keyed on its inputs, so the degree is recomputed when graphData, the
    // consumptionArcStyle or the calculator changes.
    val degree = remember(consumptionArcStyle, graphData, calculator) {
        // ConsumptionArc takes this as a nullable angle and draws no pointer when it is null. The
        // average marker and the arc are still shown.
        calculator.calculateDegree(consumptionArcStyle.minMaxAngle, graphData)
    }

    Card(
        modifier = modifier,
        elevation = CardDefaults.cardElevation(
            defaultElevation = AppTheme.dimensions.elevation1
        )
    ) {
        Column(
            modifier = Modifier.background(AppTheme.colors.surface2)
        ) {
            // Read here from the composition local, so the mirroring and the label rotation in
            // ConsumptionArc follow the current layout direction.
            val isRtlLayout = LocalLayoutDirection.current == LayoutDirection.Rtl
            Subtitle2(
                text = stringResource(
                    if (graphData.fuelType == FuelType.ELECTRIC)
                        R.string.mystar_leafpage_trip_data_consumption_diagram_electric_title
                    else
                        R.string.mystar_leafpage_trip_data_consumption_diagram_fuel_title
                ),
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        top = AppTheme.dimensions.paddingDefault,
                        bottom = AppTheme.dimensions.paddingDefault
                    )
            )

            // The icon and the value text are stacked over the arc in this Box and placed by
            // alignment. The icon goes at the bottom gap of the arc, and the text at its centre.
            Box(
                modifier = Modifier.padding(start = CIRCLE_PADDING.dp, end = CIRCLE_PADDING.dp)
            ) {
                ConsumptionArc(
                    Modifier.aspectRatio(ASPECT_RATIO),
                    supportsBlur,
                    degree,
                    consumptionArcStyle,
                    isRtlLayout
                )

                Icon(
                    painter = painterResource(
                        id = if (graphData.fuelType == FuelType.ELECTRIC)
                            R.drawable.ic_electric
                        else
                            R.drawable.ic_fueling
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = AppTheme.dimensions.paddingSmall)
                        .align(Alignment.BottomCenter),
                    tint = AppTheme.colors.grey2_75
                )

                // String.format uses the device's default locale, so the decimal separator follows
                // the user's locale.
                Headline2Serif(
                    text = String.format(
                        stringResource(R.string.format_decimal_amount),
                        graphData.yourAverageConsumptionDisplayValue
                    ),
                    modifier = Modifier.align(Alignment.Center),
                    style = AppTheme.typography.headline2Serif.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }

            ConsumptionDiagramDisplay(
                degree,
                consumptionArcStyle,
                graphData
            )
        }
    }
}

@Composable
fun ConsumptionArc(
    modifier: Modifier,
    supportsBlur: Boolean,
    degree: Float?,
    consumptionArcStyle: MyStarArcStyle,
    isRtlLayout: Boolean
) {
    Box(modifier = modifier) {
        // A scale of -1 on x mirrors the circle, arc and pointer around the vertical centre line
        // in RTL. The labels sit outside this inner Box, so their text is not mirrored.
        Box(modifier = Modifier.scale(if (isRtlLayout) -1f else 1f, 1f)) {
            BackgroundCircle(OUTER_CIRCLE_SIZE)
            MyStarArc(
                supportsBlur,
                OUTER_CIRCLE_SIZE,
                COLOR_CIRCLE_WIDTH,
                consumptionArcStyle
            )
            // The pointer composable only exists when a degree is known.
            degree?.let {
                MyStarConsumptionIndicator(supportsBlur, degree, consumptionArcStyle)
            }
        }

        Button2(
            text = stringResource(R.string.mystar_leafpage_trip_data_consumption_diagram_label_average),
            modifier = Modifier
                .padding(top = AppTheme.dimensions.paddingSmall)
                .align(Alignment.TopCenter),
            color = AppTheme.colors.textSecondary
        )
        // In LTR this label is at the right edge, turned 90 degrees clockwise. In RTL, CenterEnd
        // is the left edge and the label turns -90 degrees, matching the mirrored arc.
        Button2(
            text = stringResource(R.string.mystar_leafpage_trip_data_consumption_diagram_label_high),
            modifier = Modifier
                .padding(end = AppTheme.dimensions.paddingTiny)
                .rotate(if (isRtlLayout) -ROTATION_90_DEGREES else ROTATION_90_DEGREES)
                .align(Alignment.CenterEnd),
            color = AppTheme.colors.textSecondary
        )
        Button2(
            text = stringResource(R.string.mystar_leafpage_trip_data_consumption_diagram_label_low),
            modifier = Modifier
                .padding(start = AppTheme.dimensions.paddingTiny)
                .rotate(if (isRtlLayout) ROTATION_90_DEGREES else -ROTATION_90_DEGREES)
                .align(Alignment.CenterStart),
            color = AppTheme.colors.textSecondary
        )
    }
}

@Composable
private fun MyStarConsumptionIndicator(
    supportsBlur: Boolean,
    degree: Float,
    consumptionArcStyle: MyStarArcStyle
) {
    // One painter serves the average marker and both copies of the pointer.
    val painter: Painter =
        painterResource(id = R.drawable.ic_consumption_pointer)

    Canvas(
        modifier = Modifier.fillMaxSize()
    ) {
        // Average indicator with no glow effect
        val xAverage =
            (size.width / 2 - ICON_WIDTH.dp.toPx() / 2)
        // The marker is placed just inside the coloured ring: 40 dp padding plus 14 dp ring width
        // puts its top at 54 dp. It is drawn outside any rotation, so it always stays at twelve
        // o'clock.
        val yAverage =
            CIRCLE_PADDING.dp.toPx() + COLOR_CIRCLE_WIDTH.dp.toPx()
        translate(left = xAverage, top = yAverage) {
            with(painter) {
                draw(
                    size = Size(ICON_WIDTH.dp.toPx(), ICON_HEIGHT.dp.toPx()),
                    alpha = AVERAGE_INDICATOR_ALPHA
                )
            }
        }

        // Your consumption indicator
        withTransform({ rotate(degrees = degree, pivot = center) }) {

            // The pointer is first placed at top centre and then rotated around the canvas centre.
            // A degree of 0 lines it up with the average marker, and positive degrees turn
            // clockwise. It sits 4 dp deeper than the marker, at 58 dp.
            val xGlow =
                (size.width / 2 - ICON_WIDTH.dp.toPx() / 2)
            val yGlow =
                (CIRCLE_PADDING.dp.toPx()
                    + COLOR_CIRCLE_WIDTH.dp.toPx()
                    + INDICATOR_OFFSET.dp.toPx())
            // The tint is taken from the arc colour at the style's colour offset for this degree,
            // so the pointer's colour matches the arc segment it points at.
            val colorFilter = ColorFilter.tint(
                color = consumptionArcStyle.calculateArcColorForDegree(
                    consumptionArcStyle.calculateColorOffset(degree)
                )
            )

            translate(left = xGlow, top = yGlow) {
                with(painter) {
                    draw(
                        size = Size(ICON_WIDTH.dp.toPx(), ICON_HEIGHT.dp.toPx()),
                        colorFilter = colorFilter
                    )
                }
            }
        }
    }

    // Your consumption indicator - the glow effect and blurring
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .blur(if (supportsBlur) GLOW_BLUR.dp else 0.dp)
            .alpha(if (supportsBlur) 1f else GLOW_ALPHA)
    ) {
        // A second canvas redraws the same pointer at the same angle and position on top of the
        // first. With blur it becomes a soft 3 dp halo. Without blur it is a plain copy at alpha
        // 0.3.
        withTransform({ rotate(degrees = degree, pivot = center) }) {

            val x =
                (size.width / 2 - ICON_WIDTH.dp.toPx() / 2)
            val y =
                (CIRCLE_PADDING.dp.toPx()
                    + COLOR_CIRCLE_WIDTH.dp.toPx()
                    + INDICATOR_OFFSET.dp.toPx())
            val colorFilter = ColorFilter.tint(
                color = consumptionArcStyle.calculateArcColorForDegree(degree)
            )

            translate(left = x, top = y) {
                with(painter) {
                    draw(
                        size = Size(ICON_WIDTH.dp.toPx(), ICON_HEIGHT.dp.toPx()),
                        colorFilter = colorFilter
                    )
                }
            }
        }
    }
}

@MyStarPreview
@Composable
fun ConsumptionFuelPreview() = AppTheme {
    // The style's colour centre is moved by the offset that the base style returns for 6 degrees.
    // The data puts the latest value (6.0) just below the average (7.0), so the pointer sits
    // slightly to the low side.
    ConsumptionDiagram(
        consumptionArcStyle = calculateArcValues(
            calculatePresetMaxValue(FuelType.FUELING_PETROL),
            calculateColorOffset(
                consumptionArcStyle = calculateArcValues(
                    calculatePresetMaxValue(FuelType.FUELING_PETROL),
                    0.0
                ),
                6.0
            )
        ),
        graphData = ConsumptionData(
            average = 7.0,
            latest = 6.0,
            maxScale = calculatePresetMaxValue(FuelType.FUELING_PETROL),
            fuelType = FuelType.FUELING_PETROL
        )
    )
}

@MyStarPreview
@Composable
fun ConsumptionElectricPreview() = AppTheme {
    // The same setup as the fuel preview, with the electric scale end, title and icon.
    ConsumptionDiagram(
        consumptionArcStyle = calculateArcValues(
            calculatePresetMaxValue(FuelType.ELECTRIC),
            calculateColorOffset(
                consumptionArcStyle = calculateArcValues(
                    calculatePresetMaxValue(FuelType.ELECTRIC),
                    0.0
                ),
                6.0
            )
        ),
        graphData = ConsumptionData(
            average = 7.0,
            latest = 6.0,
            maxScale = calculatePresetMaxValue(FuelType.ELECTRIC),
            fuelType = FuelType.ELECTRIC
        )
    )
}

/**
 * The scale end a preview gives a fuel type when it has no group data.
 */
internal fun calculatePresetMaxValue(fuelType: FuelType): Double = when (fuelType) {
    FuelType.LIQUID -> PRESET_MAX_LIQUID
    FuelType.ELECTRIC -> PRESET_MAX_ELECTRIC
}

/**
 * The trip data page's arc with its colour centre moved by colorOffset degrees. The arc's angle is
 * fixed, so the scale end does not change it.
 */
@Suppress("UNUSED_PARAMETER")
private fun calculateArcValues(maxValue: Double, colorOffset: Double): MyStarArcStyle =
    TripDataDialog.consumptionArcStyle.copy(centerOffset = colorOffset.toFloat())

/**
 * The style's colour offset for a degree, in the previews' number type.
 */
private fun calculateColorOffset(consumptionArcStyle: MyStarArcStyle, degree: Double): Double =
    consumptionArcStyle.calculateColorOffset(degree.toFloat()).toDouble()
