/*
 * Reads and writes CartTotal as a JSON object through Moshi. It matches each key against eleven
 * fixed names and hands the value to a Price, String or DiscountPortion-list adapter. Parsing
 * fills local variables, then builds the object with the plain constructor, or with a cached
 * reflected default-arguments constructor when discountPortions was absent. Writing emits every
 * property under the same names.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.ixtatia.sdk.ecommerce.models.price.DiscountPortion
import com.ixtatia.sdk.ecommerce.models.price.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartTotalJsonAdapter(moshi: Moshi) : JsonAdapter<CartTotal>() {
  /**
   * Index order here is the case number selectName returns in fromJson, so reordering names means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalCredit",
      "totalNetBeforeCredit", "totalGrossBeforeCredit", "discountPortions", "totalTax", "taxRate",
      "totalDiscount", "totalNetBeforeDiscount", "totalGrossBeforeDiscount", "totalNet",
      "totalGross")

  /**
   * One adapter serves all ten nullable Price properties; the last argument only names the field
   * in lookup errors.
   */
  private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java,
      emptySet(), "totalCredit")

  private val nullableListOfDiscountPortionAdapter:
      JsonAdapter<List<DiscountPortion>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      DiscountPortion::class.java), emptySet(), "discountPortions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "taxRate")

  /**
   * A separate non-null adapter for totalGross, the only required property.
   */
  private val priceAdapter: JsonAdapter<Price> = moshi.adapter(Price::class.java, emptySet(),
      "totalGross")

  /**
   * Filled lazily by the first parse that lacks discountPortions; two threads may both look it up,
   * and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<CartTotal>? = null

  override fun fromJson(reader: JsonReader): CartTotal? {
    var totalCredit: Price? = null
    var totalNetBeforeCredit: Price? = null
    var totalGrossBeforeCredit: Price? = null
    var discountPortions: List<DiscountPortion>? = null
    var totalTax: Price? = null
    var taxRate: String? = null
    var totalDiscount: Price? = null
    var totalNetBeforeDiscount: Price? = null
    var totalGrossBeforeDiscount: Price? = null
    var totalNet: Price? = null
    var totalGross: Price? = null
    // All bits set means every defaultable parameter keeps its default; only bit 3, the position
    // of discountPortions, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped with their values rather than failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> totalCredit = nullablePriceAdapter.fromJson(reader)
        1 -> totalNetBeforeCredit = nullablePriceAdapter.fromJson(reader)
        2 -> totalGrossBeforeCredit = nullablePriceAdapter.fromJson(reader)
        3 -> {
          discountPortions = nullableListOfDiscountPortionAdapter.fromJson(reader)
          // Clears bit 3: -1 and 0xfffffff7 gives 0xfffffff7 (-9), which marks discountPortions as
          // supplied even when its JSON value is null.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> totalTax = nullablePriceAdapter.fromJson(reader)
        5 -> taxRate = nullableStringAdapter.fromJson(reader)
        6 -> totalDiscount = nullablePriceAdapter.fromJson(reader)
        7 -> totalNetBeforeDiscount = nullablePriceAdapter.fromJson(reader)
        8 -> totalGrossBeforeDiscount = nullablePriceAdapter.fromJson(reader)
        9 -> totalNet = nullablePriceAdapter.fromJson(reader)
        10 -> {
          // An explicit JSON null fails here; an absent key fails only after the object ends.
          totalGross = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalGross",
              "totalGross", reader)
        }
      }
    }
    reader.endObject()
    // A mask of -9 means no parameter needs its default, so the ordinary constructor is called
    // directly.
    if (mask0 == 0xfffffff7.toInt()) {
      return CartTotal(
        totalCredit = totalCredit,
        totalNetBeforeCredit = totalNetBeforeCredit,
        totalGrossBeforeCredit = totalGrossBeforeCredit,
        discountPortions = discountPortions,
        totalTax = totalTax,
        taxRate = taxRate,
        totalDiscount = totalDiscount,
        totalNetBeforeDiscount = totalNetBeforeDiscount,
        totalGrossBeforeDiscount = totalGrossBeforeDiscount,
        totalNet = totalNet,
        totalGross = totalGross ?: throw Util.missingProperty("totalGross", "totalGross", reader)
      )
    } else {
      // Kotlin's default-arguments constructor takes the eleven values, the int mask and a marker;
      // a set bit makes it use the declared default, null for discountPortions.
      val localConstructor: Constructor<CartTotal> =
          this.constructorRef ?:
      CartTotal::class.java.getDeclaredConstructor(Price::class.java, Price::class.java,
          Price::class.java, List::class.java, Price::class.java, String::class.java,
          Price::class.java, Price::class.java, Price::class.java, Price::class.java, Price::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker slot; a missing totalGross still throws before the
      // call.
      return localConstructor.newInstance(
          totalCredit, totalNetBeforeCredit, totalGrossBeforeCredit, discountPortions, totalTax,
          taxRate, totalDiscount, totalNetBeforeDiscount, totalGrossBeforeDiscount, totalNet,
          totalGross ?: throw Util.missingProperty("totalGross", "totalGross", reader), mask0,
          null)
    }
  }

  /**
   * Every field is written, even when null; whether a null pair appears in the output depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CartTotal?) {
    // Nullable CartTotal values need the nullSafe wrapper, which deals with null before this
    // adapter is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCredit")
    nullablePriceAdapter.toJson(writer, value_.totalCredit)
    writer.name("totalNetBeforeCredit")
    nullablePriceAdapter.toJson(writer, value_.totalNetBeforeCredit)
    writer.name("totalGrossBeforeCredit")
    nullablePriceAdapter.toJson(writer, value_.totalGrossBeforeCredit)
    writer.name("discountPortions")
    nullableListOfDiscountPortionAdapter.toJson(writer, value_.discountPortions)
    writer.name("totalTax")
    nullablePriceAdapter.toJson(writer, value_.totalTax)
    writer.name("taxRate")
    nullableStringAdapter.toJson(writer, value_.taxRate)
    writer.name("totalDiscount")
    nullablePriceAdapter.toJson(writer, value_.totalDiscount)
    writer.name("totalNetBeforeDiscount")
    nullablePriceAdapter.toJson(writer, value_.totalNetBeforeDiscount)
    writer.name("totalGrossBeforeDiscount")
    nullablePriceAdapter.toJson(writer, value_.totalGrossBeforeDiscount)
    writer.name("totalNet")
    nullablePriceAdapter.toJson(writer, value_.totalNet)
    writer.name("totalGross")
    priceAdapter.toJson(writer, value_.totalGross)
    writer.endObject()
  }

  /**
   * Capacity 31 matches the length of GeneratedJsonAdapter(CartTotal).
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("CartTotal").append(')')
  }
}
