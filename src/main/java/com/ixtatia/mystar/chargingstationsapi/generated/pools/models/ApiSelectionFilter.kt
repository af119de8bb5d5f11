/*
 * Lists the filters a pool search can apply; ApiFilter.selectionFilters and
 * ApiFilterToggle.filters carry them in the two coordinate search requests, written by Gson under
 * these exact names.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * A filter of the pool search.
 */
enum class ApiSelectionFilter(val value: kotlin.String) {
    @SerializedName("PLUGANDCHARGE")
    PLUGANDCHARGE("PLUGANDCHARGE"),
    /**
     * The enum carries only names: the numbers in LESSTHAN50, BETWEEN50AND150 and
     * MORETHANEQUALS150 are part of the strings, with no numeric field to compare against.
     */
    @SerializedName("BETWEEN50AND150")
    BETWEEN50AND150("BETWEEN50AND150"),
    @SerializedName("LESSTHAN50")
    LESSTHAN50("LESSTHAN50"),
    @SerializedName("MORETHANEQUALS150")
    MORETHANEQUALS150("MORETHANEQUALS150"),
    @SerializedName("MERCEDESMEANDMBUX")
    MERCEDESMEANDMBUX("MERCEDESMEANDMBUX"),
    @SerializedName("IONITY")
    IONITY("IONITY"),
    @SerializedName("AVAILABLE")
    AVAILABLE("AVAILABLE"),
    @SerializedName("MERCEDESMBUX")
    MERCEDESMBUX("MERCEDESMBUX"),
    @SerializedName("MBBRANDED")
    MBBRANDED("MBBRANDED"),
    @SerializedName("INTELLIGENTFINDER")
    INTELLIGENTFINDER("INTELLIGENTFINDER"),
    @SerializedName("MERCEDESMECHARGECARD")
    MERCEDESMECHARGECARD("MERCEDESMECHARGECARD"),
    /**
     * IONITY and IONITYUNLIMITED, like MERCEDESME, MERCEDESMBUX and MERCEDESMEANDMBUX, are
     * distinct constants; one name being a prefix of another never makes them equal under enum
     * comparison.
     */
    @SerializedName("IONITYUNLIMITED")
    IONITYUNLIMITED("IONITYUNLIMITED"),
    @SerializedName("MBRECOMMENDED")
    MBRECOMMENDED("MBRECOMMENDED"),
    @SerializedName("MERCEDESME")
    MERCEDESME("MERCEDESME"),
    @SerializedName("FORFREE")
    FORFREE("FORFREE"),
    @SerializedName("ELAMBOOKED")
    ELAMBOOKED("ELAMBOOKED"),
    @SerializedName("ELECTRIFYAMERICA")
    ELECTRIFYAMERICA("ELECTRIFYAMERICA"),
    @SerializedName("RATING")
    RATING("RATING"),
    @SerializedName("ELAMBOOKEDWITHMERCEDESBENZCHARGINGNETWORK")
    ELAMBOOKEDWITHMERCEDESBENZCHARGINGNETWORK("ELAMBOOKEDWITHMERCEDESBENZCHARGINGNETWORK");

    override fun toString(): kotlin.String = value
}
