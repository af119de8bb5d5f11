/*
 * Draws the charging summary card: a location row built from the view state's station name and
 * reference, above a nested settings card that lists strategy, schedule, and maximum state of
 * charge with range. ChargingCard reads ChargingViewState, swaps empty strings for "unknown"
 * resource text, and hands plain strings down through ChargingSettingsCard to
 * ChargingSettingItems, which only lays them out as rows with dividers between them. A click on
 * the location row is sent back through onEvent as LocationClicked events, while the setting rows
 * get empty click handlers. While state.isLoading is true, a spinner box is drawn over the card
 * inside the same centered Box.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.main.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingLocation
import com.ixtatia.mycar.charging_experience.domain.model.locations.Station
import com.ixtatia.mycar.charging_experience.ui.feature.main.ChargingViewEvent
import com.ixtatia.mycar.charging_experience.ui.feature.main.ChargingViewState
import com.ixtatia.mycar.charging_experience.utils.formatChargingTimerSettings
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Stateless entry point that turns the whole view state into the card, so every value shown comes
 * from state and every action leaves through onEvent.
 */
@Composable
fun ChargingCard(
    state: ChargingViewState,
    onEvent: (ChargingViewEvent) -> Unit
) {
    // Box places later children on top of earlier ones, so the loading overlay declared after the
    // Card covers it rather than being placed below it.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Card(
            modifier = Modifier
                .padding(AppTheme.dimensions.paddingDefault)
                .fillMaxWidth(),
            shape = RoundedCornerShape(AppTheme.dimensions.paddingMedium),
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.surface2
            ),
            elevation = CardDefaults.elevatedCardElevation(
                defaultElevation = 2.dp
            )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty station name falls back to the unknown-location text, so the title row
                // is never blank.
                val locationLabel = state.stationName.ifEmpty {
                    stringResource(id = R.string.mystar_leafpage_charging_experience_charging_location_unknown_label)
                }
                // The reference falls back to the same unknown-location text as the station name,
                // so both lines can read the same when the state is empty.
                val addressValueText = state.reference.ifEmpty {
                    stringResource(id = R.string.mystar_leafpage_charging_experience_charging_location_unknown_label)
                }
                // The click lambda is remembered with onEvent and state as keys, so it is rebuilt
                // whenever either changes and always reads the current state's locations.
                ChargingLocationItem(
                    title = locationLabel,
                    subTitle = addressValueText,
                    onClick = remember(onEvent, state) {
                        {
                            // Placeholder location sent before the state's own location
                            onEvent(
                                ChargingViewEvent.LocationClicked(
                                    ChargingLocation(
                                        1,
                                        "",
                                        Station(1, "", "", "", "", "", 1.0, 2.0),
                                        emptyList(),
                                        "",
                                        emptyList()
                                    )
                                )
                            )
                            // When locations is null, only the placeholder event goes out.
                            // Otherwise two LocationClicked events fire, in this order.
                            state.locations?.let { locations ->
                                onEvent(ChargingViewEvent.LocationClicked(locations))
                            }
                        }
                    },
                    icon = R.drawable.ic_home
                )

                // maxSoc and approxMaxKm pass through as raw strings. The percent and km suffixes
                // are added only in ChargingSettingItems.
                val maxSocValueText = state.maxSoc
                val bestRangeKmValue = state.approxMaxKm
                // state.strategy holds a string resource id, resolved here so the settings card
                // receives finished text.
                val chargingStrategyLabel = stringResource(id = state.strategy)
                // Timers are formatted with the current context. An empty result is replaced by
                // the unknown-schedule text in ChargingSettingItems.
                ChargingSettingsCard(
                    maxSoc = maxSocValueText,
                    approxMaxKm = bestRangeKmValue,
                    strategy = chargingStrategyLabel,
                    timers = formatChargingTimerSettings(context = LocalContext.current, timers = state.timers)
                )
            }
        }
        // Declared after the Card, so when loading it is drawn above the card content.
        if (state.isLoading) {
            // Uses the card's surface2 colour and the same outer padding, so the overlay sits on
            // the card's area and hides the stale values under it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
                    .padding(AppTheme.dimensions.paddingDefault)
                    .background(AppTheme.colors.surface2),
                contentAlignment = Alignment.Center
            ) {
                // The Spacer fixes the overlay at 220dp tall. Box stacks its children, so the
                // spinner is centred over that height instead of being placed below it.
                Spacer(modifier = Modifier.height(220.dp))
                MyStarLoadingSpinner()
            }
        }
    }
}

/**
 * Inner card in grey6 with only tiny top padding, so it sits close under the location row while
 * keeping the default margins on the other sides.
 */
@Composable
fun ChargingSettingsCard(
    maxSoc: String,
    approxMaxKm: String,
    strategy: String,
    timers: String
) {
    Card(
        modifier = Modifier
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                top = AppTheme.dimensions.paddingTiny,
                end = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingDefault
            )
            .fillMaxWidth(),
        shape = RoundedCornerShape(AppTheme.dimensions.paddingMedium),
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.colors.grey6
        )
    ) {
        ChargingSettingItems(
            maxSoc = maxSoc,
            approxMaxKm = approxMaxKm,
            chargingStrategy = strategy,
            chargingTimer = timers
        )
    }
}

/**
 * Always emits three rows in a fixed order (strategy, schedule, then state of charge with range),
 * with a divider between each pair.
 */
@Composable
private fun ChargingSettingItems(
    maxSoc: String,
    approxMaxKm: String,
    chargingStrategy: String,
    chargingTimer: String
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val chargingStrategyLabel =
            stringResource(id = R.string.mystar_leafpage_charging_experience_charging_strategy_label)
        // The empty onClick leaves the row inert. Nothing is sent upward from the setting rows.
        ChargingSettingItem(
            name = chargingStrategyLabel,
            value = chargingStrategy,
            onClick = { }
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = (AppTheme.dimensions.paddingDefault)),
            color = AppTheme.colors.grey3
        )
        val chargingScheduleLabel =
            stringResource(id = R.string.mystar_leafpage_charging_experience_charging_schedule_label)
        // An empty formatted timer string shows the unknown-schedule text instead.
        val chargingScheduleLabelStr = chargingTimer.ifEmpty {
            stringResource(id = R.string.mystar_leafpage_charging_experience_charging_schedule_unknown_label)
        }
        ChargingSettingItem(
            name = chargingScheduleLabel,
            value = chargingScheduleLabelStr,
            onClick = { }
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = (AppTheme.dimensions.paddingDefault)),
            color = AppTheme.colors.grey3
        )
        val socRangeLabel =
            stringResource(id = R.string.mystar_leafpage_charging_experience_max_soc_and_range_label)
        // Both values must be non-empty. For example, "80" and "350" give "80% ~ 350km", while an
        // empty value on either side shows the unknown text.
        val maxSocRangeValue =
            if (maxSoc.isNotEmpty() && approxMaxKm.isNotEmpty())
                "$maxSoc% ~ ${approxMaxKm}km"
            else
                stringResource(id = R.string.mystar_leafpage_charging_experience_max_soc_and_range_unknown_label)
        ChargingSettingItem(
            name = socRangeLabel,
            value = maxSocRangeValue,
            onClick = { }
        )
    }
}

/**
 * The preview applies AppTheme around empty content, so it renders no card.
 */
@MyStarPreview
@Composable
fun ChargingMainPreview() {
    AppTheme {
    }
}
