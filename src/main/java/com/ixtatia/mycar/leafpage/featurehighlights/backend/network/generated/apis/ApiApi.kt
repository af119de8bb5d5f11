package com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.apis

import com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.models.ApiHighlightsResponse
import com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.models.ApiRegion
import java.util.UUID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Returns Response rather than the body so callers can read the status: a matching If-None-Match
 * etag yields HTTP 304 with a null body. Null headers and queries are left out of the request.
 * Each alreadySeenHighlights entry becomes its own repeated query parameter.
 */
interface ApiApi {

    /**
     * Get Feature Highlights
     *
     * @param xApplicationName Application name the request is originating from (optional)
     * @param xTrackingId Any UUID as request id (optional)
     * @param xRegion The backend to route the request to (optional)
     * @param risOsName Specifies the user device operating system (optional)
     * @param finOrVin FIN or VIN
     * @param language language code
     * @param ifNoneMatch Etag of previously fetched Data (optional)
     * @param alreadySeenHighlights List of already seen highlightkeys (optional)
     * @return [ApiHighlightsResponse]
     */
    @GET("highlights/{finOrVin}")
    suspend fun highlightsFinOrVinGet(
        @retrofit2.http.Header("X-ApplicationName") xApplicationName: String? = null,
        @retrofit2.http.Header("X-TrackingId") xTrackingId: UUID? = null,
        @retrofit2.http.Header("X-Region") xRegion: ApiRegion? = null,
        @retrofit2.http.Header("Ris-Os-Name") risOsName: String? = null,
        @Path("finOrVin") finOrVin: String,
        @Query("language") language: kotlin.String,
        @retrofit2.http.Header("If-None-Match") ifNoneMatch: String? = null,
        @Query("alreadySeenHighlights") alreadySeenHighlights: List<String>? = null
        ): Response<ApiHighlightsResponse>

}
