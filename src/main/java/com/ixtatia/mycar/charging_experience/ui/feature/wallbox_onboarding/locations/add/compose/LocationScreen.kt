/*
 * Builds a Compose screen for adding a location: a header, a search field, either default
 * locations or search results, an optional map and a bottom button that submits the choice. The
 * screen keeps no state of its own. It draws the LocationState it is given and turns user input
 * into LocationViewEvent values sent through onEvent, so the caller must feed back an updated
 * state for anything to change; closing instead calls animateClose. Map display properties are
 * derived from the state and the optional MyMap. The middle section switches on whether the query
 * is empty, then on the searching and no-results flags.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.data.remote.extension.centerLatLon
import com.ixtatia.mycar.charging_experience.data.remote.extension.effectiveRadius
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.LocationViewEvent
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components.DefaultLocationsList
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components.LocationSearchField
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components.MapSection
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state.LocationState
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state.MapUiProps
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper.LocationSearchResult
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.leafpage.shared.components.PositiveNegativeAction
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Top-level screen. When showMap is false the map section is never composed, whatever map holds;
 * with the default null map, mapUiProps stays null.
 */
@Composable
fun LocationScreen(
    state: LocationState,
    onEvent: (LocationViewEvent) -> Unit,
    animateClose: () -> Unit,
    showMap: Boolean = true,
    map: MyMap? = null,
) {
    // Map properties are only available when a map and a center coordinate exist
    val mapUiProps by remember(state, map) {
        // The lambda reads only the plain state and map parameters, not snapshot state, so a new
        // value comes from remember's keys: any new LocationState instance or map rebuilds it. For
        // example, a non-null map with state.centerLatLon null yields null.
        derivedStateOf<MapUiProps?> {
            if (map == null) return@derivedStateOf null
            val centerLatLon = state.centerLatLon ?: return@derivedStateOf null
            // myLocation's coordinate is passed as null when the user's own location is unknown,
            // so the map can still be built from the center and radius alone.
            MapUiProps(
                map,
                GeoCoordinate(centerLatLon.lat, centerLatLon.lon),
                state.effectiveRadius,
                state.myLocation?.coordinate,
                state.showLocationToggle
            )
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            Column {
                BoxInnerShadow(Modifier.fillMaxWidth())
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimensions.paddingDefault),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Enabled only when both a non-blank name and a selected location exist. A
                    // name of "Home" with selectedLocation null leaves it disabled, and so does a
                    // selection whose name is only spaces. The click lambda is remembered per
                    // onEvent, so recompositions keep the same instance.
                    MyStarPrimaryButton(
                        text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_add_location_button),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimensions.paddingDefault,
                                vertical = AppTheme.dimensions.paddingSmall
                            ),
                        isEnabled = state.locationName.isNotBlank() && state.selectedLocation != null,
                        onClick = remember(onEvent) { { onEvent(LocationViewEvent.OnAddLocationClick) } }
                    )
                }
            }
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // Closing does not go through onEvent; it runs the caller's animateClose directly.
                LocationScreenHeader(showMap = showMap, onClick = animateClose)
                // The map is placed after this content, so in the results branch the content's
                // weighted box takes the height left in the column.
                LocationScreenContent(state = state, onEvent = onEvent)
                // MapSection shows nothing until the map properties exist.
                if (showMap) {
                    // The info button always sends OnInfoButtonToggle(true); the toggle sends
                    // whatever boolean the map section reports.
                    MapSection(
                        props = mapUiProps,
                        onInfoButtonClicked = { onEvent(LocationViewEvent.OnInfoButtonToggle(true)) },
                        onShowLocationToggleChanged = { onEvent(LocationViewEvent.OnShowLocationToggleChanged(it)) },
                    )
                }
            }
        }
    )
}

@Composable
private fun LocationScreenHeader(showMap: Boolean, onClick: () -> Unit) {
    // The close callback is wrapped in a lambda remembered per onClick, so the header receives a
    // stable instance across recompositions.
    LeafPageHeader(
        title = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_addlocation),
        onCloseClick = remember(onClick) { { onClick() } }
    )
}

