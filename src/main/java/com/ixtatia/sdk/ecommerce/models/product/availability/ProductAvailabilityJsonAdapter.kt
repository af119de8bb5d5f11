/*
 * Converts ProductAvailability to and from JSON with Moshi. Reading walks the object once and
 * sends each known key, by its index in the options table, to a String, Boolean or List adapter.
 * Unknown keys are skipped. All four properties are required: an explicit null throws inside the
 * loop, and an absent key throws when the object is built. Each element of variantAvailability is
 * parsed by whatever adapter Moshi resolves for VariantAvailability.
 */
package com.ixtatia.sdk.ecommerce.models.product.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProductAvailabilityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductAvailability>() {
  /**
   * The index order here must match the branches in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "purchasable",
      "variantAvailability", "supportedServiceMasterIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "purchasable")

  /**
   * The parameterized List type makes Moshi return a collection adapter that applies the element
   * adapter to each array entry.
   */
  private val listOfVariantAvailabilityAdapter: JsonAdapter<List<VariantAvailability>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VariantAvailability::class.java),
          emptySet(), "variantAvailability")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "supportedServiceMasterIds")

  override fun toString(): String = "GeneratedJsonAdapter(ProductAvailability)"

  override fun fromJson(reader: JsonReader): ProductAvailability {
    var code: String? = null
    var purchasable: Boolean? = null
    var variantAvailability: List<VariantAvailability>? = null
    var supportedServiceMasterIds: List<String>? = null

    // run makes reader the receiver for the loop; the value adapters still receive reader
    // explicitly.
    reader.run {
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
              "code", reader)
          1 -> purchasable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "purchasable", "purchasable", reader)
          2 -> variantAvailability = listOfVariantAvailabilityAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("variantAvailability", "variantAvailability", reader)
          // An empty array is accepted and gives an empty list; only a null value or an absent key
          // fails.
          3 -> supportedServiceMasterIds = listOfStringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("supportedServiceMasterIds", "supportedServiceMasterIds",
              reader)
          -1 -> {
            // Unknown name, skip it.
            skipName()
            // Skipping both name and value keeps the reader positioned on the next key.
            skipValue()
          }
        }
      }
      endObject()
    }
    // The missing-property checks run in argument order, so code is reported first when several
    // keys are absent.
    return ProductAvailability(code = code ?: throw Util.missingProperty("code", "code", reader),
        purchasable = purchasable ?: throw Util.missingProperty("purchasable", "purchasable",
            reader),
        variantAvailability = variantAvailability ?: throw Util.missingProperty(
            "variantAvailability", "variantAvailability", reader),
        supportedServiceMasterIds = supportedServiceMasterIds
            ?: throw Util.missingProperty("supportedServiceMasterIds", "supportedServiceMasterIds",
                reader))
  }

  override fun toJson(writer: JsonWriter, value: ProductAvailability?) {
    // A null value is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Inside run, this is the writer, and it is passed to each property adapter in turn.
    writer.run {
      beginObject()
      name("code")
      stringAdapter.toJson(this, value.code)
      name("purchasable")
      booleanAdapter.toJson(this, value.purchasable)
      name("variantAvailability")
      listOfVariantAvailabilityAdapter.toJson(this, value.variantAvailability)
      name("supportedServiceMasterIds")
      listOfStringAdapter.toJson(this, value.supportedServiceMasterIds)
      endObject()
    }
  }
}
