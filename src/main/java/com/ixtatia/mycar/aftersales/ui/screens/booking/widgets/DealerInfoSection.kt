/*
 * Renders a dealer summary: a row with a location icon, the dealer name and address, and an edit
 * icon that triggers a change-dealer callback. DealerCard only adds full width and a theme
 * elevation shadow around DealerInfoSection. The callback travels unchanged from DealerCard down
 * to the edit icon's click handler. The preview shows the section inside AppTheme with sample text
 * and a no-op callback.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.wear.compose.material.Icon

import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.testingId
import com.ixtatia.mycar.screen.utils.MyStarPreview

import kotlinx.coroutines.launch

/**
 * The caller's modifier is chained after fillMaxWidth and shadow on the outer column. It is not
 * passed on, so the inner section always gets the default Modifier.
 */
@Composable
fun DealerCard(
    modifier: Modifier = Modifier,
    dealerName: String,
    dealerAddress: String,
    onChangeDealer: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .shadow(AppTheme.dimensions.elevation2)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DealerInfoSection(
            dealerName = dealerName,
            dealerAddress = dealerAddress,
            onChangeDealer = onChangeDealer,
        )
    }
}

@Composable
fun DealerInfoSection(
    modifier: Modifier = Modifier,
    dealerName: String,
    dealerAddress: String,
    onChangeDealer: () -> Unit,
) {

    // The scope is tied to this composable's lifetime. The click handler launches the callback in
    // it rather than calling it directly.
    val coroutineScope = rememberCoroutineScope()
    // Holding the callback in updated state means the remembered click lambda always calls the
    // latest onChangeDealer, even after recomposition with a new lambda.
    val updatedOnChangeDealer by rememberUpdatedState(onChangeDealer)
    // The caller's modifier comes first here, so the background, width and padding below are
    // applied after it.
    Row(
        modifier = modifier.background(AppTheme.colors.surface1)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = AppTheme.dimensions.paddingSmall,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_dealer_location),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contrast,
        )
        // weight(1f) gives the text column all the width left between the two icons. Long text
        // then wraps and ellipsizes instead of pushing the edit icon out of the row.
        Column(
            modifier = Modifier.weight(1f)
                .padding(
                    horizontal = AppTheme.dimensions.paddingDefault,
                    vertical = AppTheme.dimensions.paddingSmall,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name is capped at two lines and ends with an ellipsis when truncated. The
            // testingId lets UI tests find it.
            com.ixtatia.mycar.screen.mystarview.Body1(
                text = dealerName,
                modifier = Modifier.testingId("dealer_name"),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The address uses the same two-line cap, with a small top gap separating it from the
            // name.
            com.ixtatia.mycar.screen.mystarview.Body1(
                text = dealerAddress,
                modifier = Modifier.padding(
                    top = AppTheme.dimensions.paddingTiny,
                ).testingId("dealer_address"),
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

        }
        // With indication set to null, tapping shows no ripple. The interaction source is
        // remembered so the same one is reused across recompositions.
        Icon(
            painter = painterResource(R.drawable.ic_booking_edit),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { coroutineScope.launch { updatedOnChangeDealer() } }
                .testingId("dealer_edit_button"),
            tint = AppTheme.colors.accentPrimary,
        )

    }

}

/**
 * The Column wrapper has no modifiers, so the section lays out at its natural height.
 */
@MyStarPreview
@Composable
fun DealerInfoSectionPreview() {
    AppTheme {
        Column {
            DealerInfoSection(
                dealerName = "Sample Auto Dealer",
                dealerAddress = "1 Example Street, Sample City",
                onChangeDealer = {},
            )
        }
    }
}
