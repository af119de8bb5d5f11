package com.ixtatia.mycar.personalized.familypanels.providers.ecocoach

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The eco coach backend's home card for the signed-in user, in the given language.
 */
interface EcoCoachApi {

    @GET("homecard")
    suspend fun getEcoCoachCard(
        @Header("Authorization") bearerToken: String,
        @Query("language") language: String
    ): EcoCoachCard?
}

/**
 * The eco coach's home card: texts, the image on top and the id of the deep link its action opens.
 */
data class EcoCoachCard(
    val title: String,
    val body: String,
    val actionTitle: String,
    val actionLink: String,
    val headerImageUrl: String
)
