package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * Row of a parking with access and pay that opens its settings; the click is passed to the supplied callback.
 */
class AccessPaySettingsItem(private val clicked: () -> Unit) : MultipleRecyclerItem() {

    override val layoutRes = R.layout.item_access_pay_settings
    override val modelId = BR.item

    fun onClicked() = clicked()
}
