/*
 * Declares read-only state flows holding the nullable fetch state of a teaser and of a campaign
 * teaser, plus a call that starts fetching both, optionally forcing a reload.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.teaser

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.teaser.CampaignTeaser
import com.ixtatia.sdk.ecommerce.models.teaser.Teaser

import kotlinx.coroutines.flow.StateFlow

internal interface TeaserProvider {
    val teaserFlow: StateFlow<FetchState<Teaser>?>
    val campaignTeaserFlow: StateFlow<FetchState<CampaignTeaser>?>
    fun fetchAllTeasers(reload: Boolean = false)
}
