package com.ixtatia.ris.enterprise.mymap.map.google.networking.retrofit

import com.ixtatia.ris.enterprise.mymap.map.google.networking.retrofit.models.PlaceDetailRequest
import com.ixtatia.ris.enterprise.mymap.map.google.networking.retrofit.models.PlaceDetailResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The place details API: the address of a place the map shows. */
interface PlaceDetailService {

    @POST("v1/place/details")
    fun getPlaceDetail(@Body request: PlaceDetailRequest): Call<PlaceDetailResponse>
}
