/*
 * Turns both backend station forms into the map's FuellingStation and replaces null lists and sets
 * with empty ones, so the results never hold null collections. For a search result, the discount
 * campaigns are listed once at the top level. Each station refers to them only by id, and
 * mapToFillingStationResult attaches to each station the campaigns whose ids it lists. Stations
 * from the fuel-and-pay backend go through the second map and always get an empty campaign list.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationDetailsRaw

/** Makes the map's [FuellingStation]s of the POI search's results and of the fuel-and-pay backend's station. */
class FuellingStationMapper {

    /**
     * Stations keep the result's order, and paymentsUnavailable falls back to false when the
     * result has no meta data.
     */
    fun mapToFillingStationResult(result: ApiFillingStationResult): FuellingStationResult =
        FuellingStationResult(
            stations = result.results.map { station ->
                val ids = station.discountCampaignIds.orEmpty().map { it.id }.toSet()
                // Only the ids are de-duplicated, so a campaign listed twice at the top level with
                // a matching id is attached twice.
                map(station, result.discountCampaigns.orEmpty().filter { it.id in ids })
            },
            paymentsUnavailable = result.meta?.paymentsUnavailable ?: false,
        )

    /**
     * The empty default lets callers map a single station that comes without the result's campaign
     * list.
     */
    fun map(station: ApiFuellingStation, discountCampaigns: List<ApiDiscountCampaign> = emptyList()): FuellingStation =
        with(station) {
            FuellingStation(
                id = id,
                name = name,
                brandId = brandId,
                brandName = brandName,
                lat = lat,
                lng = lng,
                address = address,
                structuredAddress = structuredAddress,
                prices = prices.orEmpty(),
                pricesUpdatedAt = pricesUpdatedAt,
                isOpen247 = isOpen247,
                openingHours = openingHours.orEmpty(),
                nextOpeningTimes = nextOpeningTimes.orEmpty(),
                isHoliday = isHoliday,
                services = services.orEmpty(),
                paymentMethods = paymentMethods.orEmpty(),
                discountCampaigns = discountCampaigns,
            )
        }

    /** The fuel-and-pay backend's station; its discount campaigns are in another form and are not carried over. */
    fun map(station: FillingStationDetailsRaw): FuellingStation = with(station.attributes) {
        // The id comes from the outer station, not from its attributes, and brandName is taken
        // from the attributes' brand.
        FuellingStation(
            id = station.id,
            name = name,
            brandId = brandId,
            brandName = brand,
            lat = lat,
            lng = lng,
            address = address,
            structuredAddress = structuredAddress,
            prices = prices.orEmpty(),
            pricesUpdatedAt = pricesUpdatedAt,
            isOpen247 = isOpen247,
            openingHours = openingHours.orEmpty(),
            nextOpeningTimes = nextOpeningTimes.orEmpty(),
            isHoliday = isHoliday,
            services = services.orEmpty(),
            paymentMethods = paymentMethods.orEmpty(),
            discountCampaigns = emptyList(),
        )
    }
}
