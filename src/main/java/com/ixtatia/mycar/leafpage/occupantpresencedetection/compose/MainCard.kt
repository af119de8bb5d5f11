/*
 * Draws the clickable main card of the occupant presence detection page from a view state.
 * MainCard builds a padded card holding a centred column with three parts: the car graphic and its
 * status icon from CarAndIcon, a footnote text, and an optional TemperatureItem. Clicks go
 * straight to the caller's onMainCardClicked. Every visual choice (text, text colour, ring tint,
 * icon, icon colour, whether temperature shows) is read from viewState.mainCardConfig, so these
 * composables keep no state of their own. Three previews each render content inside AppTheme.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionViewState
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.testingId
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.MBTextView

/**
 * Tag attached through testingId so the card can be located by its id; only MainCard uses it.
 */
private const val TESTING_ID_OPD_MAIN_CARD = "occupant_presence_detection_main_card"

/**
 * Stateless: recomposes whenever the caller passes a new viewState, and never handles the click
 * itself.
 */
@Composable
fun MainCard(
    viewState: OccupantPresenceDetectionViewState,
    onMainCardClicked: () -> Unit
) {
    // Equal default padding on all four sides separates the card from its neighbours.
    MBBasicCard(
        modifier = Modifier
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                top = AppTheme.dimensions.paddingDefault,
                end = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingDefault
            )
            .testingId(TESTING_ID_OPD_MAIN_CARD),
        onClick = onMainCardClicked
    ) {
        // The background comes before the padding in the chain, so surface2 also fills the top and
        // bottom padding area.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surface2)
                .padding(
                    top = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingDefault
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CarAndIcon(viewState)
            // No top padding here, because CarAndIcon above already adds its own padding around
            // the car.
            MBTextView(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimensions.paddingDefault,
                        end = AppTheme.dimensions.paddingDefault,
                        bottom = AppTheme.dimensions.paddingDefault
                    )
                    .align(alignment = Alignment.CenterHorizontally),
                text = stringResource(viewState.mainCardConfig.text),
                style = MBTextStyle.FOOTNOTE,
                color = colorResource(
                    if (viewState.mainCardConfig.isTemperatureActive) {
                        R.color.ris_text_primary
                    } else {
                        R.color.ris_text_secondary
                    }
                ),
                textAlign = TextAlign.Center
            )
            // Visibility and activity are separate flags, so the text can be greyed while the
            // temperature row is shown, or the row can be hidden entirely.
            if (viewState.mainCardConfig.isTemperatureVisible) {
                TemperatureItem(viewState)
            }
        }
    }
}

@Composable
private fun CarAndIcon(state: OccupantPresenceDetectionViewState) {
    // Full-width box. TopStart is only the default, because each child sets its own centre
    // alignment.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment
            .TopStart
    ) {
        // Padding is applied before size, so this box takes 56 by 100 dp plus paddingMedium on
        // every side.
        Box(
            modifier = Modifier
                .padding(AppTheme.dimensions.paddingMedium)
                .align(alignment = Alignment.Center)
                .size(
                    width = 56.dp,
                    height = 100.dp
                )
        ) {
            // The ring is tinted at 30% alpha: accentPrimary when isDamageRingActive is true,
            // grey3 otherwise, so it always stays faint behind the car.
            Image(
                painter = painterResource(id = R.drawable.ic_damage_ring),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = 56.dp,
                        height = 100.dp
                    ),
                colorFilter = ColorFilter.tint(
                    color = if (state.mainCardConfig.isDamageRingActive) {
                        AppTheme.colors.accentPrimary.copy(alpha = 0.3f)
                    } else {
                        AppTheme.colors.grey3.copy(alpha = 0.3f)
                    }
                )
            )

            // The car is 50 dp wide, narrower than the 56 dp ring, and its top padding of
            // paddingSmall shifts it slightly down inside the ring.
            Image(
                painter = painterResource(R.drawable.top_car_view),
                contentDescription = null,
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .padding(top = AppTheme.dimensions.paddingSmall)
                    .size(
                        width = 50.dp,
                        height = 100.dp
                    )
                    .fillMaxSize(),
            )
        }

        // Icon sits beside the car; the offset is mirrored for right-to-left layouts
        Image(
            painter = painterResource(state.mainCardConfig.opdIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    top = AppTheme.dimensions.paddingBig,
                    bottom = AppTheme.dimensions.paddingBig
                )
                .align(alignment = Alignment.Center)
                .offset(56.dp, 0.dp)
                .size(
                    width = 52.dp,
                    height = 52.dp
                ),
            colorFilter = ColorFilter.tint(
                color = colorResource(state.mainCardConfig.opdIconColor)
            )
        )
    }
}

/**
 * Each preview wraps its content in AppTheme because the card reads AppTheme.dimensions and
 * AppTheme.colors, which come from the theme.
 */
@MyStarPreview
@Composable
fun MainCardActivePreview() {
    AppTheme {
        mainCardActiveContent()
    }
}

@MyStarPreview
@Composable
fun MainCardOffPreview() {
    AppTheme {
        mainCardOffContent()
    }
}

@MyStarPreview
@Composable
fun MainCardDisabledOffPreview() {
    AppTheme {
        mainCardDisabledOffContent()
    }
}
