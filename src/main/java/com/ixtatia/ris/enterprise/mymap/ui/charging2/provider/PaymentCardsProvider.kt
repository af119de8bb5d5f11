/*
 * A link of the detail provider chain that appends the payment item on every call. It then passes
 * the same list to the next provider, or returns the list when it is the last link.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/** Adds the ways to pay at the selected station. */
internal class PaymentCardsProvider(
    private val paymentItem: PaymentItem,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : BaseDetailProvider(featureVisibilityCheckerAbstraction) {

    /**
     * Chain order decides list order: this item lands after the items of earlier links and before
     * those of later links.
     */
    override fun provide(list: MutableList<MultipleRecyclerItem>): MutableList<MultipleRecyclerItem> {
        list.add(paymentItem)
        return getNextProvider()?.provide(list) ?: list
    }
}
