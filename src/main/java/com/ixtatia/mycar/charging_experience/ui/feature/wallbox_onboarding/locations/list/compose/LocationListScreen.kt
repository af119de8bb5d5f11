/*
 * Renders the wallbox onboarding screen where the user picks one of their charging locations to
 * assign, or starts adding a new one. LocationListScreen reads a LocationListState and sends user
 * actions to onEvent as LocationListEvent values, except the header close action, which goes
 * straight to onCloseClicked. The state's isLoading value drives three parts together: which list
 * body LocationsContent builds, whether the header shows its section title and ends in a shadow or
 * a divider, and whether the Scaffold shows the bottom bar with the assign button. Selection lives
 * in state.selectedLocationId; this code only reads it and reports clicks, so a row's highlight
 * changes only when the caller passes a new state.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.common.helpers.WallboxStateLoading
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.LocationListEvent
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.state.LocationListState
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageItemDivider
import com.ixtatia.mycar.screen.mystarview.BoxOuterShadow
import com.ixtatia.mycar.screen.mystarview.CustomText
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.wallbox.domain.location.model.ChargingLocation

/**
 * Holds no remembered values of its own, so everything drawn follows from state and isSubLeafPage
 * on each recomposition.
 */
@Composable
fun LocationListScreen(
    state: LocationListState,
    onEvent: (LocationListEvent) -> Unit,
    isSubLeafPage: Boolean,
    onCloseClicked: () -> Unit,
) {
    // The Scaffold's innerPadding is applied to the content Column, so the list is laid out above
    // the bottom bar rather than under it.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            if (state.isLoading == WallboxStateLoading.IS_NOT_LOADING) {
                // The bar exists only in IS_NOT_LOADING, so no assign button is offered while
                // loading or in the empty state. AssignLocationClicked carries no id, so whoever
                // handles it must take the chosen location from its own selectedLocationId.
                LocationListBottomBar(
                    isAssignEnabled = state.selectedLocationId != null,
                    onAssignClicked = { onEvent(LocationListEvent.AssignLocationClicked) },
                )
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .background(AppTheme.colors.surface1)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The section title appears only next to a list (IS_NOT_LOADING) and the shadow only
            // in IS_EMPTY, so the loading and listed states both end the header with the divider.
            LocationListHeader(
                isSubLeafPage = isSubLeafPage,
                onCloseClicked = onCloseClicked,
                showSectionTitle = state.isLoading == WallboxStateLoading.IS_NOT_LOADING,
                showShadow = state.isLoading == WallboxStateLoading.IS_EMPTY,
            )
            // Called from inside this Column's scope because LocationsContent uses weight to claim
            // the height left below the header.
            LocationsContent(
                state = state,
                onEvent = onEvent,
            )
        }
    }
}

@Composable
private fun LocationListHeader(
    isSubLeafPage: Boolean,
    onCloseClicked: () -> Unit,
    showSectionTitle: Boolean,
    showShadow: Boolean,
) {
    Column(
        modifier = Modifier.background(AppTheme.colors.surfaceVisualArea),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LeafPageHeader(
            title = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_mylocations),
            showCloseButton = false,
            isSubLeafPage = isSubLeafPage,
            onCloseClick = onCloseClicked,
        )

        // Exactly one of the two separators is drawn, chosen by showShadow; the shadow strip is
        // paddingMedium tall on the header's own background.
        if (showShadow) {
            BoxOuterShadow(
                modifier = Modifier
                    .height(AppTheme.dimensions.paddingMedium)
                    .background(AppTheme.colors.surfaceVisualArea),
            )
        } else {
            LeafPageItemDivider(
                modifier = Modifier.background(AppTheme.colors.grey3),
            )
        }

        if (showSectionTitle) {
            MyLocationsSectionTitle()
        }
    }
}

@Composable
private fun MyLocationsSectionTitle() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1)
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                top = AppTheme.dimensions.paddingBig,
                end = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingDefault,
            ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingBig),
        horizontalAlignment = Alignment.Start,
    ) {
        // uppercase() applies locale-invariant rules, so the label's casing does not depend on the
        // device language.
        CustomText(
            text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_mylocation)
                .uppercase(),
            style = AppTheme.typography.body1,
            color = AppTheme.colors.textSecondary,
            fontWeight = FontWeight(600),
            letterSpacing = 0.13.sp,
        )
    }
}

/**
 * weight(1f) makes the Box fill all vertical space the parent Column has left after the header,
 * and clipToBounds keeps the LazyColumn's items from drawing outside that area.
 */
