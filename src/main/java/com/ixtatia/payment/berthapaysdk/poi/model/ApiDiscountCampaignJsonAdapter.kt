/*
 * Converts ApiDiscountCampaign to and from a JSON object of eleven keys. Five fields are required
 * and non-null: id, title, slogan, termsAndConditions and expiryDate. Of the nullable fields,
 * description, subtitle, subslogan, discountsRemaining and redeemedDiscounts may be left out so
 * that the class supplies defaults. fromJson records in a bit mask which of those five keys
 * appeared, then calls either the plain constructor or a defaults-aware one found by reflection
 * and cached in constructorRef. toJson writes every key back in the same fixed order.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class ApiDiscountCampaignJsonAdapter(moshi: Moshi) : JsonAdapter<ApiDiscountCampaign>() {
  /**
   * Key indices 0 to 10 match the constructor parameter positions, and the mask bits depend on
   * that: bit n stands for position n, so 0x2 is description and 0x200 is redeemedDiscounts.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "title",
      "subtitle", "slogan", "subslogan", "termsAndConditions", "maxDiscounts", "discountsRemaining",
      "redeemedDiscounts", "expiryDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val apiTermsAndConditionsAdapter: JsonAdapter<ApiTermsAndConditions> =
      moshi.adapter(ApiTermsAndConditions::class.java, emptySet(), "termsAndConditions")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxDiscounts")

  private val nullableListOfApiRedeemedDiscountsAdapter: JsonAdapter<List<ApiRedeemedDiscounts>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiRedeemedDiscounts::class.java),
      emptySet(), "redeemedDiscounts")

  /**
   * Moshi has no built-in adapter for OffsetDateTime, so the Moshi instance passed in must provide
   * one, or this lookup fails while the adapter is being built.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "expiryDate")

  /**
   * Caches the reflective constructor lookup; calls that race on first use may each do the lookup,
   * and the last one to store it wins.
   */
  @Volatile
  private var constructorRef: Constructor<ApiDiscountCampaign>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ApiDiscountCampaign").append(')') }

  override fun fromJson(reader: JsonReader): ApiDiscountCampaign {
    reader.beginObject()
    var id: String? = null
    var description: String? = null
    // A set bit tells the default constructor to use that parameter's default value
    var mask = -1
    var title: String? = null
    var subtitle: String? = null
    var slogan: String? = null
    var subslogan: String? = null
    var termsAndConditions: ApiTermsAndConditions? = null
    var maxDiscounts: Int? = null
    var discountsRemaining: Int? = null
    var redeemedDiscounts: List<ApiRedeemedDiscounts>? = null
    var expiryDate: OffsetDateTime? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
            // Reading description clears bit 0x2 even when the value is JSON null, so an explicit
            // null replaces the default while an absent key keeps it.
            description = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x2.inv()
        }
        2 -> {
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)

            continue
        }
        3 -> {
            subtitle = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x8.inv()
        }
        4 -> slogan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slogan", "slogan",
            reader)

        5 -> {
            subslogan = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x20.inv()
        }
        6 -> termsAndConditions = apiTermsAndConditionsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("termsAndConditions", "termsAndConditions", reader)

        // maxDiscounts clears no mask bit, so whether this key is present never changes which
        // construction path is taken.
        7 -> maxDiscounts = nullableIntAdapter.fromJson(reader)
        8 -> {
            discountsRemaining = nullableIntAdapter.fromJson(reader)
            mask = mask and 0x100.inv()
        }
        9 -> {
            redeemedDiscounts = nullableListOfApiRedeemedDiscountsAdapter.fromJson(reader)
            mask = mask and 0x200.inv()
        }
        // A JSON null for expiryDate throws here, just as it does for the other required fields.
        10 -> expiryDate = offsetDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("expiryDate", "expiryDate", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask reaches -811 only when all five optional keys were read: clearing 0x2, 0x8, 0x20,
    // 0x100 and 0x200, which total 810, from -1 gives -811. Every parameter then has a value, so
    // the plain constructor is used. If, say, subtitle is absent, the mask is -1 minus 802, which
    // is -803, and the reflective path below fills subtitle with its default.
    if (mask == -811) {
      return ApiDiscountCampaign(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          description = description,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          subtitle = subtitle,
          slogan = slogan ?: throw Util.missingProperty("slogan", "slogan", reader),
          subslogan = subslogan,
          termsAndConditions = termsAndConditions ?: throw Util.missingProperty("termsAndConditions", 
              "termsAndConditions", reader),

          maxDiscounts = maxDiscounts,
          discountsRemaining = discountsRemaining,
          redeemedDiscounts = redeemedDiscounts,
          expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiryDate", reader)
      )
    } else {
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The signature is the eleven field types, then a primitive int for the mask, then the
        // marker type. This must match the argument list passed to newInstance below.
        localConstructor =
                ApiDiscountCampaign::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, ApiTermsAndConditions::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, List::class.java, OffsetDateTime::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
      }
      // Required fields are checked only after the constructor lookup, in declaration order, so
      // only the first missing one is reported.
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      if (title == null) {
        throw Util.missingProperty("title", "title", reader)
      }
      if (slogan == null) {
        throw Util.missingProperty("slogan", "slogan", reader)
      }
      if (termsAndConditions == null) {
        throw Util.missingProperty("termsAndConditions", "termsAndConditions", reader)
      }
      if (expiryDate == null) {
        throw Util.missingProperty("expiryDate", "expiryDate", reader)
      }
      // The mask tells the constructor which of the five optional positions should take their
      // defaults. The trailing null fills the marker parameter.
      return localConstructor.newInstance(id, description, title, subtitle,
          slogan, subslogan, termsAndConditions, maxDiscounts, discountsRemaining, redeemedDiscounts,
          expiryDate, mask, null)
    }
  }

  /**
   * All eleven keys are always written, nullable ones included, so the output never relies on
   * defaults when it is read back.
   */
  override fun toJson(writer: JsonWriter, value: ApiDiscountCampaign?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("slogan")
    stringAdapter.toJson(writer, value.slogan)
    writer.name("subslogan")
    nullableStringAdapter.toJson(writer, value.subslogan)
    writer.name("termsAndConditions")
    apiTermsAndConditionsAdapter.toJson(writer, value.termsAndConditions)
    writer.name("maxDiscounts")
    nullableIntAdapter.toJson(writer, value.maxDiscounts)
    writer.name("discountsRemaining")
    nullableIntAdapter.toJson(writer, value.discountsRemaining)
    writer.name("redeemedDiscounts")
    nullableListOfApiRedeemedDiscountsAdapter.toJson(writer, value.redeemedDiscounts)
    writer.name("expiryDate")
    offsetDateTimeAdapter.toJson(writer, value.expiryDate)
    writer.endObject()
  }
}
