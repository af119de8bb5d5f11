/*
 * Draws a home-tab header card that shows the remaining range of a combustion, electric or hybrid
 * vehicle, with one level bar per energy source and, for electric data, an optional row of
 * charging details. RangeMonitorComposeView picks the layout from the sealed view state and sizes
 * the card with isExpanded. It then hands off to the combustion, electric or hybrid view. Each
 * source view stacks RangeInformationView above RangeBarView, which puts optional max-SoC markers
 * around AnimatedProgressBar and adds a looping glow while charging. Taps go through clickModifier
 * to redirectUser, which runs the onItemClicked callback of the tapped state. Levels arrive as
 * whole percents and are divided by 100 before they size anything.
 */
package com.ixtatia.mycar.screen.hometab.header.rangemonitor

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.map.CircleSeparator
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Headline6Grotesque
import com.ixtatia.mycar.screen.shared.components.innerShadow
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixStatusWarning
import com.branovex.mbuidesignkit.mbdesigntheme.color.Grey300
import kotlin.math.abs

/**
 * Card heights in dp, collapsed and with the charging row; animateContentSize in
 * RangeMonitorComposeView animates between 78 and 122.
 */
private const val HEIGHT = 78
private const val EXPANDED_HEIGHT = 122
/**
 * Timing of the charging glow: each repeat waits 300 ms, then sweeps for 2200 ms, so one full
 * cycle takes 2500 ms.
 */
private const val DURATION_IN_MS = 2200
private const val DELAY_IN_MS = 300
/**
 * Passed to CircleSeparator as its elevation argument, in dp.
 */
private const val CIRCLE_SIZE = 3

/**
 * The marker box is shifted 4 dp left and the marker image 7 dp right, so the marker's right edge
 * lands 3 dp past the max-SoC fraction of the row width.
 */
private val maxSocStartOffset = (-4).dp
private val maxSocEndOffset = 7.dp

