package mercedes.privacycenter.entities.datachoices

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.framework.openapi.generated.models.DatachoiceConsentsInner
import mercedes.privacycenter.framework.openapi.generated.models.DisabledExplanation

/**
 * Builds the Consent subtype chosen by "consentType"; every other field is optional and becomes
 * null when absent.
 */
class ConsentDeserializer : JsonDeserializer<Consent> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Consent? {
        // Returns null when json is null or has no "consentType"; a root that is not an object
        // throws from asJsonObject.
        return json?.asJsonObject?.let { rootObject ->
            rootObject["consentType"]?.asString?.let { consentTypeString ->
                val consentId = rootObject["consentId"]?.takeUnless { it.isJsonNull }?.asString
                val label = rootObject["label"]?.takeUnless { it.isJsonNull }?.asString
                val description = rootObject["description"]?.takeUnless { it.isJsonNull }?.asString
                val title = rootObject["title"]?.takeUnless { it.isJsonNull }?.asString
                val disabled = rootObject["disabled"]?.takeUnless { it.isJsonNull }?.asBoolean
                // The explanation is always created, with null fields when the object is absent
                val explanationElement: JsonObject? = rootObject["disabledExplanation"]?.takeUnless { it.isJsonNull }?.asJsonObject
                val disabledExplanation = DisabledExplanation(
                    explanationElement?.get("text")?.takeUnless { it.isJsonNull }?.asString,
                    explanationElement?.get("url")?.takeUnless { it.isJsonNull }?.asString
                )
                val analyticsLabel = rootObject["analyticsLabel"]?.takeUnless { it.isJsonNull }?.asString

                // valueOf needs the exact constant name and throws IllegalArgumentException
                // otherwise, e.g. for "updateable". The when is used as a value, so it must stay
                // exhaustive and a new ConsentType constant needs its own branch.
                when (DatachoiceConsentsInner.ConsentType.valueOf(consentTypeString)) {
                    DatachoiceConsentsInner.ConsentType.UPDATEABLE -> {
                        // A missing "consentValue" leaves the value null, distinct from false.
                        Consent.Updatable(
                            rootObject["consentValue"]?.takeUnless { it.isJsonNull }?.asBoolean,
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
                        // Stays null when "link" is absent; a present link without "url" or "text"
                        // keeps those fields null.
                        val link = rootObject["link"]?.takeUnless { it.isJsonNull }?.asJsonObject?.let { linkElement ->
                            val url = linkElement["url"]?.takeUnless { it.isJsonNull }?.asString
                            val text = linkElement["text"]?.takeUnless { it.isJsonNull }?.asString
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

}
