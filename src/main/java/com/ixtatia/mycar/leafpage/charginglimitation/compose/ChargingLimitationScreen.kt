/*
 * Renders a charging-power limitations page: a card comparing the current charge power with the
 * vehicle maximum and the current limit, then a list of active restrictions.
 * ChargingLimitationScreen unpacks the view state's optional powerData and passes plain nullable
 * values to ChargingLimitationCard and ChargingLimitationList, so a missing powerData leads to
 * dash placeholders, no progress bar and the no-limitations header. MovableArrowWithCaption uses a
 * custom measure policy to place a caption and arrow marker at a fraction of the available width.
 * ShowInfoPopup shows a dialog only while its shared state holds a config, and clears that state
 * from the positive button.
 */
package com.ixtatia.mycar.leafpage.charginglimitation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.charginglimitation.ChargingLimitationsV2ViewState
import com.ixtatia.mycar.leafpage.charginglimitation.PopupConfig
import com.ixtatia.mycar.leafpage.charginglimitation.domain.ChargingLimitationData
import com.ixtatia.mycar.leafpage.charginglimitation.domain.ChargingLimitationTypes
import com.ixtatia.mycar.screen.leafpage.shared.components.EndActionIcon
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.mystarview.BoxOuterShadow
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.mystarview.Headline3Grotesque
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.extension.localizeInteger
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cells.AccordionModel
import com.branovex.mbuidesignkit.components.cells.MBAccordionCell
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.progressindicator.MBProgressBar
import com.branovex.mbuidesignkit.widgets.tags.MBTag
import com.ixtatia.mycar.app.leafpages.R

/**
 * Placeholder text shown wherever the current charge power or the current limit is null.
 */
private const val NO_VALUE_DASH_DASH = "--"

/**
 * Screen entry point; the title, close button and end icon go to LeafPageView, and the scrolling
 * column stacks the summary card above the restriction list.
 */
@Composable
fun ChargingLimitationScreen(
    viewState: ChargingLimitationsV2ViewState,
    showClose: Boolean = false,
    icon: EndActionIcon? = null,
    backgroundColor: Color,
    onCloseClick: () -> Unit
) {
    val titleText =
        stringResource(id = R.string.mystar_leafpage_charging_power_limitations_title)
    LeafPageView(
        title = titleText,
        showCloseButton = showClose,
        onCloseClick = onCloseClick,
        endActionIcon = icon,
        modifier = Modifier.background(backgroundColor)
    ) {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surfaceVisualArea)
                .verticalScroll(rememberScrollState())
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isReduced is true only when powerData exists and has at least one restriction, so a
            // null powerData counts as not reduced. The card's click reuses the end icon's action,
            // so a null icon leaves the card without an onClick.
            ChargingLimitationCard(
                currentChargePower = viewState.powerData?.currentChargePower,
                currentLimit = viewState.powerData?.currentLimit,
                vehicleMax = viewState.powerData?.vehicleMax,
                isAcCharging = viewState.isAcCharging,
                isReduced = viewState.powerData?.restrictions?.isNotEmpty() == true,
                onClick = icon?.onIconClick
            )
            ChargingLimitationList(
                restrictions = viewState.powerData?.restrictions
            )
        }
        BoxOuterShadow()
    }
}

/**
 * Lists restrictions as expandable cells under a header; a null and an empty set both select the
 * no-limitations header and produce no cells.
 */
@Composable
fun ChargingLimitationList(
    restrictions: Set<ChargingLimitationTypes>?
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface1)
            .padding(top = AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Body1(
            text = if (restrictions.isNullOrEmpty()) {
                stringResource(R.string.mystar_leafpage_charging_power_no_limitations_header)
            } else {
                stringResource(R.string.mystar_leafpage_charging_power_reduced_power_header)
            },
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = 14.dp
            )
        )

        // Sorting by priority gives a fixed order regardless of set iteration, and key(it) ties
        // each cell's remembered expanded flag to its restriction type, so expansion follows the
        // item rather than its position when the set changes.
        restrictions?.sortedBy { it.priority }?.forEach { key(it) {
            // Each cell starts collapsed; the flag lives only in this composition, so it resets
            // when the restriction leaves and returns.
            var expanded by remember {
                mutableStateOf(false)
            }
            MBAccordionCell(
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingDefault),
                model = AccordionModel(
                    heading = stringResource(it.title),
                    description = stringResource(it.description)
                ),
                isExpanded = expanded
            ) {
                // Here it is the new expanded value reported by the cell, shadowing the
                // restriction it of the outer lambda.
                expanded = it
            }
        } }
    }
}