@Composable
fun RangeMonitorComposeView(viewState: RangeMonitorViewState) {
    AppTheme {
        // Computed once and used for both the card height and the charging-row branches below, so
        // the two always agree.
        val isExpanded = isExpanded(viewState)
        // Order matters here: clickable follows background, so the ripple is drawn over the
        // surface colour; the fixed height comes after animateContentSize, so a switch between 78
        // and 122 dp is animated instead of jumping.
        Column(
            modifier = Modifier
                .shadow(
                    elevation = AppTheme.dimensions.paddingTiny,
                    shape = AppTheme.shapes.roundedCornerMediumRadius
                )
                .background(AppTheme.colors.surface2)
                .clickModifier(viewState)
                .fillMaxWidth()
                .animateContentSize()
                .height(if (isExpanded) EXPANDED_HEIGHT.dp else HEIGHT.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weight-1 spacers at the top and bottom split the leftover height equally and
            // centre the content; the 0.8 spacer before the charging row takes a slightly smaller
            // share.
            Spacer(modifier = Modifier.weight(1f))
            // Covers all three states; a combustion state never shows the charging row because
            // isExpanded returns false for it.
            when (viewState) {
                is RangeMonitorViewState.Combustion -> {
                    CombustionStateView(combustion = viewState)
                }
                is RangeMonitorViewState.Electric -> {
                    ElectricStateView(electric = viewState)
                    if (isExpanded) {
                        Spacer(modifier = Modifier.weight(0.8f))
                        ShowExpandedChargingInformation(electric = viewState)
                    }
                }
                is RangeMonitorViewState.Hybrid -> {
                    HybridStateView(viewState = viewState)
                    if (isExpanded) {
                        Spacer(modifier = Modifier.weight(0.8f))
                        // Only the electric half of a hybrid feeds the charging row, because the
                        // combustion state has no charging fields.
                        ShowExpandedChargingInformation(electric = viewState.electric)
                    }
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Shared row for the icon, the range text and the optional percentage: full width, start-aligned,
 * with children centred vertically.
 */
@Composable
private fun RangeRow(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * Shows the combustion and electric views side by side at equal weight, each with its own click
 * target. clickModifier gets true for the combustion half and false for the electric half, so
 * redirectUser runs the matching callback. The percentage is hidden in both halves.
 */
@Composable
fun HybridStateView(viewState: RangeMonitorViewState.Hybrid) {
    Row(verticalAlignment = Alignment.Top) {
        CombustionStateView(
            modifier = Modifier
                .clickModifier(viewState, true)
                .weight(1f),
            combustion = viewState.combustion,
            showPercentage = false
        )
        ElectricStateView(
            modifier = Modifier
                .clickModifier(viewState, false)
                .weight(1f),
            electric = viewState.electric,
            showPercentage = false
        )
    }
}

/**
 * Stacks the fuel info row over a fuel bar in the contrast colour; this bar never gets max-SoC
 * markers or a charging glow. When the percentage is hidden (the hybrid case), the end padding
 * shrinks to paddingSmall, narrowing the gap to the electric half.
 */
@Composable
fun CombustionStateView(
    modifier: Modifier = Modifier,
    combustion: RangeMonitorViewState.Combustion,
    showPercentage: Boolean = true
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                end = if (showPercentage) {
                    AppTheme.dimensions.paddingDefault
                } else {
                    AppTheme.dimensions.paddingSmall
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RangeInformationView(
            R.drawable.ic_gasoline_station,
            combustion.fuelRange,
            combustion.fuelLevel.toLocalizedString(),
            combustion.unit,
            showPercentage
        )
        RangeBarView(combustion.fuelLevel, AppTheme.colors.contrast)
    }
}

/**
 * Mirrors CombustionStateView, except that the start padding shrinks when the percentage is
 * hidden. The bar turns to the warning colour when isChargeError is set, and maxSoc and isCharging
 * are passed on to the bar.
 */
@Composable
fun ElectricStateView(
    modifier: Modifier = Modifier,
    electric: RangeMonitorViewState.Electric,
    showPercentage: Boolean = true
) {
    Column(
        modifier = modifier.wrapContentHeight().padding(
            start = if (showPercentage) AppTheme.dimensions.paddingDefault else AppTheme.dimensions.paddingSmall,
            end = AppTheme.dimensions.paddingDefault
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RangeInformationView(
            electric.icon,
            electric.electricRange,
            electric.electricLevel.toLocalizedString(),
            electric.unit,
            showPercentage
        )
        RangeBarView(
            level = electric.electricLevel,
            color = if (electric.isChargeError) FixStatusWarning else AppTheme.colors.accentPrimary,
            maxSoc = electric.maxSoc,
            isCharging = electric.isCharging
        )
    }
}

/**
 * The icon is tinted with the contrast colour, and range and unit are bottom-aligned in their own
 * row. rangeLevel arrives already converted by toLocalizedString and is inserted into a percent
 * format resource. The separator and percentage appear only when showPercentage is true.
 */
@Composable
fun RangeInformationView(
    @DrawableRes icon: Int,
    range: String,
    rangeLevel: String,
    unit: String,
    showPercentage: Boolean
) {
    RangeRow {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "Range icon",
            modifier = Modifier
                .height(AppTheme.dimensions.paddingBig)
                .width(AppTheme.dimensions.paddingBig),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppTheme.colors.contrast)
        )
        Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingTiny))
        Row(verticalAlignment = Alignment.Top) {
            Headline6Grotesque(
                text = range,
                modifier = Modifier.align(Alignment.Bottom),
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingTiny))
            Headline6Grotesque(
                text = unit,
                modifier = Modifier.align(Alignment.Bottom),
                maxLines = 1
            )
        }
        if (showPercentage) {
            Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingSmall))
            CircleSeparator(
                color = AppTheme.colors.textSecondary,
                elevation = CIRCLE_SIZE.dp
            )
            Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingSmall))
            Headline6Grotesque(
                text = stringResource(
                    R.string.mycar_common_value_unit_ratio_percent_android,
                    rangeLevel
                ),
                color = AppTheme.colors.textSecondary
            )
        }
    }
}

/**
 * level is a whole percent turned into a width fraction, so 45 fills 0.45 of the bar. When maxSoc
 * is null, both marker slots become 7 dp spacers, so the bar keeps the same vertical gaps with or
 * without markers.
 */
@Composable
fun RangeBarView(
    level: Int,
    color: Color,
    maxSoc: Int? = null,
    isCharging: Boolean = false
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopMaxSocIndicator(maxSoc)
        AnimatedProgressBar(progress = level.toUiProgress(), color, isCharging)
        BottomMaxSocIndicator(maxSoc)
    }
}

