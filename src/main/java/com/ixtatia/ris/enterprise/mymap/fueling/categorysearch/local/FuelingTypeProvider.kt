package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local

import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingType

/**
 * The fuel type the station prices are shown for while the user has picked none.
 */
interface FuelingTypeProvider {
    fun getDefaultFuelingType(): FuelingType
}

/**
 * The first fuel type of the country's list that the map knows; a country with none of them gets the first fuel type.
 */
class FuelingTypeProviderImpl(private val countryDataProvider: FuelingCountryDataProvider) : FuelingTypeProvider {
    override fun getDefaultFuelingType(): FuelingType =
        countryDataProvider.getFuelTypes().firstNotNullOfOrNull { FuelingType.get(it.id) } ?: FuelingType.entries.first()
}
