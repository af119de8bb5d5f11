package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingBrand
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingCountryDataEntry

/**
 * The station brands that accept a fuel card; the filter selects them when the user picks the card.
 */
interface FuelingAcceptedCardsRepository {
    fun getStationBrands(card: FuelingCountryDataEntry): List<FuelingBrand>
}

/**
 * A brand's own card is accepted at that brand's stations: the card's id names the brand.
 */
class FuelingAcceptedCardsRepositoryImpl : FuelingAcceptedCardsRepository {
    override fun getStationBrands(card: FuelingCountryDataEntry): List<FuelingBrand> =
        FuelingBrand.entries.filter { card.id.contains(it.id, ignoreCase = true) }
}
