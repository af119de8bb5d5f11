/*
 * Renders a wash station's action area: an optional offer row with name and price above a
 * full-width primary button, on a surface-colored background inside AppTheme. The view state
 * drives all of it: isOfferVisible shows the offer row and tightens the top padding, isEnabled and
 * isLoading decide whether the button reacts, and a click passes the state's washingOffer to the
 * callback. A preview stacks three sample states.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashingOffer
import com.ixtatia.ris.enterprise.mymap.washandpay.items.detail.WashProgramActionService
import com.ixtatia.ris.enterprise.shared.utils.safeLet

/**
 * WashStationControlButtonContent
 * Control button content, wrapped in [AppTheme].
 */

@Composable
fun WashStationControlButtonContent(
    viewState: WashProgramActionService.WashStationActionItemViewState,
    onButtonClick: ((WashingOffer) -> Unit)? = null,
) {
    AppTheme {

        Column(
            modifier = Modifier
                .background(color = AppTheme.colors.surface1)
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimensions.paddingDefault,
                    top = if (viewState.isOfferVisible) {
                        // With the offer row shown, the top inset uses the small padding, and the
                        // row adds its own medium bottom padding before the button.
                        AppTheme.dimensions.paddingSmall
                    } else {
                        // Without the offer row, the button sits under the default padding on all
                        // four sides.
                        AppTheme.dimensions.paddingDefault
                    },
                    end = AppTheme.dimensions.paddingDefault,
                    bottom = AppTheme.dimensions.paddingDefault,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The row depends only on isOfferVisible, not on whether washingOffer is set, so an
            // offer can exist while its row stays hidden.
            if (viewState.isOfferVisible) {
                Row(
                    modifier = Modifier
                        .padding(bottom = AppTheme.dimensions.paddingMedium),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Name and price are each optional: a null value leaves out just that text,
                    // and the row still renders.
                    viewState.offerName?.let { offerName ->
                        Body1(text = offerName)
                    }
                    // The weighted spacer takes all leftover width, pushing the price to the end
                    // edge even when the name is missing.
                    Spacer(modifier = Modifier.weight(weight = 1f))
                    viewState.offerPrice?.let { price ->
                        Subtitle2(text = price)
                    }
                }
            }
            // Loading overrides isEnabled: with isEnabled true and isLoading true, the button is
            // disabled and shows its loading state.
            MyStarPrimaryButton(
                text = viewState.text,
                modifier = Modifier.fillMaxWidth(),
                isEnabled = viewState.isEnabled && !viewState.isLoading,
                loading = viewState.isLoading,
                onClick = { safeLet(onButtonClick, viewState.washingOffer) { action, offer -> action(offer) } },
            )
        }
    }
}

@MyStarPreview
@Composable
fun WashStationControlButtonContentPreview() {
    // A Column stacks the samples so they render together in one preview.
    Column {
        // Disabled, no offer and no offer row, so default padding applies on every side.
        WashStationControlButtonContent(
            viewState = WashProgramActionService.WashStationActionItemViewState(
                text = "Control",
                isEnabled = false,
                isLoading = false,
                washingOffer = null,
                isOfferVisible = false,
            )
        )

        // Loading with an offer attached but the row hidden.
        WashStationControlButtonContent(
            viewState = WashProgramActionService.WashStationActionItemViewState(
                text = "Control",
                isEnabled = false,
                isLoading = true,
                washingOffer = WashingOffer(
                    id = "id",
                    name = "name",
                    description = listOf(),
                    vat = 19,
                    amount = 10.00,
                    currency = "USD",
                ),
                isOfferVisible = false,
            )
        )
        // Offer row visible with name and price, and the button is disabled by loading despite
        // isEnabled.
        WashStationControlButtonContent(
            viewState = WashProgramActionService.WashStationActionItemViewState(
                text = "Control",
                isEnabled = true,
                isLoading = true,
                washingOffer = WashingOffer(
                    id = "id",
                    name = "name",
                    description = listOf(),
                    vat = 19,
                    amount = 10.00,
                    currency = "USD",
                ),
                isOfferVisible = true,
                offerName = "Program Name",
                offerPrice = "${10} USD",
            )
        )
    }
}
