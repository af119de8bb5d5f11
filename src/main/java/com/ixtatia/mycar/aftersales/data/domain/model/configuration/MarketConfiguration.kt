/*
 * Groups a market's settings for mobility options, legal terms, license plate and mileage. Each
 * property is nullable and has a preset default, so an omitted argument gets the preset while an
 * explicit null leaves that setting absent.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.configuration

data class MarketConfiguration(
    val mobilityOptionsConfiguration: MarketMobilityOptionsConfiguration? =
        MarketMobilityOptionsConfiguration(
            skip = true, visible = true, required = false
        ),
    val legalTermsAndConditions: MarketTermsAndConditionsConfiguration? =
        MarketTermsAndConditionsConfiguration(
            visible = false
        ),
    val licensePlate: FieldConfiguration? =
        FieldConfiguration(visible = true, required = true,
            minimumLength = 3, maximumLength = 15, minValue = null, maxValue = null,
            order = 1, normalizationStrategies = listOf(NormalizationStrategy.UPPERCASE,
                NormalizationStrategy.TRIM)),
    val mileage: FieldConfiguration? =
        FieldConfiguration(visible = true, required = false,
            minimumLength = null, maximumLength = 7, minValue = 1, maxValue = 9999999,
            order = 2, normalizationStrategies = listOf(NormalizationStrategy.ABSOLUTE_INTEGER))
)
