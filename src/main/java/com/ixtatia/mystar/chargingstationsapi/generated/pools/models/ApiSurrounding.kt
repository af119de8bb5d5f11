/*
 * Lists kinds of places near a pool, held in the nullable ApiPoolV2.surroundings list; none of the
 * twenty constants is UNKNOWN, so Gson turns any name not listed here into a null entry in that
 * list.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * A place near the charging pool.
 */
enum class ApiSurrounding(val value: kotlin.String) {
    /**
     * The constants are not in alphabetical order: HOTEL and RESTAURANT come first, then AIRPORT
     * to WIFI alphabetically, so ordinal order and sorting by name give different results.
     */
    @SerializedName("HOTEL")
    HOTEL("HOTEL"),
    @SerializedName("RESTAURANT")
    RESTAURANT("RESTAURANT"),
    @SerializedName("AIRPORT")
    AIRPORT("AIRPORT"),
    @SerializedName("BUS_STOP")
    BUS_STOP("BUS_STOP"),
    @SerializedName("CAFE")
    CAFE("CAFE"),
    @SerializedName("CARPOOL_PARKING")
    CARPOOL_PARKING("CARPOOL_PARKING"),
    @SerializedName("CINEMA")
    CINEMA("CINEMA"),
    @SerializedName("CONVENIENCE_STORE")
    CONVENIENCE_STORE("CONVENIENCE_STORE"),
    @SerializedName("FUEL_STATION")
    FUEL_STATION("FUEL_STATION"),
    @SerializedName("MALL")
    MALL("MALL"),
    @SerializedName("MUSEUM")
    MUSEUM("MUSEUM"),
    @SerializedName("NATURE")
    NATURE("NATURE"),
    @SerializedName("PARK")
    PARK("PARK"),
    @SerializedName("RECREATION_AREA")
    RECREATION_AREA("RECREATION_AREA"),
    @SerializedName("SPORT")
    SPORT("SPORT"),
    @SerializedName("SUPERMARKET")
    SUPERMARKET("SUPERMARKET"),
    @SerializedName("TAXI_STAND")
    TAXI_STAND("TAXI_STAND"),
    @SerializedName("TOILET")
    TOILET("TOILET"),
    @SerializedName("TRAIN_STATION")
    TRAIN_STATION("TRAIN_STATION"),
    @SerializedName("WIFI")
    WIFI("WIFI");

    override fun toString(): kotlin.String = value
}
