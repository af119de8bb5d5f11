package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * The station's discount row when the campaign list is switched off; its info icon opens the campaign's terms.
 * Bound to item_discount_campaign through the BR.item variable.
 */
class DiscountCampaignItem(
    val infoIconClicked: () -> Unit,
) : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_discount_campaign
    override val modelId: Int get() = BR.item
}
