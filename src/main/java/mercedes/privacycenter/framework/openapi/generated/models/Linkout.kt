/*
 * A link and its text from the API, which LinkoutMapper maps to UrlWithText.
 */
package mercedes.privacycenter.framework.openapi.generated.models

import com.google.gson.annotations.SerializedName

data class Linkout (

    @SerializedName("url")
    val url: kotlin.String? = null,

    @SerializedName("text")
    val text: kotlin.String? = null

)
