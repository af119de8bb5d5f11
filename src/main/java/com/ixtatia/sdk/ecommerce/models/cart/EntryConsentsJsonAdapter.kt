/*
 * Converts EntryConsents to and from JSON objects with Moshi. Reading walks the object's names
 * through options, hands each value to the shared boolean or nullable string adapter, and clears
 * one mask bit for each field it sees. When every field was present the data class constructor is
 * called directly. Otherwise Kotlin's defaults-applying constructor is found by reflection, cached
 * in constructorRef, and given the mask so that absent fields take their declared defaults.
 * Writing emits all six names in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi [JsonAdapter] for [EntryConsents].
 */
class EntryConsentsJsonAdapter(moshi: Moshi) : JsonAdapter<EntryConsents>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branches and the mask bits below: index n clears bit n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("licenseRemovalConsent",
      "licenseRemovalConsentDate",
      "purchaseReplacementConsent",
      "purchaseReplacementConsentDate",
      "subscriptionRemovalConsent",
      "subscriptionRemovalConsentDate")

  /**
   * One primitive boolean adapter serves all three flags; a JSON null read through it comes back
   * as null and is rejected in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "licenseRemovalConsent")

  /**
   * Shared by the three date fields, so an explicit JSON null is accepted and stored as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "licenseRemovalConsentDate")

  /**
   * Holds the reflective constructor, used only when some field was absent. It is volatile so a
   * lookup stored by one thread is seen by others, though concurrent first calls may each do the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EntryConsents>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EntryConsents").append(')') }

  override fun fromJson(reader: JsonReader): EntryConsents {
    // These start values are placeholders; for an absent field the mask makes the constructor use
    // the class default instead.
    var licenseRemovalConsent: Boolean? = false
    var licenseRemovalConsentDate: String? = null
    var purchaseReplacementConsent: Boolean? = false
    var purchaseReplacementConsentDate: String? = null
    var subscriptionRemovalConsent: Boolean? = false
    var subscriptionRemovalConsentDate: String? = null
    // Each bit still set marks a property that was absent and takes its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names leave the mask unchanged, so extra keys neither fail nor count as a
          // present field.
          reader.skipValue()
        }
        0 -> {
          licenseRemovalConsent = booleanAdapter.fromJson(reader)
          if (licenseRemovalConsent == null) {
            throw Util.unexpectedNull("licenseRemovalConsent", "licenseRemovalConsent", reader)
          }
          // If a name is repeated, the later value overwrites the earlier one, and clearing the
          // bit again changes nothing.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          licenseRemovalConsentDate = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          purchaseReplacementConsent = booleanAdapter.fromJson(reader)
          if (purchaseReplacementConsent == null) {
            throw Util.unexpectedNull("purchaseReplacementConsent",
                "purchaseReplacementConsent", reader)
          }
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          purchaseReplacementConsentDate = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          subscriptionRemovalConsent = booleanAdapter.fromJson(reader)
          if (subscriptionRemovalConsent == null) {
            throw Util.unexpectedNull("subscriptionRemovalConsent", "subscriptionRemovalConsent",
                reader)
          }
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          subscriptionRemovalConsentDate = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with its low six bits cleared, meaning all six names were read. Example:
    // JSON holding only licenseRemovalConsent leaves the mask at 0xfffffffe, so the reflective
    // branch runs.
    if (mask == 0xffffffc0.toInt()) {
      return EntryConsents(
          licenseRemovalConsent!!,
          licenseRemovalConsentDate,
          purchaseReplacementConsent!!,
          purchaseReplacementConsentDate,
          subscriptionRemovalConsent!!,
          subscriptionRemovalConsentDate)
    } else {
      // The parameter list is the six properties followed by an int mask and the marker type,
      // which is the shape Kotlin gives its defaults constructor; each set mask bit makes it
      // ignore the matching argument and use the default.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<EntryConsents> = this.constructorRef ?: EntryConsents::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter, which exists only to give the constructor a
      // distinct signature.
      return localConstructor.newInstance(
          licenseRemovalConsent,
          licenseRemovalConsentDate,
          purchaseReplacementConsent,
          purchaseReplacementConsentDate,
          subscriptionRemovalConsent,
          subscriptionRemovalConsentDate,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: EntryConsents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written in declaration order; whether null date values appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("licenseRemovalConsent")
    booleanAdapter.toJson(writer, value_.licenseRemovalConsent)
    writer.name("licenseRemovalConsentDate")
    nullableStringAdapter.toJson(writer, value_.licenseRemovalConsentDate)
    writer.name("purchaseReplacementConsent")
    booleanAdapter.toJson(writer, value_.purchaseReplacementConsent)
    writer.name("purchaseReplacementConsentDate")
    nullableStringAdapter.toJson(writer, value_.purchaseReplacementConsentDate)
    writer.name("subscriptionRemovalConsent")
    booleanAdapter.toJson(writer, value_.subscriptionRemovalConsent)
    writer.name("subscriptionRemovalConsentDate")
    nullableStringAdapter.toJson(writer, value_.subscriptionRemovalConsentDate)
    writer.endObject()
  }
}
