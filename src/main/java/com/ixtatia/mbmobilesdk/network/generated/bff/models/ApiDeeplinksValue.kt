package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Only appType has a default. Since no no-arg constructor exists, Gson still leaves any other
 * absent key null.
 */
data class ApiDeeplinksValue(
    /** Link to app store page. */
    @SerializedName("storeLink")
    val storeLink: String,
    /** Link to get more details about the app. */
    @SerializedName("marketingLink")
    val marketingLink: String,
    /** the icon of the app. */
    @SerializedName("icon")
    val icon: String,
    /** the name of the app. */
    @SerializedName("name")
    val name: String,
    /** Short description of the app. */
    @SerializedName("description")
    val description: String,
    @SerializedName("appBar")
    val appBar: Boolean,
    /** URL scheme for the app. */
    @SerializedName("scheme")
    val scheme: String,
    @SerializedName("appIdentifiers")
    val appIdentifiers: List<String>,
    @SerializedName("deeplinks")
    val deeplinks: List<ApiDeeplinkItem>,
    @SerializedName("appType")
    val appType: AppType? = null
) {
    /**
     * The type of the app.
     *
     * Values: MYSTAR,SERVICE,STORE,ENERGIZING,ECOCOACH,REMOTEPARKING,LOGBOOK,FINANCE,UNKNOWN
     */
    enum class AppType(val value: String) {
        /**
         * Keep each SerializedName equal to value, so the text Gson reads and writes matches
         * value.
         */
        @SerializedName("MYSTAR") MYSTAR("MYSTAR"),
        @SerializedName("SERVICE") SERVICE("SERVICE"),
        @SerializedName("STORE") STORE("STORE"),
        @SerializedName("ENERGIZING") ENERGIZING("ENERGIZING"),
        @SerializedName("ECOCOACH") ECOCOACH("ECOCOACH"),
        @SerializedName("REMOTEPARKING") REMOTEPARKING("REMOTEPARKING"),
        @SerializedName("LOGBOOK") LOGBOOK("LOGBOOK"),
        @SerializedName("FINANCE") FINANCE("FINANCE"),
        /**
         * Gson gives a null appType, not UNKNOWN, for any string that matches none of these names.
         */
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN")
    }
}
