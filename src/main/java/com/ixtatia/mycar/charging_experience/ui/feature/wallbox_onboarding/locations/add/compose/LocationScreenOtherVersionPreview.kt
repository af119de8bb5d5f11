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

@MyStarPreview
@Composable
fun LocationsScreenPreview() {
    AppTheme {
        // With an empty query the preview shows the default list, so the sample search result is
        // not displayed; with no map passed, mapUiProps stays null.
        LocationScreen(
            state = LocationState(
                searchQuery = "",
                searchResults = listOf(
                    LocationSearchResult(
                        id = 1,
                        displayName = "Berlin",
                        fullName = "Berlin, Deutschland",
                        origin = "search",
                        coordinate = GeoCoordinate(52.52, 13.405)
                    )
                ),
                isSearchActive = false,
                myLocation = null,
                vehicleLocation = null,
                isSearching = false,
                selectedLocation = null,
                locationId = null,
                locationName = "Home",
                isSaveEnabled = false
            ),
            onEvent = {},
            showMap = false,
            animateClose = {},
        )
    }
}
