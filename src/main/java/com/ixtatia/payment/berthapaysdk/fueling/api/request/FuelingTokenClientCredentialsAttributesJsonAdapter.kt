/*
 * Converts FuelingTokenClientCredentialsAttributes to and from a JSON object with nine snake_case
 * keys. String values go through one shared String adapter, and payment_token goes through a
 * PaymentToken adapter; both come from the Moshi instance at construction. Reading collects each
 * field into a local and tracks in a bit mask which of the first five were seen. It then builds
 * the object through the class's synthetic defaults constructor, which is looked up reflectively
 * once and cached. Writing emits all nine keys in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FuelingTokenClientCredentialsAttributesJsonAdapter(

    moshi: Moshi

) : JsonAdapter<FuelingTokenClientCredentialsAttributes>() {

    /**
     * The order of names here fixes the indices selectName returns, and the when branches in
     * fromJson match on those indices; reordering entries without updating the branches would
     * assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("grant_type", "client_id",
        "client_secret", "access_context", "user_id", "poi_id", "payment_token", "lat", "lng")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "grant_type")

    private val paymentTokenAdapter: JsonAdapter<PaymentToken> =
        moshi.adapter(PaymentToken::class.java, emptySet(), "payment_token")

    /**
     * Cached reflective constructor; concurrent first reads may each look it up, and whichever
     * stores last is kept, since every lookup finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FuelingTokenClientCredentialsAttributes>? = null

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("FuelingTokenClientCredentialsAttributes")
        append(')')
    }

    override fun fromJson(reader: JsonReader): FuelingTokenClientCredentialsAttributes {
        var grant_type: String? = null
        var client_id: String? = null
        var client_secret: String? = null
        var access_context: String? = null
        var user_id: String? = null
        var poi_id: String? = null
        var payment_token: PaymentToken? = null
        var lat: String? = null
        var lng: String? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any known key throws unexpectedNull rather than falling
            // back to a default, so leaving the key out is the only way to get a defaulted value.
            when (reader.selectName(options)) {
                0 -> {
                    grant_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grant_type", "grant_type", reader)
                    // Bit 0 belongs to grant_type, the first parameter, and the next four branches
                    // clear bits 1 to 4 for client_id through user_id. For example, JSON holding
                    // only grant_type and client_id leaves mask0 as 0xfffffffc, so the constructor
                    // supplies defaults for the other three.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    client_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_id", "client_id", reader)
                     mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    client_secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client_secret", "client_secret", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    access_context = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access_context", "access_context", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // poi_id, payment_token, lat and lng clear no bit because they have no
                    // defaults; their absence is caught after the loop.
                    poi_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poi_id", "poi_id", reader)
                }
                6 -> {
                    payment_token = paymentTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment_token", "payment_token", reader)
                }
                7 -> {
                    lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                }
                8 -> {
                    lng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
                }
                -1 -> {
                    // Unknown keys are consumed, name and value, so the loop stays aligned on the
                    // next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The trailing Int carries mask0, and the marker parameter type distinguishes this
            // synthetic constructor from the declared one.
            localConstructor = FuelingTokenClientCredentialsAttributes::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, PaymentToken::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The constructor ignores the nulls passed for absent defaulted fields when their mask bit
        // is set, while the four required ones throw missingProperty first; the final null fills
        // the marker argument.
        return localConstructor.newInstance(grant_type, client_id,
            client_secret,
            access_context,
            user_id,
            poi_id ?: throw Util.missingProperty("poi_id", "poi_id", reader),
            payment_token ?: throw Util.missingProperty("payment_token", "payment_token", reader),
            lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng ?: throw Util.missingProperty("lng", "lng", reader),
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: FuelingTokenClientCredentialsAttributes?) {
        // Null is rejected here; wrapping the adapter with nullSafe() lets a caller write JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("grant_type")
        stringAdapter.toJson(writer, value.grant_type)
        writer.name("client_id")
        stringAdapter.toJson(writer, value.client_id)
        writer.name("client_secret")
        stringAdapter.toJson(writer, value.client_secret)
        writer.name("access_context")
        stringAdapter.toJson(writer, value.access_context)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.user_id)
        writer.name("poi_id")
        stringAdapter.toJson(writer, value.poi_id)
        writer.name("payment_token")
        paymentTokenAdapter.toJson(writer, value.payment_token)
        writer.name("lat")
        stringAdapter.toJson(writer, value.lat)
        writer.name("lng")
        stringAdapter.toJson(writer, value.lng)
        writer.endObject()
    }
}
