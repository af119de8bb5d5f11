/*
 * Gson model wrapping a single profile synchronization status, read from the profileSyncStatus key
 * into the nested enum.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models, its only property has no default value and a non-null type, so
 * constructing it in Kotlin requires a status.
 */
data class ApiAutomaticSynchronizationResponseBody(

    /* Profile synchronization status values:
UNKNOWN, 
ON,
OFF, 
MANAGE_IN_HEAD_UNIT, 
UNSUPPORTED, 
SERVICE_NOT_ACTIVE
 */
    @SerializedName("profileSyncStatus")
    val profileSyncStatus: ProfileSyncStatus
) {

    /**
     * Profilsynchronisationswert.
     *
     * Values: UNKNOWN,ON,OFF,MANAGE_IN_HEAD_UNIT,UNSUPPORTED,SERVICE_NOT_ACTIVE
     */
    enum class ProfileSyncStatus(val value: String) {
        /**
         * Each value string repeats the constant's wire name.
         */
        @SerializedName(value = "UNKNOWN")
        UNKNOWN("UNKNOWN"),
        @SerializedName(value = "ON")
        ON("ON"),
        @SerializedName(value = "OFF")
        OFF("OFF"),
        @SerializedName(value = "MANAGE_IN_HEAD_UNIT")
        MANAGE_IN_HEAD_UNIT("MANAGE_IN_HEAD_UNIT"),
        @SerializedName(value = "UNSUPPORTED")
        UNSUPPORTED("UNSUPPORTED"),
        @SerializedName(value = "SERVICE_NOT_ACTIVE")
        SERVICE_NOT_ACTIVE("SERVICE_NOT_ACTIVE");
    }

}
