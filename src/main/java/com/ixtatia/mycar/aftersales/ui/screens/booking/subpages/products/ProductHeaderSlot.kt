/*
 * Renders a section title row in the product list from a Product that must be a HeaderItem.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.products

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.ixtatia.mycar.aftersales.data.domain.model.booking.Product
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.BookingItemHeader
import kotlin.jvm.functions.Function3

internal class ProductHeaderSlot constructor(private val listItem: Product) :
    Function3<LazyItemScope, Composer?, Int, Unit> {

    @Composable
    override fun invoke(
        item: LazyItemScope,
        composer: Composer?,
        slot: Int,
    ) {
        // The cast is unchecked, so it throws ClassCastException if listItem is any other Product
        // subtype; callers must use this slot only for header items.
        BookingItemHeader(title = (listItem as Product.HeaderItem).title)
    }
}
