/*
 * Converts a network market configuration entity into the domain MarketConfiguration, filling gaps
 * from a default-constructed MarketConfiguration. The public mapper builds that default once. It
 * hands each default section to a private overload that prefers entity values and falls back field
 * by field. A section whose path through business is null keeps its default section unchanged.
 */
package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mycar.aftersales.data.domain.model.configuration.FieldConfiguration
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.MarketConfiguration
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.MarketMobilityOptionsConfiguration
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.MarketTermsAndConditionsConfiguration
import com.ixtatia.mycar.aftersales.data.domain.model.configuration.NormalizationStrategy
import com.ixtatia.mycar.aftersales.data.network.models.configuration.AftersalesFieldConfigurationEntity
import com.ixtatia.mycar.aftersales.data.network.models.configuration.AftersalesMarketConfigEntity
import com.ixtatia.mycar.aftersales.data.network.models.configuration.AftersalesMarketConfigExtrasEntity
import com.ixtatia.mycar.aftersales.data.network.models.configuration.AftersalesMarketConfigTermsConditionsEntity

internal fun AftersalesMarketConfigEntity.toDomainObject(): com.ixtatia.mycar.aftersales.data.domain.model.configuration.MarketConfiguration {
    // This one instance is the whole result when business is missing, and also the fallback for
    // every section.
    val defaultMarketConfiguration = MarketConfiguration()

    if (business == null) {
        return defaultMarketConfiguration
    }

    // Each safe-call chain yields the default section if any link is null, e.g.
    // business.vehicle.standard null leaves both licensePlate and mileage at their defaults.
    return MarketConfiguration(
        mobilityOptionsConfiguration = business?.extras?.toDomainObject(defaultMarketConfiguration.mobilityOptionsConfiguration)
            ?: defaultMarketConfiguration.mobilityOptionsConfiguration,

        legalTermsAndConditions = business?.legal?.termsAndConditions?.toDomainObject(defaultMarketConfiguration.legalTermsAndConditions)
            ?: defaultMarketConfiguration.legalTermsAndConditions,

        licensePlate = business?.vehicle?.standard?.licensePlate?.toDomainObject(defaultMarketConfiguration.licensePlate)
            ?: defaultMarketConfiguration.licensePlate,

        mileage = business?.vehicle?.standard?.mileage?.toDomainObject(defaultMarketConfiguration.mileage)
            ?: defaultMarketConfiguration.mileage
    )
}

/**
 * Visibility and requirement read only the registered variant of display and required. A field
 * missing from both entity and fallback stays null.
 */
private fun AftersalesMarketConfigExtrasEntity.toDomainObject(configuration: MarketMobilityOptionsConfiguration?): MarketMobilityOptionsConfiguration {
    return MarketMobilityOptionsConfiguration(
        skip = skip ?: configuration?.skip,
        visible = display?.registered ?: configuration?.visible,
        required = required?.registered ?: configuration?.required
    )
}

private fun AftersalesMarketConfigTermsConditionsEntity.toDomainObject(configuration: MarketTermsAndConditionsConfiguration?): MarketTermsAndConditionsConfiguration {
    return MarketTermsAndConditionsConfiguration(
        visible = display?.registered ?: configuration?.visible
    )
}

/**
 * Unlike the other overloads, visible, required and order end on hard defaults true, false and 0,
 * so they are never null. For example, display null with no fallback gives visible = true. Length
 * and value bounds come only from the entity and ignore the fallback.
 */
private fun AftersalesFieldConfigurationEntity.toDomainObject(configuration: FieldConfiguration?): FieldConfiguration {
    return FieldConfiguration(
        visible = this.display ?: configuration?.visible ?: true,
        required = this.required?.registered ?: configuration?.required ?: false,
        minimumLength = this.minLength,
        maximumLength = this.maxLength,
        minValue = this.min,
        maxValue = this.max,
        order = this.order ?: configuration?.order ?: 0,
        // Unknown strategy names are skipped
        normalizationStrategies = this.normalize
            .mapNotNull {
                NormalizationStrategy.from(it)
            }
    )
}