@Composable
private fun LocationScreenContent(
    modifier: Modifier = Modifier,
    state: LocationState,
    onEvent: (LocationViewEvent) -> Unit,
    placeholderResId: Int? = null
) {
    // Focus manager and keyboard controller are read here so the search and item callbacks can
    // dismiss the keyboard and focus without help from the caller.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Query text and focus are taken from state rather than kept locally, so typing only
        // appears once the handler returns a state holding the new query.
        LocationSearchField(
            modifier = Modifier.padding(AppTheme.dimensions.paddingDefault),
            searchQuery = state.searchQuery,
            isFocused = state.isSearchActive,
            onQueryChange = remember(onEvent) {
                { value -> onEvent(LocationViewEvent.OnSearchQueryChange(value)) }
            },
            onFocusChange = remember(onEvent) {
                { focused -> onEvent(LocationViewEvent.OnSearchFocusChange(focused)) }
            },
            onBackClick = remember(onEvent, focusManager) {
                {
                    // The event goes out first, then focus is cleared, so the handler sees the
                    // back action before any focus-change event the field may report.
                    onEvent(LocationViewEvent.OnBackFromSearchClick)
                    focusManager.clearFocus()
                }
            },
            onClearClick = remember(onEvent) { { onEvent(LocationViewEvent.OnClearSearchClick) } },)

        // The check is isEmpty, not isBlank: a query of one space already switches from the
        // default list to the results section.
        if (state.searchQuery.isEmpty()) {
            // Shows the user's own location first and the vehicle location second; either may be
            // null in state.
            DefaultLocationsList(
                topState = state.myLocation,
                bottomState = state.vehicleLocation,
                onCardClick = remember(keyboardController, focusManager, onEvent) {
                    { item ->
                        keyboardController?.hide()
                        // The keyboard is hidden and focus cleared before the selection event, so
                        // the search field is no longer active when the handler processes the
                        // item.
                        focusManager.clearFocus()
                        onEvent(LocationViewEvent.OnSearchItemClick(item))
                    }
                }
            )
        } else {
            // weight(1f) makes the results take the remaining column height, so fillMaxSize inside
            // SearchResultsSection fills that space and not the whole screen.
            Box(modifier = Modifier.weight(1f)) {
                SearchResultsSection(
                    isSearching = state.isSearching,
                    hasNoResults = state.hasNoResults,
                    searchResults = state.searchResults,
                    onItemClick = remember(keyboardController, focusManager, onEvent) {
                        { item ->
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            onEvent(LocationViewEvent.OnSearchItemClick(item))
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun SearchResultsSection(
    isSearching: Boolean,
    hasNoResults: Boolean,
    searchResults: List<LocationSearchResult>,
    onItemClick: (LocationSearchResult) -> Unit,
) {
    // Branches are checked in order: isSearching wins even if hasNoResults is also true, and with
    // both false an empty list simply renders an empty LazyColumn.
    when {
        isSearching -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(AppTheme.dimensions.paddingLarge),
                contentAlignment = Alignment.TopCenter
            ) {
                MyStarLoadingSpinner()
            }
        }
        hasNoResults -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The icon has no content description, so accessibility services read only the
                    // message text beside it.
                    Icon(
                        painter = painterResource(R.drawable.ic_info_vector),
                        contentDescription = null,
                        tint = AppTheme.colors.textSecondary
                    )
                    Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingSmall))
                    Body1(
                        text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_noresults),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        else -> {
            // The item builder is remembered per results list and click handler, so it is rebuilt
            // only when either changes.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = remember<LazyListScope.() -> Unit>(searchResults, onItemClick) {
                    {
                        // Items are keyed by result id; LazyColumn requires keys to be unique, so
                        // two results with the same id in one list would fail at composition.
                        items(
                            count = searchResults.size,
                            key = { searchResults[it].id },
                            itemContent = { index ->
                                val result = searchResults[index]
                                Body1(
                                    text = result.name,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable { onItemClick(result) }
                                        .padding(AppTheme.dimensions.paddingDefault)
                                )
                            }
                        )
                    }
                }
            )
        }
    }
}

/**
 * With an empty query the default list shows and the Berlin result is not displayed; showMap false
 * skips the map, and the add button is disabled because selectedLocation is null.
 */
@MyStarPreview
@Composable
fun LocationsScreenPreview() {
    AppTheme {
        LocationScreen(
            state = LocationState(
                searchQuery = "",
                searchResults = listOf(
                    LocationSearchResult(
                        id = "1",
                        name = "Berlin",
                        address = "Berlin, Deutschland",
                        latitude = 52.52,
                        longitude = 13.405
                    )
                ),
                isSearchActive = false,
                myLocation = null,
                vehicleLocation = null,
                isSearching = false,
                selectedLocation = null,
                locationName = "Home"
            ),
            onEvent = {},
            showMap = false,
            animateClose = {},
        )
    }
}
