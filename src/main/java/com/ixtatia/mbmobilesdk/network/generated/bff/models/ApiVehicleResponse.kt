/*
 * Describes one vehicle record as decoded by Gson. Each constructor property is bound to a JSON
 * key by its SerializedName, and nested enums turn fixed string codes into typed constants. Only
 * fin and salesRelatedInformation have no default; every other property defaults to null, so
 * callers must treat an absent key and a null value alike.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * Building this from Kotlin needs only fin and salesRelatedInformation; the other arguments can be
 * left out or passed by name in any order, since each has a default.
 */
data class ApiVehicleResponse(
    @SerializedName(value = "fin") 
    val `fin`: kotlin.String,
    @SerializedName(value = "salesRelatedInformation") 
    val salesRelatedInformation: ApiVehicleResponseSalesRelatedInformation,
    @SerializedName(value = "trustLevel") 
    val trustLevel: Int? = null,
    @SerializedName(value = "authorizationType") 
    val authorizationType: AuthorizationType? = null,
    @SerializedName(value = "isOwner") 
    val isOwner: Boolean? = null,
    @SerializedName(value = "indicatorImageUrl") 
    val indicatorImageUrl: String? = null,
    @SerializedName(value = "vin") 
    val vin: String? = null,
    @SerializedName(value = "licensePlate") 
    val licensePlate: String? = null,
    @SerializedName(value = "vehicleConnectivity") 
    val vehicleConnectivity: VehicleConnectivity? = null,
    @SerializedName(value = "canReceiveVAC") 
    val canReceiveVAC: Boolean? = null,
    @SerializedName(value = "carline") 
    val carline: String? = null,
    @SerializedName(value = "dealers") 
    val dealers: ApiDealerItemArrayWrapper? = null,
    @SerializedName(value = "vehicleSegment") 
    val vehicleSegment: VehicleSegment? = null,
    @SerializedName(value = "profileSyncSupport") 
    val profileSyncSupport: ProfileSyncSupport? = null,
    @SerializedName(value = "normalizedProfileControlSupport") 
    val normalizedProfileControlSupport: NormalizedProfileControlSupport? = null,
    @SerializedName(value = "accessibleUntil") 
    val accessibleUntil: OffsetDateTime? = null,
    @SerializedName(value = "isTemporarilyAccessible") 
    val isTemporarilyAccessible: Boolean? = null,
    @SerializedName(value = "userManual") 
    val userManual: ApiVehicleResponseUserManual? = null
) {

    // Each constant holds its wire name twice: Gson matches the SerializedName annotation when
    // reading JSON, while value lets code send or compare the same string. The two must stay equal
    // when a constant is added.
    enum class AuthorizationType(val value: kotlin.String) {
        @SerializedName(value = "USER") USER("USER"),
        @SerializedName(value = "PARTNER") PARTNER("PARTNER"),
        @SerializedName(value = "COMPANY") COMPANY("COMPANY");
    }
    enum class VehicleConnectivity(val value: kotlin.String) {
        @SerializedName(value = "NONE") NONE("NONE"),
        @SerializedName(value = "ADAPTER") ADAPTER("ADAPTER"),
        @SerializedName(value = "BUILTIN") BUILTIN("BUILTIN");
    }
    // Gson's enum handling reads a JSON string that matches none of these names as null rather
    // than failing, so vehicleSegment ends up null just as if the key were missing.
    enum class VehicleSegment(val value: kotlin.String) {
        @SerializedName(value = "DEFAULT") DEFAULT("DEFAULT"),
        @SerializedName(value = "AMG") AMG("AMG"),
        @SerializedName(value = "MAYBACH") MAYBACH("MAYBACH"),
        @SerializedName(value = "EQ") EQ("EQ"),
        @SerializedName(value = "SCLASS") SCLASS("SCLASS");
    }
    // UNKNOWN is an ordinary constant, chosen only when the JSON carries that literal string; an
    // unrecognised string still yields null.
    enum class ProfileSyncSupport(val value: kotlin.String) {
        @SerializedName(value = "SUPPORTED") SUPPORTED("SUPPORTED"),
        @SerializedName(value = "MANAGE_IN_HEAD_UNIT") MANAGE_IN_HEAD_UNIT("MANAGE_IN_HEAD_UNIT"),
        @SerializedName(value = "SERVICE_NOT_ACTIVE") SERVICE_NOT_ACTIVE("SERVICE_NOT_ACTIVE"),
        @SerializedName(value = "UNSUPPORTED") UNSUPPORTED("UNSUPPORTED"),
        @SerializedName(value = "UNKNOWN") UNKNOWN("UNKNOWN");
    }
    enum class NormalizedProfileControlSupport(val value: kotlin.String) {
        @SerializedName(value = "SUPPORTED") SUPPORTED("SUPPORTED"),
        @SerializedName(value = "UNSUPPORTED") UNSUPPORTED("UNSUPPORTED"),
        @SerializedName(value = "UNKNOWN") UNKNOWN("UNKNOWN");
    }
}
