/*
 * Carries the campaign item, badge text, limited flag and navigation callbacks shared by the
 * campaign details list items.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign

import com.ixtatia.ris.enterprise.mymap.domain.fueling.CampaignDataItem

class CampaignDetailsScreenState(
    val campaignDataItem: CampaignDataItem,
    val badgeText: String,
    val isLimitedCampaign: Boolean,
    val showSdkSupportPageActivity: () -> Unit,
    val openTermsAndConditions: () -> Unit
)
