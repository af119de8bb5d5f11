package com.ixtatia.mycar.screen.leafpage.intelligentassistant

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/**
 * The EV assistant backend's predicted departure times of the vehicle the headers name.
 */
interface IntelligentAssistantPredictedDepartureTimeService {

    @GET("v1/ev-assistant/predicted-departure-time")
    fun getDepartureTimeLeaConfig(@HeaderMap headers: Map<String, String>): Call<IntelligentAssistantPredictedNextTimeData>
}
