package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

import java.time.OffsetDateTime

/**
 * Software update. It contains the necessary information about the software update.
 */
data class ApiVehicleSoftwareUpdateItem(
    /** Title of the software update. Not Nullable. */
    @SerializedName("title") val title: String,
    /** Description of the software update. Not Nullable. */
    @SerializedName("description") val description: String,
    /** Release date of the software update. Not Nullable. */
    @SerializedName("releaseDate") val releaseDate: OffsetDateTime,
    /** UpdateDate field to signify when the status has been last changed. Not Nullable. */
    @SerializedName("updateDate") val updateDate: OffsetDateTime,
    /** Current status of the software update. Not Nullable. */
    @SerializedName("status") val status: Status,
    /** Campaign id of the software update. Not Nullable. */
    @SerializedName("campaignId") val campaignId: String,
    /** Duration of the software update. */
    @SerializedName("duration") val duration: Int,
    /** The category of the update. */
    @SerializedName("category") val category: Category,
    /** Whether the software update is allowed while driving. */
    @SerializedName("whileDriving") val whileDriving: Boolean,
    /** Whether the package has already been installed, but is pending for activation after triggering the installation. */
    @SerializedName("installed") val installed: Boolean,
    /** Terms of Use packaged with the Software Update. */
    @SerializedName("termsOfUse") val termsOfUse: String? = null,
    /** The images/photos of the update. */
    @SerializedName("images") val images: List<ApiVehicleSoftwareUpdateImage>? = null,
    /** Indicates that the update can be retriggered. Nullable. */
    @SerializedName("retryable") val retryable: Boolean? = null,
    /** Software Update installation percentage Advancement. Nullable. */
    @SerializedName("updateProgress") val updateProgress: Int? = null,
    /** Status of availability of remote software update. Nullable. */
    @SerializedName("remoteUpdateStart") val remoteUpdateStart: ApiVehicleSoftwareUpdateStartableItem? = null
) {
    /** Current status of the software update. */
    enum class Status(val value: String) {
        @SerializedName("PENDING") PENDING("PENDING"),
        @SerializedName("SUCCESSFUL") SUCCESSFUL("SUCCESSFUL"),
        @SerializedName("FAILED") FAILED("FAILED"),
        @SerializedName("CANCELED") CANCELED("CANCELED"),
        @SerializedName("OBSOLETE") OBSOLETE("OBSOLETE"),
        @SerializedName("PANIC") PANIC("PANIC"),
        /**
         * UNKNOWN is a literal server value like the others, parsed only when the JSON says
         * "UNKNOWN".
         */
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN")
    }

    /** The category of the update. */
    enum class Category(val value: String) {
        /**
         * Declaration order sets each constant's ordinal and its natural ordering, so reordering
         * changes any sort or ordinal-based logic.
         */
        @SerializedName("DEFAULT") DEFAULT("DEFAULT"),
        @SerializedName("COMFORT") COMFORT("COMFORT"),
        @SerializedName("SECURITY") SECURITY("SECURITY"),
        @SerializedName("DRIVER_ASSISTANCE") DRIVER_ASSISTANCE("DRIVER_ASSISTANCE"),
        @SerializedName("CHASSIS_AND_DRIVETRAIN") CHASSIS_AND_DRIVETRAIN("CHASSIS_AND_DRIVETRAIN"),
        @SerializedName("INFOTAINMENT") INFOTAINMENT("INFOTAINMENT"),
        @SerializedName("OTHER") OTHER("OTHER"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN")
    }
}
