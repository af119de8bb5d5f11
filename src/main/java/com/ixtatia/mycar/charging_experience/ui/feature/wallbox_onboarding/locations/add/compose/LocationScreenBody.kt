/*
 * Renders the body of the add-location screen as one column whose content depends on whether a
 * location has been chosen. With none chosen, it shows the search content; once one is set, it
 * shows the chosen address, a reference-name field and a map section instead. Every user action is
 * sent out as a LocationViewEvent through onEvent, and the screen is redrawn from the state and
 * mapProps passed back in. The only state held here is the scroll position. Two dialogs are shown
 * on top, each driven by its own flag in that state.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.common.compose.GapComposable
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.LocationViewEvent
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components.ChosenAddressItem
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components.InfoRadiusDialog
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components.MapSection
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components.ReferenceNameSection
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components.WrongLocationDialog
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state.LocationState
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state.MapUiProps
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageItemDivider

@Composable
internal fun LocationScreenBody(
    innerPadding: PaddingValues,
    state: LocationState,
    isSubLeafPage: Boolean,
    animateClose: () -> Unit,
    onEvent: (LocationViewEvent) -> Unit,
    map: MyMap?,
    mapProps: State<MapUiProps>,
) {

    // True when the query is empty or a location is already selected. For example, query "ab" with
    // no selection gives false.
    val isSearchFormEmpty = state.searchQuery.isEmpty() || state.selectedLocation != null

    // The scroll state is remembered on every composition, scrolling is only applied when needed
    val scrollState = rememberScrollState()
    // The column scrolls only when isSearchFormEmpty is true. Otherwise the plain Modifier makes
    // the later then() add nothing, so the column does not scroll while a search is being typed.
    val scrollModifier = if (isSearchFormEmpty) {
        Modifier.verticalScroll(scrollState)
    } else Modifier

    // Background is applied before padding, so the colour also fills the padded area. Scrolling is
    // chained after padding, so it acts inside the padded area.
    Column(
        modifier = Modifier
            .background(color = AppTheme.colors.surface1)
            .fillMaxSize()
            .padding(innerPadding)
            .then(scrollModifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        LocationScreenHeader(isSubLeafPage = isSubLeafPage, animateClose)
        LeafPageItemDivider()

        // This branch and the one below test the same field in opposite ways, so exactly one of
        // them renders on each composition.
        if (state.selectedLocation == null) {
            // mapIcon is null when no map is supplied.
            LocationScreenContent(
                modifier = Modifier
                    .background(color = AppTheme.colors.surface1),
                state = state,
                onEvent = onEvent,
                mapIcon = map?.searchBarMapProviderIcon()
            )
            GapComposable()
        }

        if (state.selectedLocation != null) {
            // Inside this block, "this" is the selected location.
            with(state.selectedLocation) {
                // The label falls back from poiName to name. The address falls back from the
                // formatted addressInfo to the raw address.
                ChosenAddressItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.dimensions.paddingDefault,
                            vertical = AppTheme.dimensions.paddingSmall
                        ),
                    location = this.poiName ?: this.name,
                    address = this.addressInfo?.formatted ?: this.address,
                    editIconRes = R.drawable.ic_edit,
                    locationIconRes = R.drawable.ic_location
                ) {
                    // The trailing lambda handles the edit click.
                    onEvent(LocationViewEvent.OnEditLocationClick)
                }
            }

            GapComposable()
            // A controlled field: the shown text is state.locationName. Each keystroke only sends
            // an event, so the text changes once the new state comes back.
            ReferenceNameSection(
                value = state.locationName,
                onValueChange = { onEvent(LocationViewEvent.OnLocationNameChange(it)) },
                onClearClick = { onEvent(LocationViewEvent.OnClearLocationNameClick) },
                modifier = Modifier.padding(
                    start = AppTheme.dimensions.paddingDefault,
                    end = AppTheme.dimensions.paddingDefault,
                    top = AppTheme.dimensions.paddingSmall,
                    bottom = AppTheme.dimensions.paddingDefault,
                )
            )

            GapComposable()
            // Reading mapProps.value here makes this composable recompose whenever that State
            // changes.
            MapSection(
                props = mapProps.value,
                onInfoButtonClicked = {
                    onEvent(LocationViewEvent.OnInfoButtonToggle(true))
                },
                onShowLocationToggleChanged = { onEvent(LocationViewEvent.OnShowLocationToggleChanged(it)) },
            )
        }

        // The info button above sends true to open this dialog, and dismissing it sends false.
        if (state.showInfoDialog) {
            InfoRadiusDialog {
                onEvent(LocationViewEvent.OnInfoButtonToggle(false))
            }
        }

        // Checked independently of the info dialog, so both can be shown in the same composition.
        // The dialog stays up until state.isValidSearch becomes true again.
        if (state.isValidSearch.not()) {
            WrongLocationDialog {
                onEvent(LocationViewEvent.OnWrongLocationToggle(false))
            }
        }
    }
}
