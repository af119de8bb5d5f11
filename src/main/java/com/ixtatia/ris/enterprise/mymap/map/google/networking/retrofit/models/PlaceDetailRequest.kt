package com.ixtatia.ris.enterprise.mymap.map.google.networking.retrofit.models

import com.google.gson.annotations.SerializedName

/**
 * Model class for the retrofit service. It represents the request body for the API.
 */

data class PlaceDetailRequest(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("currentlatitude")
    var currentLatitude: String? = null,
    @SerializedName("currentlongitude")
    var currentLongitude: String? = null,
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null
)
