/*
 * Describes one entry of a consents list for Gson. Beside the fields of DatachoiceConsent, it
 * requires a label and a Boolean value and may carry a Linkout. Its nested ConsentType is a
 * separate type from DatachoiceConsent.ConsentType, so moving a type between the two models means
 * mapping constants, for example by their shared value string.
 */
package mercedes.privacycenter.framework.openapi.generated.models

import com.google.gson.annotations.SerializedName

data class DatachoiceConsentsInner (

    @SerializedName("consentId")
    val consentId: kotlin.String,

    @SerializedName("label")
    val label: kotlin.String,

    @SerializedName("value")
    val value: kotlin.Boolean,

    @SerializedName("title")
    val title: kotlin.String? = null,

    @SerializedName("description")
    val description: kotlin.String? = null,

    @SerializedName("consentType")
    val consentType: DatachoiceConsentsInner.ConsentType? = null,

    @SerializedName("disabled")
    val disabled: kotlin.Boolean? = null,

    @SerializedName("disabledExplanation")
    val disabledExplanation: mercedes.privacycenter.framework.openapi.generated.models.DisabledExplanation? = null,

    @SerializedName("linkout")
    val linkout: mercedes.privacycenter.framework.openapi.generated.models.Linkout? = null,

    @SerializedName("analyticsLabel")
    val analyticsLabel: kotlin.String? = null

) {

    /**
     * Has the same three constants and strings as DatachoiceConsent.ConsentType, but a constant
     * added to one enum is not known to the other.
     */
    enum class ConsentType(val value: kotlin.String) {
        @SerializedName(value = "LINK") LINK("LINK"),
        @SerializedName(value = "REMOVE") REMOVE("REMOVE"),
        @SerializedName(value = "UPDATEABLE") UPDATEABLE("UPDATEABLE")
    }

}
