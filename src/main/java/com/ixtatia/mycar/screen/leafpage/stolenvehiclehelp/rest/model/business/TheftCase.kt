/*
 * Immutable model of one theft case, linking its status, progress log and vehicle under a single
 * id.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

import java.util.Date

/**
 * Only id is required; every other property may be null.
 */
data class TheftCase(
    val id: String,
    val cancelableByApp: Boolean?,
    val carCurrentlyTracked: Boolean?,
    val caseResolutionNumber: String?,
    val countryIsoCodeOfTheft: String?,
    val ciamIdOfInitiator: String?,
    val oneTimePassword: String?,
    val creationTimeStamp: Date?,
    val lastUpdateTimeStamp: Date?,
    val progressLog: List<ProgressLog>?,
    val status: Status?,
    val vehicle: Vehicle?
)
