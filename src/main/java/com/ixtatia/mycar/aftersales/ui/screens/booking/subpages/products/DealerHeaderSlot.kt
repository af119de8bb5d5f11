/*
 * Renders a list header for one dealer by passing the merchant's legal name and address, plus
 * shared header content, to safeLetComposable.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.ixtatia.mycar.screen.utils.safeLetComposable
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import kotlin.jvm.functions.Function3

internal class DealerHeaderSlot constructor(private val dealer: VehicleDealer) :
    Function3<LazyItemScope, Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        stickyHeader: LazyItemScope,
        composer: Composer?,
        slot: Int,
    ) {
        // Both values come through safe calls, so each is null when the dealer has no merchant,
        // and also when that field itself is null.
        safeLetComposable(
            dealer.merchant?.legalName,
            dealer.merchant?.address,
            `ComposableSingletons$ProductListScreenKt`.`lambda$629543404`,
        )
    }
}
