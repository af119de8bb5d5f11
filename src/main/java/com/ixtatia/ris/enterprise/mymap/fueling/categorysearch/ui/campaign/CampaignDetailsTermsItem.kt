/*
 * Wraps a CampaignDetailsScreenState so that invoking this object inside a LazyItemScope renders
 * CampaignDetailsTerms as one lazy list item.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CampaignDetailsTermsItem(private val campaignDetailsScreenState: CampaignDetailsScreenState) {

    @Composable
    operator fun LazyItemScope.invoke() {
        CampaignDetailsTerms(
            state = campaignDetailsScreenState
        )
    }
}