/**
 * maxSoc 80 gives progress 0.8. The image fills 0.8 of the shifted box and is aligned BottomEnd,
 * so its right edge marks the charge limit above the bar.
 */
@Composable
fun TopMaxSocIndicator(maxSoc: Int?) {
    val progress = maxSoc?.toUiProgress()
    if (progress != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = maxSocStartOffset)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_max_soc_range_top),
                contentDescription = "Max soc top marker",
                modifier = Modifier
                    .fillMaxWidth(progress)
                    .offset(x = maxSocEndOffset),
                alignment = Alignment.BottomEnd,
            )
        }
    } else {
        // A fixed spacer stands in for the marker, keeping the bar at the same height.
        Spacer(modifier = Modifier.height(7.dp))
    }
}

/**
 * Same as TopMaxSocIndicator but with the bottom drawable, below the bar; the offsets and spacer
 * height of the two must stay in step so the markers line up.
 */
@Composable
fun BottomMaxSocIndicator(maxSoc: Int?) {
    val progress = maxSoc?.toUiProgress()
    if (progress != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = maxSocStartOffset)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_max_soc_range_bottom),
                contentDescription = "Max soc bottom marker",
                modifier = Modifier
                    .fillMaxWidth(progress)
                    .offset(x = maxSocEndOffset),
                alignment = Alignment.BottomEnd,
            )
        }
    } else {
        Spacer(modifier = Modifier.height(7.dp))
    }
}

/**
 * Three layers in one Box, drawn in order: the full-width track, then the fill at the progress
 * fraction, then the charging glow on top.
 */
@Composable
fun AnimatedProgressBar(
    progress: Float,
    color: Color,
    isCharging: Boolean
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.paddingSmall)
    ) {
        // The track gets an inner shadow that uses surfaceBackground in dark theme and Grey300
        // otherwise.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .height(AppTheme.dimensions.paddingSmall)
                .background(
                    AppTheme.colors.surfaceBackground,
                    shape = AppTheme.shapes.roundedCornerMediumRadius
                )
                .innerShadow(
                    shape = AppTheme.shapes.roundedCornerMediumRadius,
                    shadowColor = if (isSystemInDarkTheme()) AppTheme.colors.surfaceBackground else Grey300
                )
        )
        // Only the start corners of the fill are rounded, so its end edge stays square at the
        // progress point.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .fillMaxHeight()
                .background(
                    color = color,
                    shape = RoundedCornerShape(
                        topStart = AppTheme.dimensions.paddingSmall,
                        bottomStart = AppTheme.dimensions.paddingSmall
                    )
                )
        )

        // The glow is added last, so it draws above the fill.
        if (isCharging) {
            AnimateCharging(progress)
        }
    }
}

/**
 * Sweeps a glow image, 83 dp wide, from -83 dp (fully left of the fill) to the fill's width in dp,
 * again and again. targetWidth starts at 0 and is set in onGloballyPositioned from the measured
 * pixel width. For example, 200 px at density 2 gives a sweep from -83 to 100 dp. The transparent
 * Surface with a rounded start shape limits the glow to the fill's area.
 */