/**
 * Summary card: a large power value with an optional reduced tag, a subtitle, a limit marker for
 * non-AC charging, and a 0-to-max progress scale when vehicleMax is known.
 */
@Composable
fun ChargingLimitationCard(
    currentChargePower: Double?,
    currentLimit: Int?,
    vehicleMax: Int?,
    isAcCharging: Boolean,
    isReduced: Boolean,
    onClick: (() -> Unit)?
) {
    MBBasicCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimensions.paddingDefault),
        onClick = onClick
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault
                ),
            contentAlignment = Alignment.TopStart

        ) {
            // A value of 24.55 is formatted with two decimal places and passed into the kW format
            // string; null shows the dash. The top padding of one tag height keeps the headline
            // below the tag drawn at the top end of the same Box.
            Headline3Grotesque(
                text = currentChargePower?.localisedDisplayValue(decimalPlaces = 2)
                    ?.let {
                        stringResource(
                            id = R.string.mycar_common_value_unit_power_kw,
                            it
                        )
                    } ?: NO_VALUE_DASH_DASH,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MBThemeProvider.shape.tagDefaultHeight)
            )

            // The tag overlaps the headline's Box at its top end and appears only when
            // restrictions exist.
            if (isReduced) {
                MBTag(
                    modifier = Modifier
                        .align(Alignment.TopEnd),
                    text = (stringResource(
                        id = R.string.mystar_leafpage_vehiclebattery_charging_power_limitation_reduced
                    ))
                )
            }
        }
        // A negative power selects the discharging subtitle; null is treated as not negative
        // through isNegative.
        Body1(
            text = if (currentChargePower.isNegative()) {
                stringResource(id = R.string.mystar_leafpage_charging_power_currently_discharging_subtitle)
            } else {
                stringResource(id = R.string.mystar_leafpage_charging_power_currently_subtitle)
            },
            modifier = Modifier.fillMaxWidth()
                .padding(
                start = AppTheme.dimensions.paddingDefault,
                end = AppTheme.dimensions.paddingDefault,
                top = 2.dp,
                bottom = AppTheme.dimensions.paddingDefault
            ),
            textAlign = TextAlign.Center
        )
        // The limit caption or marker is shown only when not AC charging; the limit string is
        // built first so both branches below share it.
        if (!isAcCharging) {
            val currentLimitKW = currentLimit?.localizeInteger()?.let {
                stringResource(id = R.string.mycar_common_value_unit_power_kw, it)
            } ?: NO_VALUE_DASH_DASH

            // With a known maximum the marker sits at currentLimit / vehicleMax, for example 32 /
            // 50 = 0.64; a null limit gives 0, placing the arrow at the left edge above a dash
            // caption.
            vehicleMax?.let { vehicleMax ->
                MovableArrowWithCaption(
                    calculatePercent(currentLimit, vehicleMax),
                    stringResource(
                        R.string.mystar_leafpage_charging_power_max_possible_title,
                        currentLimitKW
                    )
                )
            } ?: run {
                // Without a maximum there is no scale to point at, so the limit appears as a plain
                // centred caption, and only when restrictions exist.
                if (isReduced) {
                    Caption(
                        text = stringResource(
                            R.string.mystar_leafpage_charging_power_max_possible_title,
                            currentLimitKW
                        ),
                        textAlign = TextAlign.Center,
                        color = AppTheme.colors.textAccentPrimary,
                        maxLines = 1,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = AppTheme.dimensions.paddingDefault),
                    )
                } else {
                    // The spacer has no content, so its bottom padding alone sets its height.
                    Spacer(modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingLarge))
                }
            }
        }

        // Progress is currentChargePower / vehicleMax, for example 24.55 / 50 ≈ 0.49; a null power
        // shows an empty bar.
        vehicleMax?.let { vehicleMax ->
            MBProgressBar(
                progress = currentChargePower?.let { calculatePercent(it, vehicleMax) } ?: 0f,
                type = StatusType.ACCENT,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.paddingDefault)
            )
            Row(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        top = AppTheme.dimensions.paddingTiny,
                        end = AppTheme.dimensions.paddingDefault
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Scale labels: 0 kW at the start and the vehicle maximum at the end, pushed apart
                // by the weighted spacer between them.
                Caption(
                    text = stringResource(
                        id = R.string.mycar_common_value_unit_power_kw,
                        0.localizeInteger()
                    ),
                    color = AppTheme.colors.textSecondary,
                )
                Spacer(modifier = Modifier.weight(1f))
                Caption(
                    text = stringResource(
                        id = R.string.mycar_common_value_unit_power_kw,
                        vehicleMax.localizeInteger()
                    ),
                    color = AppTheme.colors.textSecondary,
                )
            }
            // The vehicle-max caption appears only for non-AC charging, aligned to the end beneath
            // the right-hand scale label.
            if (!isAcCharging) {
                Caption(
                    text = stringResource(
                        R.string.mystar_leafpage_charging_power_vehicle_max_title
                    ),
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = AppTheme.dimensions.paddingDefault),
                    color = AppTheme.colors.textSecondary,
                )
            }
            Spacer(
                modifier = Modifier.padding(
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingDefault
                )
            )
        } ?: run {
            // When vehicleMax is null and charging is not AC, the branch above already adds bottom
            // spacing through its caption or spacer, so only AC charging needs this spacer.
            if (isAcCharging) {
                Spacer(modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingLarge))
            }
        }
    }
}

