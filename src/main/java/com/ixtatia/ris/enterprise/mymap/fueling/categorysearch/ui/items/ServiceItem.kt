package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * One service of a fueling station (parking, shop, ...): its name and icon. The item's layout binds them as
 * nameRes and iconRes.
 */
class ServiceItem(
    @StringRes val resourceIdName: Int,
    @DrawableRes val resourceIdIcon: Int
) : MultipleRecyclerItem() {

    val nameRes: Int get() = resourceIdName

    val iconRes: Int get() = resourceIdIcon

    override val layoutRes: Int = R.layout.item_fueling_station_service

    override val modelId: Int = BR.item
}
