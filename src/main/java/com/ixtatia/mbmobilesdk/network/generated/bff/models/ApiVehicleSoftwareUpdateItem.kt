/*
 * Describes one vehicle software update read from JSON by Gson. Each property is bound to its JSON
 * key by @SerializedName and is nullable with a null default, so a missing key leaves null rather
 * than failing. The nested Category and Status enums turn strings into constants, images holds
 * ApiVehicleSoftwareUpdateItemImagesInner entries, and remoteUpdateStart nests an
 * ApiVehicleSoftwareUpdateStartableItem. As a data class, equality compares all fifteen
 * properties.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

data class ApiVehicleSoftwareUpdateItem(

    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("timestamp")
    val timestamp: OffsetDateTime? = null,
    @SerializedName("updateDate")
    val updateDate: OffsetDateTime? = null,
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("campaignId")
    val campaignId: String? = null,
    @SerializedName("termsOfUse")
    val termsOfUse: String? = null,
    @SerializedName("images")
    val images: List<ApiVehicleSoftwareUpdateItemImagesInner>? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("category")
    val category: Category? = null,
    @SerializedName("whileDriving")
    val whileDriving: Boolean? = null,
    @SerializedName("installed")
    val installed: Boolean? = null,
    @SerializedName("retryable")
    val retryable: Boolean? = null,
    @SerializedName("updateProgress")
    val updateProgress: Int? = null,
    @SerializedName("remoteUpdateStart")
    val remoteUpdateStart: ApiVehicleSoftwareUpdateStartableItem? = null
) {
    /**
     * Values: DEFAULT,COMFORT,SECURITY,DRIVER_ASSISTANCE,CHASSIS_AND_DRIVETRAIN,INFOTAINMENT,OTHER,UNKNOWN
     */
    enum class Category(val value: String) {
        @SerializedName("DEFAULT") DEFAULT("DEFAULT"),
        @SerializedName("COMFORT") COMFORT("COMFORT"),
        @SerializedName("SECURITY") SECURITY("SECURITY"),
        @SerializedName("DRIVER_ASSISTANCE") DRIVER_ASSISTANCE("DRIVER_ASSISTANCE"),
        @SerializedName("CHASSIS_AND_DRIVETRAIN") CHASSIS_AND_DRIVETRAIN("CHASSIS_AND_DRIVETRAIN"),
        @SerializedName("INFOTAINMENT") INFOTAINMENT("INFOTAINMENT"),
        @SerializedName("OTHER") OTHER("OTHER"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");
    }
    /**
     * Values: PENDING,SUCCESSFUL,FAILED,CANCELED,OBSOLETE,UNKNOWN
     */
    enum class Status(val value: String) {
        /**
         * This Status is a separate type from ApiVehicleSoftwareUpdateStartableItem.Status, so
         * PENDING here never equals PENDING there.
         */
        @SerializedName("PENDING") PENDING("PENDING"),
        @SerializedName("SUCCESSFUL") SUCCESSFUL("SUCCESSFUL"),
        @SerializedName("FAILED") FAILED("FAILED"),
        @SerializedName("CANCELED") CANCELED("CANCELED"),
        @SerializedName("OBSOLETE") OBSOLETE("OBSOLETE"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");
    }
}