@Composable
private fun ColumnScope.LocationsContent(
    state: LocationListState,
    onEvent: (LocationListEvent) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            modifier = Modifier
                .background(AppTheme.colors.surface1)
                .fillMaxSize()
                .clipToBounds(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only one branch adds items, so the spinner, the location rows and the empty notice
            // never appear together.
            when (state.isLoading) {
                WallboxStateLoading.IS_LOADING -> {
                    item {
                        LoadingItem()
                    }
                }

                // The add row always follows the rows, so even an empty locations list in this
                // state still offers adding one. A location with a null id can never be
                // highlighted and its click sends nothing, since both checks need a non-null id;
                // for example, with selectedLocationId 2 only the row whose id is 2 is selected.
                WallboxStateLoading.IS_NOT_LOADING -> {
                    // Each location row gets its key from its id. LazyColumn keys must be unique
                    // within the list, so a location without an id is keyed by its position.
                    itemsIndexed(
                        items = state.locations,
                        // Locations without an id get a position-based key
                        key = { index, location -> location.id ?: "noid_$index" },
                    ) { _, location ->
                        LocationRow(
                            location = location,
                            isSelected = location.id != null && state.selectedLocationId == location.id,
                            onClick = { location.id?.let { onEvent(LocationListEvent.LocationItemClicked(it)) } },
                        )
                    }
                    // Sends the same AddLocationClicked event as the empty state's action, so both
                    // entry points reach the same handling.
                    item {
                        AddNewLocationRow(onAddClicked = { onEvent(LocationListEvent.AddLocationClicked) })
                    }
                }

                // A single notice replaces the list here; rows are not drawn even if
                // state.locations is non-empty.
                WallboxStateLoading.IS_EMPTY -> {
                    item {
                        EmptyItem { onEvent(LocationListEvent.AddLocationClicked) }
                    }
                }
            }
        }
    }
}

/**
 * Without a modifier the Box wraps the spinner tightly, and the LazyColumn's CenterHorizontally
 * alignment centers it across the width.
 */
@Composable
private fun LoadingItem(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        MyStarLoadingSpinner()
    }
}

/**
 * Passes the add action through to NoLocationInfo unchanged; centering applies only within the
 * bounds the modifier gives.
 */
@Composable
private fun EmptyItem(modifier: Modifier = Modifier, onAddClicked: () -> Unit) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        NoLocationInfo(onAddLocationClicked = onAddClicked)
    }
}

/**
 * Maps a ChargingLocation onto LocationItem's text fields; the third line joins zip code and city
 * with one space, so "12345" and "Sample City" become "12345 Sample City".
 */
@Composable
private fun LocationRow(location: ChargingLocation, isSelected: Boolean, onClick: () -> Unit) {
    LocationItem(
        modifier = Modifier,
        name = location.chargingParkName,
        address = location.addressLine,
        zip = "${location.zipCode} ${location.city}",
        selected = isSelected,
        onClickLocation = onClick,
    )
}

/**
 * The paddingBig top padding separates the add action from the last location row above it.
 */
@Composable
private fun AddNewLocationRow(onAddClicked: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AddNewLocation(
            modifier = Modifier.padding(top = AppTheme.dimensions.paddingBig),
            onAddLocationClicked = onAddClicked,
        )
    }
}

/**
 * Stacks three parts from top to bottom: a 44 dp info strip with an icon and a hint text, an outer
 * shadow, and the full-width assign button.
 */
@Composable
private fun LocationListBottomBar(
    isAssignEnabled: Boolean,
    onAssignClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .background(AppTheme.colors.grey4)
                .height(44.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = AppTheme.dimensions.paddingDefault),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services, leaving the message to the text beside it.
                Image(
                    painter = painterResource(R.drawable.ic_info_vector),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppTheme.colors.grey2),
                )

                CustomText(
                    text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_charging_location_assign_info),
                    style = AppTheme.typography.body1,
                    color = AppTheme.colors.textSecondary,
                    fontWeight = FontWeight(600),
                    letterSpacing = 0.15.sp,
                )
            }
        }

        BoxOuterShadow()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimensions.paddingDefault),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingSmall),
            verticalAlignment = Alignment.Top,
        ) {
            // The button is composed whenever this bar is; isAssignEnabled only sets its enabled
            // flag, which turns true once selectedLocationId is non-null.
            MyStarPrimaryButton(
                text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_assign_location_button_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.dimensions.paddingSmall),
                isEnabled = isAssignEnabled,
                onClick = onAssignClicked,
            )
        }
    }
}

/**
 * The preview shows two sample locations, not loading.
 */
@MyStarPreview
@Composable
fun LocationListScreenPreview() {
    // AppTheme is required around the screen because every color, dimension and text style used in
    // this file is read from it. Both sample locations carry ids, so their row keys are the ids
    // rather than position-based keys.
    AppTheme {
        LocationListScreen(
            state = LocationListState(
                locations = listOf(
                    ChargingLocation(
                        id = 1,
                        chargingParkName = "Sample Parking 24",
                        addressLine = "12345 Sample City",
                        zipCode = "12345",
                        city = "Sample City",
                        countryCode = "DE",
                        latitude = 48.78,
                        longitude = 9.18,
                        timezoneName = "Europe/Berlin",
                        isVisibleOnMap = true,
                    ),
                    ChargingLocation(
                        id = 2,
                        chargingParkName = "Sample Office",
                        addressLine = "12345 Sample City",
                        zipCode = "12345",
                        city = "Sample City",
                        countryCode = "DE",
                        latitude = 48.78,
                        longitude = 9.18,
                        timezoneName = "Europe/Berlin",
                        isVisibleOnMap = true,
                    ),
                ),
            ),
            onEvent = {},
            isSubLeafPage = true,
            onCloseClicked = {},
        )
    }
}