/**
 * Null and zero both return false; only strictly negative values count.
 */
private fun Double?.isNegative() = this?.let { this < 0 } ?: false


/**
 * Float ratio of the two values with nulls read as 0; the result is not clamped here, and only
 * MovableArrowWithCaption clamps it.
 */
private fun calculatePercent(
    currentValue: Number?,
    maxValue: Number?,
) = run {
    ((currentValue?.toFloat() ?: 0f) / (maxValue?.toFloat() ?: 0f))
}

/**
 * Draws a single-line caption with a downward arrow under it, both moved horizontally by percent;
 * the caption stays centred over the arrow except where the edges stop it.
 */
@Composable
fun MovableArrowWithCaption(percent: Float, text: String, modifier: Modifier = Modifier) {
    val iconSize = 24.dp
    // This padding narrows the width the measure policy receives, so the arrow never reaches the
    // outer edges of the row.
    val horizontalPadding = 6.8.dp
    // Caption padding on both sides, so the caption's measured width includes this extra space.
    val arrowSize = 9.2.dp

    Layout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        content = {
            Caption(
                text = text,
                color = AppTheme.colors.textAccentPrimary,
                maxLines = 1,
                modifier = Modifier.padding(horizontal = arrowSize)
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrow_drop_down),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = AppTheme.colors.accentPrimary
            )
        },
        measurePolicy = remember(percent) {
            // Shifts the arrow by the percentage of the free width and centres the caption above it
            MeasurePolicy { measurables, constraints ->
                val caption = measurables[0]
                // Children are read by index, so their order in content must stay caption first,
                // arrow second.
                val arrow = measurables[1]

                // maxWidth already excludes the horizontal padding and sets the width of the whole
                // layout.
                val width = constraints.maxWidth
                val iconSizePx = iconSize.roundToPx()

                // Dropping the minimum constraints lets the caption take its natural width instead
                // of stretching to fillMaxWidth, which the centring below depends on; the maximum
                // width is kept, so the caption is never wider than width.
                val captionPlaceable = caption.measure(
                    constraints.copy(
                        minWidth = 0,
                        minHeight = 0
                    )
                )
                // The arrow is forced to a square of iconSize so its centre is at iconSizePx / 2.
                val arrowPlaceable = arrow.measure(Constraints.fixed(iconSizePx, iconSizePx))

                // The arrow's left edge moves across width minus the icon size so the icon stays
                // inside the layout; for width 300 px, icon 72 px and percent 0.64, (300 - 72) *
                // 0.64 = 145.92, truncated to 145.
                val arrowOffset =
                    ((width - iconSizePx) * percent.coerceIn(0f, 1f)).toInt()
                // Centres the caption over the arrow, then clamps it into the layout; with the
                // numbers above and a 120 px caption, 145 + 36 - 60 = 121, within 0..180. Because
                // the caption was measured within maxWidth, the range is never empty.
                val captionOffset =
                    (arrowOffset + iconSizePx / 2 - captionPlaceable.width / 2)
                        .coerceIn(0, width - captionPlaceable.width)
                // The total height stacks the caption on top of the arrow, so the arrow's y offset
                // equals the caption height.
                layout(width, captionPlaceable.height + iconSizePx) {
                    captionPlaceable.placeRelative(captionOffset, 0)
                    arrowPlaceable.placeRelative(arrowOffset, captionPlaceable.height)
                }
            }
        }
    )
}

