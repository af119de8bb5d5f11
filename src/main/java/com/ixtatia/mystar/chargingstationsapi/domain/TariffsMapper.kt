package com.ixtatia.mystar.chargingstationsapi.domain

import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models.ApiFetchTariffsResponse
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models.ApiPowerType
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models.ApiPriceComponent
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models.ApiTariffContentProvider
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.models.ApiConnector
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.models.ApiParsedTariffElement
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.models.ApiTariffContentProviderV3
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElementType
import com.ixtatia.ris.enterprise.shared.utils.PriceUtil

private const val WATTS_PER_KILOWATT = 1000

/** The tariff backend's provider name: the one the estimated costs are asked of. */
internal fun ContentProviderType.convertForTariffs() = ApiTariffContentProvider.valueOf(convertForEstimatedCosts().name)

/** The personal tariff backend's provider name; null (not supported) for an unknown provider. */
internal fun ContentProviderType.convertForTariffsv3(): ApiTariffContentProviderV3? =
    if (this == ContentProviderType.Unknown) null else ApiTariffContentProviderV3.valueOf(convertForEstimatedCosts().name)

/** A connector's charging mode as the tariff backend names it; null when unknown. */
internal fun ChargingMode.convertTo(): ApiPowerType? = when (this) {
    ChargingMode.AC1 -> ApiPowerType.AC_1_PHASE
    ChargingMode.AC3 -> ApiPowerType.AC_3_PHASE
    ChargingMode.DC -> ApiPowerType.DC
    ChargingMode.UNKNOWN -> null
}

internal fun ApiPowerType?.convertTo(): ChargingMode? = when (this) {
    ApiPowerType.AC_1_PHASE -> ChargingMode.AC1
    ApiPowerType.AC_3_PHASE -> ChargingMode.AC3
    ApiPowerType.DC -> ChargingMode.DC
    null -> null
}

/** AC (one or three phases) or DC, as the personal tariff backend takes it; null when unknown. */
internal fun ChargingMode.convertTov3(): ApiConnector.ConnectorType? = when (this) {
    ChargingMode.AC1, ChargingMode.AC3 -> ApiConnector.ConnectorType.AC
    ChargingMode.DC -> ApiConnector.ConnectorType.DC
    ChargingMode.UNKNOWN -> null
}

/** A connector's power in kW as watts; null for the unknown power (zero or less). */
internal fun Int.convertToWatts(): Int? = takeIf { it > 0 }?.times(WATTS_PER_KILOWATT)

/**
 * One row per price component of the tariffs' elements whose dimension the app knows: the dimension, and the price
 * (net, else gross) in the tariff's currency.
 */
internal fun ApiFetchTariffsResponse.createTariffs(): List<PriceElement> = tariffs.orEmpty().flatMap { tariff ->
    tariff.tariffElements.orEmpty().flatMap { it.priceComponents.orEmpty() }.mapNotNull { it.createTariff(tariff.currency) }
}

private fun ApiPriceComponent.createTariff(currency: String?): PriceElement? {
    val type = PriceElementType.entries.firstOrNull { it.name.equals(tariffDimensionType, ignoreCase = true) } ?: return null
    return PriceElement(
        text = type.name,
        value = (price ?: grossPrice)?.let { PriceUtil.formatPrice(it, currency.orEmpty()) },
        subValue = null,
        type = type,
    )
}

/** The parsed tariff's rows as the backend wrote them; rows of a dimension the app doesn't know are left out. */
internal fun List<ApiParsedTariffElement>.createTariffsv3(): List<PriceElement> = mapNotNull { element ->
    PriceElementType.entries.firstOrNull { it.name.equals(element.type, ignoreCase = true) }?.let {
        PriceElement(element.text, element.value, element.subValue, it)
    }
}
