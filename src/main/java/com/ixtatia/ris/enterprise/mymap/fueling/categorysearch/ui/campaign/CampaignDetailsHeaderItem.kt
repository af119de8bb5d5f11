/*
 * Wraps a CampaignDetailsScreenState so that invoking this object inside a LazyItemScope renders
 * CampaignDetailsHeader as one lazy list item.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CampaignDetailsHeaderItem(private val campaignDetailsScreenState: CampaignDetailsScreenState) {

    @Composable
    operator fun LazyItemScope.invoke() {
        CampaignDetailsHeader(
            screenState = campaignDetailsScreenState
        )
    }
}
