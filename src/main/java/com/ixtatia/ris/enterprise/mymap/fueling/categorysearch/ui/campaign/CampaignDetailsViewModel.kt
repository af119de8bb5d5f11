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
     * The trailing lambda becomes the terms-and-conditions click handler. The badge text comes
     * from the expiry date, and the limits flag is true only when a discount limit is set.
     */
    fun createCampaignDetailsScreenState(): CampaignDetailsScreenState = CampaignDetailsScreenState(
        campaign = campaignDataItem,
        exactDateText = campaignDetailsViewMapper.getBadgeTextWithExactDate(campaignDataItem.expiryDate),
        hasMaxNumberOfDiscounts = campaignDataItem.maxNumberOfDiscounts != null,
        onCloseClick = navigator::navigateBack
    ) {
        // Without a URL, the click does nothing.
        campaignDataItem.termsAndConditionsUrl?.let { termsAndConditionsUrl ->
            navigator.showFuelAndPayWebViewDialog(
                url = termsAndConditionsUrl,
                title = campaignDetailsViewMapper.getToolbarTitle()
            )
        }
    }
}
