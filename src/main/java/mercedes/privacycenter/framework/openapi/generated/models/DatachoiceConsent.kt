/*
 * Describes one data-choice consent that Gson reads from JSON. Each property's @SerializedName
 * names its JSON key. consentId is the only non-null property; the rest are nullable and default
 * to null.
 */
package mercedes.privacycenter.framework.openapi.generated.models

import com.google.gson.annotations.SerializedName

data class DatachoiceConsent (

    @SerializedName("consentId")
    val consentId: kotlin.String,

    @SerializedName("title")
    val title: kotlin.String? = null,

    @SerializedName("description")
    val description: kotlin.String? = null,

    @SerializedName("consentType")
    val consentType: DatachoiceConsent.ConsentType? = null,

    @SerializedName("disabled")
    val disabled: kotlin.Boolean? = null,

    @SerializedName("disabledExplanation")
    val disabledExplanation: mercedes.privacycenter.framework.openapi.generated.models.DisabledExplanation? = null,

    @SerializedName("analyticsLabel")
    val analyticsLabel: kotlin.String? = null

) {

    enum class ConsentType(val value: kotlin.String) {
        @SerializedName(value = "LINK") LINK("LINK"),
        @SerializedName(value = "REMOVE") REMOVE("REMOVE"),
        @SerializedName(value = "UPDATEABLE") UPDATEABLE("UPDATEABLE")
    }

}
