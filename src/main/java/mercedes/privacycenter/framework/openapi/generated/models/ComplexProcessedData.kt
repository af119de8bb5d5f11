/*
 * A titled block of paragraphs that LegalInfo uses for the processing purpose and the processed
 * data.
 */
package mercedes.privacycenter.framework.openapi.generated.models

import com.google.gson.annotations.SerializedName

data class ComplexProcessedData (

    @SerializedName("title")
    val title: kotlin.String? = null,

    @SerializedName("text")
    val text: kotlin.collections.List<kotlin.String>? = null

)