@Composable
fun AnimateCharging(progress: Float) {
    val infiniteTransition = rememberInfiniteTransition("")
    // Its absolute value also sets the glow's width, so each sweep starts with the glow just
    // outside the left edge.
    val initialValue = -83f
    // Remembered so the measured width survives recomposition; writing it from
    // onGloballyPositioned gives the animation its new target value.
    val targetWidth = remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current
    val chargingAnimation = infiniteTransition.animateFloat(
        initialValue = initialValue,
        targetValue = targetWidth.floatValue,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = DURATION_IN_MS, delayMillis = DELAY_IN_MS, easing = FastOutLinearInEasing)
        ),
        label = ""
    )
    Surface(
        modifier = Modifier
            .fillMaxWidth(progress)
            .onGloballyPositioned { coordinates ->
                targetWidth.floatValue = with(density) { coordinates.size.width.toDp().value }
            },
        shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
        color = Color.Transparent
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(id = R.drawable.ic_charging_animation_glow),
                contentDescription = "Charging Animation Glow",
                modifier = Modifier
                    .width(abs(initialValue).dp)
                    .fillMaxHeight()
                    .offset(x = chargingAnimation.value.dp),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

/**
 * Shows details in priority order. An error text appears alone, in the warning colour, on up to
 * two lines. Otherwise the end-of-charge time appears, followed by a separator and the power if
 * there is one. Otherwise the power appears alone. With all three null, nothing is drawn, but
 * isExpanded keeps that case from being called.
 */
@Composable
fun ShowExpandedChargingInformation(electric: RangeMonitorViewState.Electric) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.align(Alignment.Center).padding(start = AppTheme.dimensions.paddingDefault, end = AppTheme.dimensions.paddingDefault),
            verticalAlignment = Alignment.Top
        ) {
            with(electric) {
                if (chargingErrorText != null) {
                    Body2(
                        text = chargingErrorText,
                        color = AppTheme.colors.textStatusWarning,
                        textAlign = TextAlign.Center,
                        maxLines = 2
                    )
                } else if (endOfChargeTime != null) {
                    Body2(
                        text = endOfChargeTime,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center
                    )
                    if (chargingPower != null) {
                        Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingTiny))
                        CircleSeparator(color = AppTheme.colors.contrast)
                        Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingTiny))
                        Body2(
                            text = chargingPower,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            textAlign = TextAlign.Center
                        )
                    }
                } else if (chargingPower != null) {
                    Body2(
                        text = chargingPower,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * True when any of the three charging fields is non-null. The preview, for example, sets power and
 * end time, so it expands.
 */
private fun isExpanded(viewState: RangeMonitorViewState): Boolean {
    return when (viewState) {
        is RangeMonitorViewState.Combustion -> false
        is RangeMonitorViewState.Electric -> viewState.chargingErrorText != null ||
                viewState.chargingPower != null ||
                viewState.endOfChargeTime != null
        is RangeMonitorViewState.Hybrid -> viewState.electric.chargingErrorText != null ||
                viewState.electric.chargingPower != null ||
                viewState.electric.endOfChargeTime != null
    }
}

/**
 * isPrimary only matters for a hybrid: true runs the combustion callback and false runs the
 * electric one. The single-source states ignore it.
 */
private fun redirectUser(
    viewState: RangeMonitorViewState,
    isPrimary: Boolean
) {
    when (viewState) {
        is RangeMonitorViewState.Combustion -> viewState.onItemClicked.invoke()
        is RangeMonitorViewState.Electric -> viewState.onItemClicked.invoke()
        is RangeMonitorViewState.Hybrid -> {
            if (isPrimary) {
                viewState.combustion.onItemClicked.invoke()
            } else {
                viewState.electric.onItemClicked.invoke()
            }
        }
    }
}

// pass isPrimary for only for hybrid mode, set it to false for combustion/electric
@Composable
private fun Modifier.clickModifier(
    state: RangeMonitorViewState,
    isPrimary: Boolean = false
): Modifier {
    // Remembered per call site, so each clickable keeps its own press state across recompositions;
    // the ripple is bounded to the element it is attached to.
    val interactionSource = remember { MutableInteractionSource() }
    return then(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
            onClick = { redirectUser(state, isPrimary) }
        )
    )
}

/**
 * Divides a whole percent by 100, so 80 becomes 0.8; no clamping is done here.
 */
private fun Int.toUiProgress(): Float = (this / 100f)

/**
 * Sample hybrid with a power and an end time, so the card shows the expanded 122 dp layout with
 * time, separator and power. maxSoc is null, so spacers replace the markers, and isCharging makes
 * the glow run over the 10 percent electric bar.
 */
@Composable
@MyStarPreview
fun RangeAndFuelPreview() {
    AppTheme {
        RangeMonitorComposeView(
            viewState = RangeMonitorViewState.Hybrid(
                combustion = RangeMonitorViewState.Combustion(
                    fuelRange = "320",
                    fuelLevel = 10,
                    unit = "km"
                ),
                electric = RangeMonitorViewState.Electric(
                    electricRange = "320",
                    electricLevel = 10,
                    unit = "km",
                    chargingErrorText = null,
                    chargingPower = "13kWh",
                    icon = R.drawable.ic_electric_vehicle,
                    endOfChargeTime = "13:36",
                    maxSoc = null,
                    isCharging = true
                )
            )
        )
    }
}