/**
 * Shows the dialog while popupConfig holds a value; onDismiss does nothing, so only the positive
 * button clears the state, which on recomposition removes the dialog.
 */
@Composable
fun ShowInfoPopup(
    popupConfig: MutableState<PopupConfig?>
) {
    popupConfig.value?.let { popup ->
        MBDialogBuilder(
            onDismiss = {}
        ).apply {
            setTitle(stringResource(popup.header))
            setMessage(stringResource(popup.body))
            setPositiveButton(text = stringResource(popup.buttonText)) {
                popupConfig.value = null
            }
            // The header image is optional; without one the dialog keeps only its title, message
            // and button.
            popup.image?.let {
                setHeaderImage(
                    MBIconDefaults.iconResource(it, modifier = Modifier.fillMaxWidth())
                )
            }
        }.Show()
    }
}

/**
 * Non-AC preview with restrictions: the reduced tag shows, the marker sits at 32 / 50 = 0.64 and
 * the bar at about 0.49.
 */
@MyStarPreview
@Composable
fun ChargingLimitationViewPreview() {
    AppTheme {
        ChargingLimitationScreen(
            viewState = ChargingLimitationsV2ViewState(
                isLoading = false,
                powerData = ChargingLimitationData(
                    currentChargePower = 24.55,
                    currentLimit = 32,
                    vehicleMax = 50,
                    restrictions = setOf(
                        ChargingLimitationTypes.BATTERY_TEMPERATURE,
                        ChargingLimitationTypes.STATE_OF_CHARGE,
                        ChargingLimitationTypes.REDUCED_DUE_TO_VEHICLE_CHARGING_SYSTEM
                    )
                ),
                isAcCharging = false
            ),
            onCloseClick = {},
            icon = EndActionIcon(
                icon = R.drawable.ic_info
            ) {

            },
            backgroundColor = Color.Transparent
        )
    }
}

/**
 * A null currentLimit with a known maximum puts the marker at the left edge with a dash caption.
 */
@MyStarPreview
@Composable
fun ChargingLimitationViewWOCapsPreview() {
    AppTheme {
        ChargingLimitationScreen(
            viewState = ChargingLimitationsV2ViewState(
                isLoading = false,
                powerData = ChargingLimitationData(
                    currentChargePower = 24.55,
                    currentLimit = null,
                    vehicleMax = 32,
                    restrictions = setOf(
                        ChargingLimitationTypes.BATTERY_TEMPERATURE,
                        ChargingLimitationTypes.STATE_OF_CHARGE,
                        ChargingLimitationTypes.REDUCED_DUE_TO_VEHICLE_CHARGING_SYSTEM
                    )
                ),
                isAcCharging = false
            ),
            onCloseClick = {},
            icon = EndActionIcon(
                icon = R.drawable.ic_info
            ) {

            },
            backgroundColor = Color.Transparent
        )
    }
}

/**
 * An empty restriction set hides the tag and selects the no-limitations header, while the null
 * limit still shows the dash marker.
 */
@MyStarPreview
@Composable
fun ChargingLimitationViewWOLimitationPreview() {
    AppTheme {
        ChargingLimitationScreen(
            viewState = ChargingLimitationsV2ViewState(
                isLoading = false,
                powerData = ChargingLimitationData(
                    currentChargePower = 21.01,
                    currentLimit = null,
                    vehicleMax = 32,
                    restrictions = emptySet()
                ),
                isAcCharging = false
            ),
            onCloseClick = {},
            icon = EndActionIcon(
                icon = R.drawable.ic_info
            ) {

            },
            backgroundColor = Color.Transparent
        )
    }
}

/**
 * Preview with a populated config so the dialog renders with its header image.
 */
@MyStarPreview
@Composable
fun ShowInfoPopupPreview() {
    AppTheme {
        ShowInfoPopup(
            popupConfig = mutableStateOf(
                PopupConfig(
                    header = R.string.mystar_leafpage_vehiclebattery_charging_power_limitation_popup_header,
                    body = R.string.mystar_leafpage_vehiclebattery_charging_power_limitation_popup_body,
                    image = R.drawable.charging_limitation_info_image,
                    buttonText = R.string.mycar_ui_common_continue
                )
            )
        )
    }
}
