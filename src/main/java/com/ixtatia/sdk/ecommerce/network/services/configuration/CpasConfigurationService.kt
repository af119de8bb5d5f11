package com.ixtatia.sdk.ecommerce.network.services.configuration

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.models.config.SupportedFeatures
import com.ixtatia.sdk.ecommerce.models.teaser.CampaignTeaser
import com.ixtatia.sdk.ecommerce.models.teaser.Teaser
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure

/**
 * Service to get campaign teaser, teaser and feature information.
 */

interface CpasConfigurationService {

    /**
     * Get the campaign teaser.
     *
     * @return campaign teaser
     * @see CampaignTeaser
     */
    suspend fun getCampaignTeaser(): Either<CampaignTeaser, EcomClientFailure>

    /**
     * Get the default teaser.
     *
     * @return Teaser
     * @see Teaser
     */
    suspend fun getTeaser(): Either<Teaser, EcomClientFailure>

    /**
     * Get the supported features.
     *
     * @return SupportedFeatures
     * @see SupportedFeatures
     */
    suspend fun getFeatures(): Either<SupportedFeatures, EcomClientFailure>
}
