/*
 * Converts SupportedFeatures to and from JSON with Moshi, and hands the nested credit card object
 * to an adapter obtained from Moshi. Decoding collects each key into a nullable local and tracks
 * in a bit mask which of the two defaulted properties appeared. It then picks between the plain
 * constructor and Kotlin's synthetic defaults constructor, which is looked up by reflection and
 * cached in constructorRef. The five booleans are required in both paths, while the two defaulted
 * properties may be absent or null. Encoding names all seven keys in declaration order.
 */
package com.ixtatia.sdk.ecommerce.models.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SupportedFeaturesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportedFeatures>() {
    /**
     * Indices 0 to 6 returned by selectName follow this order and drive the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creditCardWebView",
            "blockedReferenceUsers", "eGui", "priceBreakdown", "registrationCountryMandatory",
            "showAsctLink", "hasCreditUpselling")

    /**
     * Nullable adapters let an explicit JSON null through for the two defaulted properties instead
     * of throwing.
     */
    private val nullableCreditCardWebFeatureAdapter: JsonAdapter<CreditCardWebFeature?> =
            moshi.adapter<CreditCardWebFeature?>(CreditCardWebFeature::class.java, emptySet(),
            "creditCardWebView")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "blockedReferenceUsers")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "eGui")

    /**
     * Holds the reflected defaults constructor after its first lookup; volatile makes a stored
     * value visible to other threads decoding with this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<SupportedFeatures>? = null

    override fun fromJson(reader: JsonReader): SupportedFeatures {
        var creditCardWebView: CreditCardWebFeature? = null
        var blockedReferenceUsers: String? = null
        var eGui: Boolean? = null
        var priceBreakdown: Boolean? = null
        var registrationCountryMandatory: Boolean? = null
        var showAsctLink: Boolean? = null
        var hasCreditUpselling: Boolean? = null
        // Starts with all 32 bits set; bit 0 stands for creditCardWebView and bit 1 for
        // blockedReferenceUsers, and a bit is cleared once its key is read, even when the value is
        // null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    creditCardWebView = nullableCreditCardWebFeatureAdapter.fromJson(reader)
                    // 0xffffffff minus 1 is 0xfffffffe, so this AND clears only bit 0.
                    mask = mask and (0xffffffff.toInt() - 0x1)
                }
                1 -> {
                    blockedReferenceUsers = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() - 0x2)
                }
                // Required booleans leave the mask alone: a JSON null throws here, and a missing
                // key throws when the object is built.
                2 -> eGui = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("eGui", "eGui", reader)

                3 -> priceBreakdown = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("priceBreakdown", "priceBreakdown", reader)

                4 -> registrationCountryMandatory = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("registrationCountryMandatory",
                              "registrationCountryMandatory", reader)

                5 -> showAsctLink = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showAsctLink", "showAsctLink", reader)

                6 -> hasCreditUpselling = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasCreditUpselling", "hasCreditUpselling",
                              reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared, so both defaulted keys appeared and
        // every argument is known; for example, JSON with only the five booleans keeps mask at -1
        // and takes the reflective path.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SupportedFeatures(
                    creditCardWebView = creditCardWebView,
                    blockedReferenceUsers = blockedReferenceUsers,
                    eGui = eGui ?: throw Util.missingProperty("eGui", "eGui", reader),
                    priceBreakdown = priceBreakdown ?: throw Util.missingProperty("priceBreakdown",
                            "priceBreakdown", reader),
                    registrationCountryMandatory = registrationCountryMandatory
                            ?: throw Util.missingProperty("registrationCountryMandatory",
                            "registrationCountryMandatory", reader),
                    showAsctLink = showAsctLink ?: throw Util.missingProperty("showAsctLink",
                            "showAsctLink", reader),
                    hasCreditUpselling = hasCreditUpselling ?: throw Util.missingProperty(
                            "hasCreditUpselling", "hasCreditUpselling", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: SupportedFeatures::class.java.getDeclaredConstructor(CreditCardWebFeature::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored so later decodes skip the getDeclaredConstructor lookup.
                        constructorRef = it
                    }
            // Passing the mask makes the synthetic constructor use the declared default, null, for
            // each defaulted property whose bit is still set; with only creditCardWebView present,
            // mask is 0xfffffffe and blockedReferenceUsers gets its default.
            return localConstructor.newInstance(
                    creditCardWebView,
                    blockedReferenceUsers,
                    eGui ?: throw Util.missingProperty("eGui", "eGui", reader),
                    priceBreakdown ?: throw Util.missingProperty("priceBreakdown", "priceBreakdown",
                            reader),
                    registrationCountryMandatory ?: throw Util.missingProperty(
                            "registrationCountryMandatory", "registrationCountryMandatory", reader),
                    showAsctLink ?: throw Util.missingProperty("showAsctLink", "showAsctLink",
                            reader),
                    hasCreditUpselling ?: throw Util.missingProperty("hasCreditUpselling",
                            "hasCreditUpselling", reader),
                    mask,
                     /*DefaultConstructorMarker*/ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SupportedFeatures?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("creditCardWebView")
        // Nullable properties go through the nullable adapters, so a null field is handed to the
        // writer as a null value rather than failing.
        nullableCreditCardWebFeatureAdapter.toJson(writer, value_.creditCardWebView)
        writer.name("blockedReferenceUsers")
        nullableStringAdapter.toJson(writer, value_.blockedReferenceUsers)
        writer.name("eGui")
        booleanAdapter.toJson(writer, value_.eGui)
        writer.name("priceBreakdown")
        booleanAdapter.toJson(writer, value_.priceBreakdown)
        writer.name("registrationCountryMandatory")
        booleanAdapter.toJson(writer, value_.registrationCountryMandatory)
        writer.name("showAsctLink")
        booleanAdapter.toJson(writer, value_.showAsctLink)
        writer.name("hasCreditUpselling")
        booleanAdapter.toJson(writer, value_.hasCreditUpselling)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SupportedFeatures)"
}
