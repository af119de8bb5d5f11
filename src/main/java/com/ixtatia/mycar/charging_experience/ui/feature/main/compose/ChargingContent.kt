/*
 * Lays out the charging screen as a column with two rows. The first row is a header with the
 * vehicle battery title and a close action. The second row sits on the theme's visual-area surface
 * and holds the charging card. The whole view state and the event callback go straight down to
 * ChargingCard, while close clicks go only to onCloseClicked. Two previews render the screen
 * inside AppTheme, one with the default state and one with a loading state.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.main.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.main.ChargingViewEvent
import com.ixtatia.mycar.charging_experience.ui.feature.main.ChargingViewState
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageHeader
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun ChargingContent(
    viewState: ChargingViewState,
    isLoading: Boolean,
    onCloseClicked: () -> Unit,
    onEvent: (ChargingViewEvent) -> Unit
) {
    Column(
        modifier = Modifier.background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            LeafPageHeader(
                stringResource(R.string.mycar_leafpage_vehiclebattery_title),
                onCloseClick = onCloseClicked
            )
        }

        // fillMaxHeight gives this row the height the column has left after the header, so the
        // surface colour reaches the bottom.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxHeight().background(AppTheme.colors.surfaceVisualArea),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ChargingCard(state = viewState, onEvent = onEvent)
        }
    }
}

@MyStarPreview
@Composable
fun ChargingContentPreview() {
    AppTheme {
        ChargingContent(
            ChargingViewState(), isLoading = false, onCloseClicked = { },
            onEvent = { }
        )
    }
}

/**
 * Sets isLoading on the state itself, since that state is what ChargingCard receives.
 */
@MyStarPreview
@Composable
fun ChargingContentLoadingPreview() {
    AppTheme {
        ChargingContent(
            ChargingViewState(isLoading = true), isLoading = true, onCloseClicked = { },
            onEvent = { }
        )
    }
}
