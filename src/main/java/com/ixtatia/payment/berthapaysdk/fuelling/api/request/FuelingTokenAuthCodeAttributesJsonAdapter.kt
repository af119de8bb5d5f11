/*
 * Converts the attributes of a fuelling token request between JSON and
 * FuelingTokenAuthCodeAttributes, mapping snake_case keys such as "grant_type" onto the Kotlin
 * properties. While reading, a bit mask records which of the two parameters treated as defaulted,
 * grantType and accessContext, were present. When both were, the ordinary constructor is called;
 * otherwise the constructor that takes the mask is called reflectively, so Kotlin fills in the
 * defaults. The other four fields are always required.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
internal class FuelingTokenAuthCodeAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FuelingTokenAuthCodeAttributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("grant_type", "access_context",
      "poi_id", "payment_token", "lat", "lng")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "grantType")

  private val paymentTokenAdapter: JsonAdapter<PaymentToken> = moshi.adapter(PaymentToken::class.java,
      emptySet(), "paymentToken")

  @Volatile
  private var constructorRef: Constructor<FuelingTokenAuthCodeAttributes>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FuelingTokenAuthCodeAttributes)"

  override fun fromJson(reader: JsonReader): FuelingTokenAuthCodeAttributes {
    // Every bit starts set, meaning "use the default"; reading a key clears that parameter's bit,
    // bit 0 for grantType and bit 1 for accessContext.
    var mask0 = -1
    var grantType: String? = null
    var accessContext: String? = null
    var poiId: String? = null
    var paymentToken: PaymentToken? = null
    var lat: String? = null
    var lng: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          grantType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grantType", "grant_type", reader)
          // Mark the defaulted parameter as present
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          accessContext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessContext", "access_context", reader)
          // Mark the defaulted parameter as present
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // poi_id, payment_token, lat and lng have no mask bit: an explicit null fails as it is
          // read, and an absent key fails when the object is built.
          poiId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poiId", "poi_id", reader)
        }
        3 -> {
          paymentToken = paymentTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentToken",
              "payment_token", reader)
        }
        4 -> {
          lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        }
        5 -> {
          lng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so this holds only when both grant_type and
    // access_context were read.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FuelingTokenAuthCodeAttributes(
          grantType = grantType as String,
          accessContext = accessContext as String,
          poiId = poiId ?: throw Util.missingProperty("poiId", "poi_id", reader),
          paymentToken = paymentToken ?: throw Util.missingProperty("paymentToken", "payment_token",
              reader),
          lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
          lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FuelingTokenAuthCodeAttributes> = this.constructorRef
          ?: FuelingTokenAuthCodeAttributes::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, PaymentToken::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: JSON with only grant_type gives mask0 = 0xfffffffe. Bit 1 stays set, so the
      // constructor ignores the null accessContext passed here and uses its default, while
      // grantType keeps the value that was read. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          grantType,
          accessContext,
          poiId ?: throw Util.missingProperty("poiId", "poi_id", reader),
          paymentToken ?: throw Util.missingProperty("paymentToken", "payment_token", reader),
          lat ?: throw Util.missingProperty("lat", "lat", reader),
          lng ?: throw Util.missingProperty("lng", "lng", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Writing emits all six keys, including the two that have defaults when read.
   */
  override fun toJson(writer: JsonWriter, value_: FuelingTokenAuthCodeAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("grant_type")
    stringAdapter.toJson(writer, value_.grantType)
    writer.name("access_context")
    stringAdapter.toJson(writer, value_.accessContext)
    writer.name("poi_id")
    stringAdapter.toJson(writer, value_.poiId)
    writer.name("payment_token")
    paymentTokenAdapter.toJson(writer, value_.paymentToken)
    writer.name("lat")
    stringAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    stringAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }
}
