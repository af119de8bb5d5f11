/*
 * Renders one section of a screen for adding a location: a radius card with an info button, a
 * divider, a toggle for showing the device location, and a fixed-height map. All displayed values
 * come from MapUiProps, and user actions are only passed up through the callbacks. The toggle and
 * the map's device dot both read props.showDeviceDot, so a toggle change shows up only once the
 * caller supplies new props.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state.MapUiProps
import com.ixtatia.mycar.core.ui.theme.AppTheme

@Composable
fun MapSection(
    modifier: Modifier = Modifier,
    props: MapUiProps?,
    onInfoButtonClicked: () -> Unit,
    onShowLocationToggleChanged: (Boolean) -> Unit,
) {
    // Nothing is shown until the map state is available
    props ?: return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(AppTheme.dimensions.paddingDefault),
        verticalArrangement = Arrangement.Top
    ) {
        RadiusCard(
            modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingSmall),
            onInfoButtonClicked = onInfoButtonClicked
        )
        HorizontalDivider()
        // The toggle is controlled by props, so it has no state of its own and reports each change
        // through onShowLocationToggleChanged.
        ShowInMapToggleCard(
            checked = props.showDeviceDot,
            onShowLocationToggleChange = onShowLocationToggleChanged
        )
        // Box stacks its children in order, so RadiusChip, declared after the map, is drawn on top
        // of it.
        Box(
            modifier = Modifier
                .height(296.dp)
                .fillMaxWidth()
        ) {
            LocationMapView(
                myMap = props.myMap,
                modifier = Modifier.fillMaxWidth(),
                center = props.center,
                deviceCoordinate = props.deviceCoordinate,
                showDeviceDot = props.showDeviceDot,
                radius = props.radius
            )
            // The chip text is a fixed string resource and does not read props.radius.
            RadiusChip(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_location_search_radius_100)
            )
        }
    }
}
