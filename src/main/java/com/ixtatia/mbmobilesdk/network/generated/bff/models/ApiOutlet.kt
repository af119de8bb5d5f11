/*
 * Describes one outlet as Gson reads it from or writes it to JSON, with each property bound to the
 * key named in its SerializedName annotation. Only id is non-null in the type; every other
 * property is nullable and defaults to null, so a missing value shows up as null. Address, region,
 * coordinates, languages, contact channels and opening hours are held in other model types of this
 * package.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiOutlet (

    @SerializedName("id")
    val id: String,

    @SerializedName("legalName")
    val legalName: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("statusName")
    val statusName: String? = null,

    @SerializedName("nameAddition")
    val nameAddition: String? = null,

    @SerializedName("address")
    val address: ApiDealerAddress? = null,

    @SerializedName("region")
    val region: ApiRegionRepresentation? = null,

    @SerializedName("geoCoordinates")
    val geoCoordinates: ApiGeoCoordinates? = null,

    @SerializedName("spokenLanguages")
    val spokenLanguages: List<ApiLanguage>? = null,

    @SerializedName("communication")
    val communication: ApiCommunicationChannels? = null,

    @SerializedName("openingHours")
    val openingHours: ApiOutletOpeningTimeWeekdays? = null,

    @SerializedName("activities")
    val activities: List<Activities>? = null
){

    /**
    * Values: SALES,SERVICE,UNKNOWN
    */
    enum class Activities(val value: kotlin.String){
        /**
         * Each constant's value repeats its JSON name, so value yields the same string used on the
         * wire.
         */
        @SerializedName("SALES") SALES("SALES"),
        @SerializedName("SERVICE") SERVICE("SERVICE"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN"),
    }

}
