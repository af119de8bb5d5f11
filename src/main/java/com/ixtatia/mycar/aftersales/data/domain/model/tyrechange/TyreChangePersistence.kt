package com.ixtatia.mycar.aftersales.data.domain.model.tyrechange

/** The tyre change season a user dismissed for a vehicle, and the year it was dismissed in, as it is kept. */
data class TyreChangePersistence(
    val ciamId: String,
    val season: TyreChangeSeason,
    val vehicleFin: String,
    val saveDate: String
)
