/*
 * Converts UserFeedback to and from a JSON object with the keys transactionId, rating and
 * feedback, passing each value to a Moshi adapter that is obtained once in the constructor.
 * fromJson accepts the keys in any order and uses a bit mask to record whether feedback appeared.
 * If feedback appeared, it calls the UserFeedback constructor directly. If not, it looks up a
 * constructor that takes the mask and a marker, and that constructor lets UserFeedback supply its
 * own value for feedback. toJson writes all three names in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserFeedbackJsonAdapter(moshi: Moshi) : JsonAdapter<UserFeedback>() {
  /**
   * Holds the reflective constructor, which is looked up the first time it is needed. The field is
   * volatile so that other threads see the stored reference. If two threads race, both may do the
   * same lookup, and the last one to store wins.
   */
  @Volatile
  private var constructorRef: Constructor<UserFeedback>? = null

  /**
   * The index order must match the when branches in fromJson: 0 is transactionId, 1 is rating and
   * 2 is feedback.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transactionId", "rating", "feedback")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "transactionId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "rating")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "feedback")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserFeedback").append(')') }

  public override fun fromJson(reader: JsonReader): UserFeedback {
    var transactionId: String? = null
    var rating: Int? = null
    var feedback: List<String>? = null
    // Each set bit marks a constructor parameter that still needs its default. -1 sets every bit,
    // so nothing counts as supplied yet. Only bit 2, the position of feedback, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for transactionId throws here instead of being stored, and rating below is
        // handled the same way.
        0 -> transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId",
            "transactionId", reader)
        1 -> rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
            reader)
        2 -> {
          feedback = nullableListOfStringAdapter.fromJson(reader)
          // Clears bit 2: -1 and 0xfffffffb gives 0xfffffffb. This records that feedback was
          // present, even when its JSON value was null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffb only when the feedback key was read, so the plain constructor can
    // be used. Otherwise the mask is still -1.
    if (mask0 == 0xfffffffb.toInt()) {
      return UserFeedback(
        transactionId = transactionId ?: throw Util.missingProperty("transactionId",
            "transactionId", reader),
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        feedback = feedback
      )
    } else {
      // Reads the volatile field once into a local variable, so the null check and the later use
      // see the same value.
      val localConstructorRef = constructorRef
      val constructor: Constructor<UserFeedback> = if (localConstructorRef == null) {
        @Suppress("UNCHECKED_CAST")
        val newConstructor = UserFeedback::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = newConstructor
        newConstructor
      } else {
        localConstructorRef
      }
      // The arguments are the three values, mask0 (which is -1 on this path) and null for the
      // marker parameter. A missing transactionId or rating throws before newInstance is reached.
      return constructor.newInstance(
        transactionId ?: throw Util.missingProperty("transactionId", "transactionId", reader),
        rating ?: throw Util.missingProperty("rating", "rating", reader),
        feedback,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserFeedback?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactionId")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.name("rating")
    intAdapter.toJson(writer, value_.rating)
    writer.name("feedback")
    nullableListOfStringAdapter.toJson(writer, value_.feedback)
    writer.endObject()
  }
}
