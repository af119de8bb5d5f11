package com.ixtatia.ris.enterprise.mymap.map.google.networking.retrofit.models

import com.google.gson.annotations.SerializedName

/** The place details answer: the place's address. */
data class PlaceDetailResponse(
    @SerializedName("address")
    val address: PlaceDetailAddress? = null
)
