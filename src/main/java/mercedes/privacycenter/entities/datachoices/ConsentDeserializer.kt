/*
 * Turns a JSON consent object into one of three Consent subtypes, for use as a Gson deserializer.
 * deserialize reads the shared fields once through the private nonNull helper, which treats JSON
 * null like a missing key. It then branches on consentType to build Consent.Updatable,
 * Consent.Link or Consent.Remove, adding consentValue or link where that subtype needs it. A null
 * input or a missing consentType yields null.
 */
package mercedes.privacycenter.entities.datachoices

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.framework.openapi.generated.models.DatachoiceConsentsInner
import mercedes.privacycenter.framework.openapi.generated.models.DisabledExplanation

class ConsentDeserializer : JsonDeserializer<Consent> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Consent? {
        // No other field is read unless consentType is present. For example, {"label":"x"} with no
        // consentType deserializes to null.
        return json?.asJsonObject?.let { rootObject ->
            rootObject["consentType"]?.asString?.let { consentTypeString ->
                val consentId = rootObject.nonNull("consentId")?.asString
                val label = rootObject.nonNull("label")?.asString
                val description = rootObject.nonNull("description")?.asString
                val title = rootObject.nonNull("title")?.asString
                val disabled = rootObject.nonNull("disabled")?.asBoolean
                // The explanation is always created, with null fields when the object is absent
                val explanationElement: JsonObject? = rootObject.nonNull("disabledExplanation")?.asJsonObject
                // explanationElement may be null here, but nonNull takes a nullable receiver, so
                // both arguments simply come out null without a separate check.
                val disabledExplanation = DisabledExplanation(
                    explanationElement.nonNull("text")?.asString,
                    explanationElement.nonNull("url")?.asString
                )
                val analyticsLabel = rootObject.nonNull("analyticsLabel")?.asString

                // valueOf needs the exact constant name: "LINK" selects the Link branch, while
                // "link" or an unknown value throws IllegalArgumentException. The when has no
                // else, so each ConsentType constant needs its own branch.
                when (DatachoiceConsentsInner.ConsentType.valueOf(consentTypeString)) {
                    DatachoiceConsentsInner.ConsentType.UPDATEABLE -> {
                        // consentValue is read only for this type and stays null when it is
                        // missing or JSON null.
                        Consent.Updatable(
                            rootObject.nonNull("consentValue")?.asBoolean,
                            DatachoiceConsentsInner.ConsentType.UPDATEABLE,
                            consentId,
                            label,
                            description,
                            title,
                            disabled,
                            disabledExplanation,
                            analyticsLabel
                        )
                    }
                    DatachoiceConsentsInner.ConsentType.LINK -> {
                        // Unlike disabledExplanation, link stays null when the link object is
                        // absent. When it is present, url and text may each still be null.
                        val link = rootObject.nonNull("link")?.asJsonObject?.let { linkElement ->
                            val url = linkElement.nonNull("url")?.asString
                            val text = linkElement.nonNull("text")?.asString
                            UrlWithText(url, text)
                        }
                        Consent.Link(
                            link,
                            DatachoiceConsentsInner.ConsentType.LINK,
                            consentId,
                            label,
                            description,
                            title,
                            disabled,
                            disabledExplanation,
                            analyticsLabel
                        )
                    }

                    DatachoiceConsentsInner.ConsentType.REMOVE -> {
                        // Remove carries only the fields shared by all three types.
                        Consent.Remove(
                            DatachoiceConsentsInner.ConsentType.REMOVE,
                            consentId,
                            label,
                            description,
                            title,
                            disabled,
                            disabledExplanation,
                            analyticsLabel
                        )
                    }

                }
            }
        }
    }

    // A field given as JSON null counts as absent.
    private fun JsonObject?.nonNull(name: String): JsonElement? = this?.get(name)?.takeUnless { it.isJsonNull }

}
