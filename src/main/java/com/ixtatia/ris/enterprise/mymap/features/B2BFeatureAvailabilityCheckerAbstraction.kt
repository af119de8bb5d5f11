package com.ixtatia.ris.enterprise.mymap.features

/**
 * Whether the business (B2B) features of the map are available: the vehicle's user has a corporate card.
 */
interface B2BFeatureAvailabilityCheckerAbstraction {
    fun isB2BFeatureAvailable(): Boolean

    /** Looks up whether the user of the given vehicle has a corporate card. */
    suspend fun setUserHasCorporateCard(finOrVin: String)
}
