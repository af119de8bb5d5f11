/*
 * Pricing row with a title, a left text and a right text, each wrapped in a NonNullableLiveData
 * for data binding through the item model id.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class SectionPricingElement(
    title: String,
    leftText: String,
    rightText: String
) : PricingElementWeight() {
    val title: NonNullableLiveData<String> = NonNullableLiveData(title)
    val leftText: NonNullableLiveData<String> = NonNullableLiveData(leftText)
    val rightText: NonNullableLiveData<String> = NonNullableLiveData(rightText)

    override val layoutRes: Int
        get() = R.layout.item_charging_point_evse_section_pricing_element

    override val modelId: Int get() = BR.item

    /**
     * Returns 3, against 1 for SimplePricingElement.
     */
    override fun getWeight(): Int = 3
}
