/*
 * Wraps one FuelingPrice as a fuel-type row: the type's name resource (null when the price has no
 * type) and a currency symbol.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingPrice
import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import java.util.Currency

class FuelingStationFuelTypeItem(val price: FuelingPrice) : MultipleRecyclerItem() {

    fun getFuelTypeTextResId(): Int? = price.type?.nameResId

    /**
     * `Currency.getInstance` throws IllegalArgumentException for a code that is not ISO 4217.
     */
    val currencySymbol: String
        get() = Currency
            .getInstance(price.currencyCode)
            .symbol

    override val layoutRes: Int get() = R.layout.item_fueling_station_fuel_type

    override val modelId: Int get() = BR.item
}
