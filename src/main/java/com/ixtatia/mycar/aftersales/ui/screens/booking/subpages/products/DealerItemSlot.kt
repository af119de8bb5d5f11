/*
 * Renders one dealer row in a lazy list by handing the merchant's legal name and address to
 * safeLetComposable, along with a DealerCardSlot that draws them.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.ixtatia.mycar.screen.utils.safeLetComposable
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import kotlin.jvm.functions.Function3

internal class DealerItemSlot constructor(
    private val dealer: VehicleDealer,
    private val changePreferredDealer: () -> Unit,
) : Function3<LazyItemScope, Composer?, Int, Unit> {

    @Composable
    override fun invoke(item: LazyItemScope, composer: Composer?, slot: Int) {
        // A new DealerCardSlot is built on each invocation and carries changePreferredDealer
        // through, so the card's change action reaches the caller.
        safeLetComposable(
            dealer.merchant?.legalName,
            dealer.merchant?.address,
            DealerCardSlot(changePreferredDealer),
        )
    }
}
