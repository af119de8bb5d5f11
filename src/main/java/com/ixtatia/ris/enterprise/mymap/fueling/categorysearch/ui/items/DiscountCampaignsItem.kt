/*
 * Recycler item model that binds a campaign list and an optional click callback to
 * item_discount_campaigns through the BR.item binding variable.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import com.ixtatia.ris.enterprise.mymap.domain.fueling.CampaignDataItem
import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class DiscountCampaignsItem(
    val discounts: List<CampaignDataItem>,
    val discountClicked: ((CampaignDataItem) -> Unit)? = null,
) : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_discount_campaigns
    override val modelId: Int get() = BR.item
}
