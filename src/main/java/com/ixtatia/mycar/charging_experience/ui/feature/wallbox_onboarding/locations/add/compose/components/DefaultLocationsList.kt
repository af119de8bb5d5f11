/*
 * Renders up to two optional location cards stacked vertically, top first, and turns a tap on
 * either one into a LocationSearchResult passed to onCardClick. Each card's title is resolved from
 * a string resource during composition, and that resolved text is captured by the click lambda, so
 * the result carries the displayed name along with the state's address and coordinates. When the
 * top card is present it is followed by a thin divider on a tinted band. The bottom card shows no
 * license plate label. A preview builds both cards from sample data.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state.LocationCardState
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper.LocationSearchResult
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Either state may be null, and a null state omits that card entirely; with both null the column
 * renders nothing.
 */
@Composable
fun DefaultLocationsList(
    modifier: Modifier = Modifier,
    bottomState: LocationCardState? = null,
    topState: LocationCardState? = null,
    onCardClick: (LocationSearchResult) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        topState?.let {
            // stringResource is composable, so it is called here in composition scope rather than
            // inside the non-composable clickable lambda, and the resolved string is captured for
            // the click.
            val title = stringResource(id = it.title)
            LocationCard(
                modifier = Modifier
                    .clickable {
                        // The coordinate is split into separate latitude and longitude arguments;
                        // the first argument is an empty string and the last is null for both
                        // cards.
                        onCardClick.invoke(
                            LocationSearchResult(
                                "",
                                title,
                                it.address,
                                it.coordinate.latitude,
                                it.coordinate.longitude,
                                null
                            )
                        )
                    },
                location = title,
                address = it.address,
                label = it.licensePlate,
                iconRes = it.icon
            )
            // The divider belongs to the top card's block, so it also appears when only the top
            // card exists, not just between two cards.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AppTheme.colors.fixAccentPrimary.copy(alpha = 0.10f)),
                contentAlignment = Alignment.TopStart,
            ) {
                // A 0.5dp line in grey2, inset by the default horizontal padding and centred
                // inside a box tinted with the accent colour at 10% alpha.
                Spacer(
                    modifier = Modifier
                        .padding(
                            horizontal = AppTheme.dimensions.paddingDefault
                        )
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(color = AppTheme.colors.grey2)
                        .align(Alignment.Center)
                )
            }
        }

        bottomState?.let {
            val title = stringResource(id = it.title)
            // Unlike the top card, no label argument is passed here, so any licensePlate set in
            // bottomState is never displayed.
            LocationCard(
                modifier = Modifier
                    .clickable {
                        onCardClick.invoke(
                            LocationSearchResult(
                                "",
                                title,
                                it.address,
                                it.coordinate.latitude,
                                it.coordinate.longitude,
                                null
                            )
                        )
                    },
                location = title,
                address = it.address,
                iconRes = it.icon
            )
        }
    }
}


/**
 * The top state leaves out icon and the bottom state leaves out licensePlate, so those fields fall
 * back to LocationCardState's defaults.
 */
@MyStarPreview
@Composable
fun DefaultLocationsListPreview() {
    AppTheme {
        DefaultLocationsList(
            topState = LocationCardState(
                title = R.string.home,
                address = "1 Sample Road, Example City",
                licensePlate = "ATL235",
            ),
            bottomState = LocationCardState(
                title = R.string.office,
                address = "2 Sample Road, Example City",
                icon = R.drawable.ic_work,
            ),
            onCardClick = {},
        )
    }
}
