/*
 * Builds the campaign details screen state from one campaign item, using the mapper for display
 * text and sending screen actions to the navigator.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign

import androidx.lifecycle.ViewModel

import com.ixtatia.ris.enterprise.mymap.domain.fueling.CampaignDataItem
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator

class CampaignDetailsViewModel(
    private val navigator: MapNavigator,
    private val campaignDataItem: CampaignDataItem,
    private val campaignDetailsViewMapper: CampaignDetailsViewMapper,
) : ViewModel() {

    /**
     * A campaign counts as limited whenever maxNumberOfDiscounts is set. The trailing lambda fills
     * the last constructor parameter, the terms-and-conditions action.
     */
    fun createCampaignDetailsScreenState(): CampaignDetailsScreenState = CampaignDetailsScreenState(
        campaignDataItem = campaignDataItem,
        badgeText = campaignDetailsViewMapper.getBadgeTextWithExactDate(campaignDataItem.expiryDate),
        isLimitedCampaign = campaignDataItem.maxNumberOfDiscounts != null,
        showSdkSupportPageActivity = navigator::showSdkSupportPageActivity
    ) {
        // When there is no terms URL, tapping does nothing; otherwise the URL opens in a web view
        // dialog titled by the mapper.
        campaignDataItem.termsAndConditionsUrl?.let { termsAndConditionsUrl ->
            navigator.showFuelAndPayWebViewDialog(
                url = termsAndConditionsUrl,
                title = campaignDetailsViewMapper.getToolbarTitle()
            )
        }
    }
}
