/*
 * Pricing row with left and right texts and a sub-element flag. Its layout can be swapped through
 * the constructor and defaults to the simple pricing layout.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class SimplePricingElement(
    leftText: String,
    rightText: String,
    private val layoutId: Int = R.layout.item_charging_point_evse_simple_pricing_element,
    isSubElement: Boolean = false,
    val isAC: Boolean? = null
) : PricingElementWeight() {
    val leftText: NonNullableLiveData<String> = NonNullableLiveData(leftText)
    val rightText: NonNullableLiveData<String> = NonNullableLiveData(rightText)
    val subElement: NonNullableLiveData<Boolean> = NonNullableLiveData(isSubElement)

    override val layoutRes: Int
        get() = layoutId

    override val modelId: Int get() = BR.item

    override fun getWeight(): Int = 1

    /**
     * The identifier is built from the current LiveData values, the sub-element flag and the
     * layout id, so setting those values later changes it. isAC is not included, so two rows that
     * differ only in isAC get the same identifier.
     */
    override fun getIdentifier(): Int = initHash()
        .addHash(leftText.value)
        .addHash(rightText.value)
        .addHash(subElement.value)
        .addHash(layoutId)
}
