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
import androidx.compose.foundation.lazy.items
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
 * The preview shows two sample locations with both the loading and empty flags off.
 */
@MyStarPreview
@Composable
fun LocationListScreenPreview() {
    AppTheme {
        LocationListScreen(
            state = LocationListState(
                isInitialLoading = false,
                isEmpty = false,
                locations = listOf(
                    ChargingLocation(
                        id = 1,
                        userId = "user-1",
                        chargingParkName = "Sample Parking 24",
                        addressLine = "12345 Sample City",
                        zipCode = "12345",
                        city = "Sample City",
                        countryCode = "DE",
                    ),
                    ChargingLocation(
                        id = 2,
                        userId = "user-1",
                        chargingParkName = "Sample Office",
                        addressLine = "12345 Sample City",
                        zipCode = "12345",
                        city = "Sample City",
                        countryCode = "DE",
                    ),
                ),
            ),
            onEvent = {},
            isSubLeafPage = true,
            onCloseClicked = {},
        )
    }
}
