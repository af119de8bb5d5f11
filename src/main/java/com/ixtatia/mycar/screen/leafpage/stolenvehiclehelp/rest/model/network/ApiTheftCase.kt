/*
 * Gson model of one theft case as returned by the stolen vehicle help service, each property read
 * from the JSON key named in its SerializedName annotation. Nested lists and the vehicle map to
 * sibling network models, while status maps straight to the business Status type.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves that
 * property null and readers must check each one before use.
 */
data class ApiTheftCase(
		@SerializedName("id")
		val id: String? = null,
		@SerializedName("cancelableByApp")
		val cancelableByApp: Boolean? = null,
		@SerializedName("carCurrentlyTracked")
		val  carCurrentlyTracked: Boolean? = null,
		@SerializedName("caseResolutionNumber")
		val  caseResolutionNumber: String? = null,
		@SerializedName("ciamIdOfInitiator")
		val  ciamIdOfInitiator: String? = null,
		@SerializedName("oneTimePassword")
		val  oneTimePassword: String? = null,
		@SerializedName("countryIsoCodeOfTheft")
		val  countryIsoCodeOfTheft: String? = null,
		@SerializedName("creationTimeStamp")
		val creationTimeStamp: Date? = null,
		@SerializedName("lastUpdateTimeStamp")
		val lastUpdateTimeStamp: Date? = null,
		@SerializedName("partnerAssignmentLog")
		val  partnerAssignmentLog: List<ApiPartnerAssignmentLog>? = null,
		@SerializedName("status")
		val  status: Status? = null,
		@SerializedName("statusLog")
		val  statusLog: List<ApiStatusLog>? = null,
		@SerializedName("progressLog")
		val  progressLog: List<ApiProgressLog>? = null,
		@SerializedName("vehicle")
		val  vehicle: ApiVehicle? = null
)
