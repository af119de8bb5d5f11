/*
 * Converts ApiFillingStationResult to and from JSON with Moshi, handing each of the three
 * properties to its own child adapter, which is obtained once at construction. Reading walks the
 * object's names and fills local variables. A bit mask records whether meta, the only property
 * with a default, was present. When it was, the data class constructor is called directly.
 * Otherwise a synthetic defaults constructor is found reflectively, cached and given the mask so
 * Kotlin fills the default. Writing emits all three names in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiFillingStationResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiFillingStationResult>() {
  /**
   * The position of each name here is the index selectName returns, so this order must stay in
   * step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "results",
      "discountCampaigns")

   private val nullableMetaDataAdapter: JsonAdapter<MetaData?> =
      moshi.adapter(MetaData::class.java, emptySet(), "meta")

   private val listOfApiFuellingStationAdapter: JsonAdapter<List<ApiFuellingStation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiFuellingStation::class.java), emptySet(), "results")

   private val nullableListOfApiDiscountCampaignAdapter:
      JsonAdapter<List<ApiDiscountCampaign>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiDiscountCampaign::class.java),
      emptySet(), "discountCampaigns")

   /**
    * Cached reflective constructor; concurrent first calls may each look it up, and any of the
    * equal results may be kept.
    */
   @Volatile
  private var constructorRef: Constructor<ApiFillingStationResult>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApiFillingStationResult").append(')') }

  override fun fromJson(reader: JsonReader): ApiFillingStationResult {
      reader.beginObject()
      var meta: MetaData? = null
      var results: List<ApiFuellingStation>? = null
      var discountCampaigns: List<ApiDiscountCampaign>? = null
      // Every bit starts set; bit 0 stands for meta and is cleared once its key is read, even when
      // its value is JSON null.
      var mask0 = -1
      `object`@while (reader.hasNext()) {
        when (reader.selectName(options)) { 
           -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          } 
          0 -> {
            meta = nullableMetaDataAdapter.fromJson(reader)
            // meta has a default value; clear its bit to mark it as set
            mask0 = mask0 and 0xfffffffe.toInt()
          } 
          1 -> {
            // A results key with a JSON null value throws unexpectedNull here; an absent results
            // key is caught after the loop by missingProperty.
            results = listOfApiFuellingStationAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("results", "results", reader)
          } 
          2 -> {
            discountCampaigns = nullableListOfApiDiscountCampaignAdapter.fromJson(reader)
          } 
          else -> {  }
        }
      }
      reader.endObject()
      // Example: {"meta":null,"results":[]} leaves mask0 at -2 and takes this path, while
      // {"results":[]} leaves it at -1 and falls through to the reflective constructor.
      if (mask0 == 0xfffffffe.toInt()) {
        // All parameters with defaults are set, invoke the constructor directly
        return ApiFillingStationResult(
          meta = meta,
          results = results ?: throw Util.missingProperty("results", "results", reader),
          discountCampaigns = discountCampaigns
  )      }
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST","NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") 
      val constructorRef = constructorRef 
          ?: (ApiFillingStationResult::class.java.getDeclaredConstructor(MetaData::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          ).also { this.constructorRef = it }
      return constructorRef.newInstance(
        /* meta = */ meta,
        /* results = */ results ?: throw Util.missingProperty("results", "results", reader),
        /* discountCampaigns = */ discountCampaigns,
        /* mask0 = */ mask0,
        /* constructorMarker = */ null
      )
  }

  override fun toJson(writer: JsonWriter, `value`: ApiFillingStationResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
      writer.beginObject()
      writer.name("meta")
      nullableMetaDataAdapter.toJson(writer, value.meta)
      writer.name("results")
      listOfApiFuellingStationAdapter.toJson(writer, value.results)
      writer.name("discountCampaigns")
      nullableListOfApiDiscountCampaignAdapter.toJson(writer, value.discountCampaigns)
      writer.endObject()
  }
}
