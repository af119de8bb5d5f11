package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchCreator

/**
 * Gives the fueling stations' search configuration, built on first use and then always the same one.
 */
class FuelingStationCategorySearchCreatorImpl : CategorySearchCreator {
    private val searchConfig by lazy { FuelingSearchConfig() }

    override fun get(): CategorySearchConfig = searchConfig
}
