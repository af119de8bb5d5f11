/*
 * Declares the Retrofit endpoint for the privacy center's common texts.
 */
package mercedes.privacycenter.framework.openapi.generated.apis

import mercedes.privacycenter.entities.common_data.CommonData
import retrofit2.http.GET
import retrofit2.http.Query

interface CommonDataApi {
    /**
     * A null country or language is left out of the query.
     */
    @GET("common-data")
    suspend fun getCommonData(
        @Query("country") country: String?,
        @Query("language") language: String?,
    ): CommonData
}
