package com.ixtatia.mycar.aftersales.data.domain.cache.model

import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangeSeason

/**
 * The tyre change season that a user dismissed for a vehicle, and the year it was dismissed in.
 */
data class TyreChangePersistenceEntity(
    val ciamId: String,
    val season: TyreChangeSeason,
    val vin: String,
    val year: String
) {
    /**
     * A stored entry is complete when every key was found and its season is one to change to.
     */
    fun isValid(): Boolean =
        ciamId.isNotEmpty() && vin.isNotEmpty() && year.isNotEmpty() && season != TyreChangeSeason.NONE
}
