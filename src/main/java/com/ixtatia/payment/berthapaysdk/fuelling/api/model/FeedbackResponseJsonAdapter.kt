/*
 * Converts FeedbackResponse to and from JSON, where both question and items have constructor
 * defaults and may be absent from the input. fromJson records which keys were read in a bit mask.
 * When both keys arrived, it calls the constructor directly; otherwise it uses a defaults-aware
 * constructor that is looked up by reflection and then cached. The items list is decoded with a
 * List adapter that Moshi builds from the parameterized type, so each element goes through
 * whatever adapter Moshi resolves for FeedbackItemResponse.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
internal class FeedbackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("question",
      "items")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "question")

  private val listOfFeedbackItemResponseAdapter: JsonAdapter<List<FeedbackItemResponse>> =
      moshi.adapter<List<FeedbackItemResponse>>(Types.newParameterizedType(List::class.java,
      FeedbackItemResponse::class.java), emptySet(), "items")

  /**
   * Cached reflective constructor. Volatile makes a value stored by one thread visible to the
   * others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FeedbackResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FeedbackResponse)"

  @Suppress("DEPRECATION_ERROR")
  override fun fromJson(reader: JsonReader): FeedbackResponse {
    var question: String? = null
    var items: List<FeedbackItemResponse>? = null
    // All bits start set. Bit 0 is cleared when question is read and bit 1 when items is read, so
    // a bit that stays set means that parameter takes its default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
              "question", reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          items = listOfFeedbackItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
              reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are cleared, so both keys were present. For example, JSON
    // holding only question leaves the mask at 0xfffffffd (-3), and items falls back to its
    // default through the reflective path.
    return if (_mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      FeedbackResponse(
          question = question!!,
          items = items!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FeedbackResponse> = this.constructorRef ?:
          FeedbackResponse::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For each parameter whose bit is still set, the constructor substitutes the default in
      // place of the null argument; the trailing null fills the marker parameter.
      localConstructor.newInstance(question, items, _mask0, null)
    }
  }

  @Suppress("DEPRECATION_ERROR")
  override fun toJson(writer: JsonWriter, value: FeedbackResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    stringAdapter.toJson(writer, value.question)
    writer.name("items")
    // Both fields are always emitted, including default values such as an empty list.
    listOfFeedbackItemResponseAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
