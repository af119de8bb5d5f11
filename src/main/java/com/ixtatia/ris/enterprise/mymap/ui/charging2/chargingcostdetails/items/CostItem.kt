package com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * One price element of the charging cost details: its text, its value and the value's note; a missing value or
 * note is hidden. isFirstItem marks the first element of the list.
 */
class CostItem(priceElement: PriceElement, val isFirstItem: Boolean) : MultipleRecyclerItem() {

    val text = NonNullableLiveData(priceElement.text)
    val value = MutableLiveData(priceElement.value)
    val subValue = MutableLiveData(priceElement.subValue)
    val hasValue = NonNullableLiveData(priceElement.value != null)
    val hasSubValue = NonNullableLiveData(priceElement.subValue != null)

    override val layoutRes = R.layout.item_restricted_cost_item
    override val modelId = BR.item
}
