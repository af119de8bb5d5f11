/*
 * Declares the Retrofit endpoints for data choices, consents and documents, along with the request
 * bodies the app builds for saving. Paths are relative to the ApiClient's base URL. Bodies go
 * through Serializer.gson, where Consent is read by ConsentDeserializer.
 */
package mercedes.privacycenter.framework.openapi.fixed_api

import com.google.gson.annotations.SerializedName
import mercedes.privacycenter.entities.datachoices.DatachoiceCategories
import mercedes.privacycenter.entities.datachoices.DatachoiceCategory
import mercedes.privacycenter.framework.openapi.generated.models.DatachoiceConsent
import mercedes.privacycenter.framework.openapi.generated.models.DisabledExplanation
import mercedes.privacycenter.framework.openapi.generated.models.Linkout
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The data choices API, with the consents in the form the app reads (ConsentDeserializer). */
interface FixedDataChoicesApi {
    /**
     * Retrofit leaves a query parameter out when its value is null, so a user without a country or
     * language sends only the categories.
     */
    @GET("datachoices")
    suspend fun getDatachoices(
        @Query("categories") categories: String,
        @Query("country") country: String?,
        @Query("language") language: String?,
    ): DatachoiceCategories

    /**
     * Returns nothing; success means only that the call did not throw.
     */
    @PUT("consents/{consentId}")
    suspend fun setConsent(@Path("consentId") consentId: String, @Body body: FixedConsentUpdate)

    /**
     * The response is the whole category after the update.
     */
    @PUT("datachoices/{category}")
    suspend fun updateDatachoices(
        @Path("category") category: String,
        @Body body: List<FixedDatachoiceUpdate>,
    ): DatachoiceCategory

    @GET("documents/{documentId}")
    suspend fun getDocument(@Path("documentId") documentId: String): ResponseBody
}

/** A consent as the API gives it. */
data class FixedConsent(
    @SerializedName("consentType") val consentType: DatachoiceConsent.ConsentType,
    @SerializedName("consentId") val consentId: String,
    @SerializedName("label") val label: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("disabled") val disabled: Boolean? = null,
    @SerializedName("disabledExplanation") val disabledExplanation: DisabledExplanation? = null,
    @SerializedName("analyticsLabel") val analyticsLabel: String? = null,
    @SerializedName("consentValue") val consentValue: Boolean? = null,
    @SerializedName("linkout") val linkout: Linkout? = null,
)

/** A consent's new value, for the given legal entities. */
data class FixedConsentUpdate(
    @SerializedName("value") val value: Boolean,
    @SerializedName("dependencies") val dependencies: List<String>,
)

/** The consent values of a data choice to save. */
data class FixedDatachoiceUpdate(
    @SerializedName("datachoiceId") val datachoiceId: String?,
    @SerializedName("consents") val consents: List<FixedConsentValue>,
)

/**
 * Serializer.gson does not serialize nulls, so a null consentId or consentValue is left out of the
 * JSON rather than sent as null.
 */
data class FixedConsentValue(
    @SerializedName("consentId") val consentId: String?,
    @SerializedName("consentValue") val consentValue: Boolean?,
)
