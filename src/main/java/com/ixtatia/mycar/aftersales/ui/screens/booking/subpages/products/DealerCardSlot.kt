/*
 * Renders a DealerCard from a dealer name and address given at call time, with the change-dealer
 * callback fixed when the slot is built.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.ixtatia.mycar.aftersales.ui.screens.booking.utils.formatAddress
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.DealerCard
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Address
import kotlin.jvm.functions.Function4

internal class DealerCardSlot constructor(private val changePreferredDealer: () -> Unit) :
    Function4<String, Address, Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        dealerName: String,
        dealerAddress: Address,
        composer: Composer?,
        slot: Int,
    ) {
        // The Address object is turned into display text by formatAddress before the card receives
        // it.
        DealerCard(
            dealerName = dealerName,
            dealerAddress = dealerAddress.formatAddress(),
            onChangeDealer = changePreferredDealer,
        )
    }
}
