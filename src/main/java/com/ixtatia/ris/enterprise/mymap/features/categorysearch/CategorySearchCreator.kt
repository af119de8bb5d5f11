package com.ixtatia.ris.enterprise.mymap.features.categorysearch

/**
 * Provides the search configuration of a category whose feature registers it (fueling, wash stations), under the
 * names of CategorySearchCreatorQualifier.
 */
interface CategorySearchCreator {
    fun get(): CategorySearchConfig
}
