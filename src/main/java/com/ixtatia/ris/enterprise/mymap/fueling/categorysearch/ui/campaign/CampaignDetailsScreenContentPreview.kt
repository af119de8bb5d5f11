/*
 * Shows the campaign details content using the first preview campaign, a fixed badge text and
 * empty callbacks, so the screen can be drawn without a view model or navigator.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign

import androidx.compose.runtime.Composable

import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.previewCampaigns

@Composable
@Suppress("unused")
fun CampaignDetailsScreenContentPreview() {
    // first() throws if previewCampaigns is empty.
    val campaign = previewCampaigns.first()
    CampaignDetailsScreenContent(
        closeScreen = {},
        campaignDetailsScreenState = CampaignDetailsScreenState(
            campaignDataItem = campaign,
            badgeText = "Expires on 31.12.2024",
            isLimitedCampaign = true,
            showSdkSupportPageActivity = {
            },
            openTermsAndConditions = {},
        )
    )
}
