/*
 * Implements the configuration service by routing each call through loadData. loadData hands its
 * lambda a locale and a second string, which is ignored here, and the lambda calls the matching
 * endpoint with only the locale.
 */
package com.ixtatia.sdk.ecommerce.network.services.configuration

import com.ixtatia.sdk.ecommerce.businesslogic.Either
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.models.config.SupportedFeatures
import com.ixtatia.sdk.ecommerce.models.teaser.CampaignTeaser
import com.ixtatia.sdk.ecommerce.models.teaser.Teaser
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.network.services.BaseService

/**
 * Class delegation forwards every BaseService member not overridden here to baseService, while
 * serviceLayerProvider is overridden from the constructor.
 */
internal class CpasConfigurationServiceImpl(
    override val serviceLayerProvider: ServiceLayerProvider,
    baseService: BaseService
) : CpasConfigurationService, BaseService by baseService {

    override suspend fun getCampaignTeaser(): Either<CampaignTeaser, EcomClientFailure> = loadData {
            // The second argument is unused because these endpoints take only the locale query.
            locale: String, _: String ->
            api.getCampaignTeaser(locale)
    }

    override suspend fun getTeaser(): Either<Teaser, EcomClientFailure> = loadData {
            locale: String, _: String ->
            api.getTeaser(locale)
    }

    override suspend fun getFeatures(): Either<SupportedFeatures, EcomClientFailure> = loadData {
            locale: String, _: String ->
        api.getFeatures(locale)
    }
}
