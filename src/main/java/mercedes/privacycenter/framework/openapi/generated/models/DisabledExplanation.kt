/*
 * A text and a link explaining why a consent is disabled, as FixedConsent carries it.
 */
package mercedes.privacycenter.framework.openapi.generated.models

import com.google.gson.annotations.SerializedName

data class DisabledExplanation (

    @SerializedName("text")
    val text: kotlin.String? = null,

    @SerializedName("url")
    val url: kotlin.String? = null

)
