/*
 * Reads and writes ErrorData as a JSON object with eight keys, converting each field with a Moshi
 * adapter chosen by its type, plus the IsoDateTime qualifier for datetime. fromJson gathers values
 * into locals and uses mask0 to record whether redirectUrl was seen. If it was, fromJson calls the
 * primary constructor. If not, it calls Kotlin's default-argument constructor, found by reflection
 * and cached in constructorRef. toJson writes every key in declaration order.
 */
package com.ixtatia.sdk.ecommerce.models.error

import com.ixtatia.sdk.ecommerce.network.typeadapters.IsoDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime

@Suppress("DEPRECATION")
class ErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorData>() {
  /**
   * These positions are the indices selectName hands to the when branches in fromJson, so
   * reordering the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationName", "message",
      "exceptionId", "timestamp", "datetime", "severity", "errorMessage", "redirectUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "applicationName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timestamp")

  private val localDateTimeAtIsoDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, setOf(IsoDateTime()), "datetime")

  private val severityAdapter: JsonAdapter<Severity> = moshi.adapter(Severity::class.java,
      emptySet(), "severity")

  private val nullableErrorMessageAdapter: JsonAdapter<ErrorMessage?> =
      moshi.adapter(ErrorMessage::class.java, emptySet(), "errorMessage")

  @Volatile
  private var constructorRef: Constructor<ErrorData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ErrorData)"

  override fun fromJson(reader: JsonReader): ErrorData {
    var applicationName: String? = null
    var message: String? = null
    var exceptionId: String? = null
    var timestamp: Long? = null
    var datetime: LocalDateTime? = null
    var severity: Severity? = null
    var errorMessage: ErrorMessage? = null
    var redirectUrl: String? = null
    // Starts with all bits set, so every defaultable parameter would take its default; only bit 7,
    // for the eighth parameter redirectUrl, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> applicationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "applicationName", "applicationName", reader)
        // For this optional key, a JSON null is kept as null. For required keys, null throws
        // unexpectedNull and absence throws missingProperty after the loop.
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> exceptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exceptionId",
            "exceptionId", reader)
        3 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        4 -> datetime = localDateTimeAtIsoDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("datetime", "datetime", reader)
        5 -> severity = severityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("severity",
            "severity", reader)
        6 -> errorMessage = nullableErrorMessageAdapter.fromJson(reader)
        7 -> {
          redirectUrl = nullableStringAdapter.fromJson(reader)
          // Clearing bit 7 (0x80) turns mask0 from -1 into 0xffffff7f, recording that redirectUrl
          // was present even when its value was null.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with "redirectUrl" in the input, mask0 is 0xffffff7f and this branch runs; without
    // it, mask0 stays -1 and the reflective path applies the default null.
    if (mask0 == 0xffffff7f.toInt()) {
      // All parameters with default values were present, so the primary constructor can be used.
      return ErrorData(
          applicationName = applicationName ?: throw Util.missingProperty("applicationName",
              "applicationName", reader),
          message = message,
          exceptionId = exceptionId ?: throw Util.missingProperty("exceptionId", "exceptionId",
              reader),
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          datetime = datetime ?: throw Util.missingProperty("datetime", "datetime", reader),
          severity = severity ?: throw Util.missingProperty("severity", "severity", reader),
          errorMessage = errorMessage,
          redirectUrl = redirectUrl
      )
    }
    val localConstructor = constructorRef
    val constructor: Constructor<ErrorData>
    if (localConstructor == null) {
      // The parameters are the eight fields in order, followed by the int bit mask and the marker
      // type that the synthetic default-argument constructor takes.
      constructor = ErrorData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          LocalDateTime::class.java, Severity::class.java, ErrorMessage::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      constructorRef = constructor
    } else {
      constructor = localConstructor
    }

    // These checks give a missing required key the same missingProperty error as the direct path,
    // before the reflective call runs.
    if(applicationName == null) throw Util.missingProperty("applicationName", "applicationName", reader)
    if(exceptionId == null) throw Util.missingProperty("exceptionId", "exceptionId", reader)
    if(timestamp == null) throw Util.missingProperty("timestamp", "timestamp", reader)
    if(datetime == null) throw Util.missingProperty("datetime", "datetime", reader)
    if(severity == null) throw Util.missingProperty("severity", "severity", reader)

    // Because bit 7 of mask0 is set, the constructor replaces the passed redirectUrl (null here)
    // with its default; the final null fills the marker parameter.
    return constructor.newInstance(
        applicationName,
        message,
        exceptionId,
        timestamp,
        datetime,
        severity,
        errorMessage,
        redirectUrl,
        mask0,
        null
    )
  }

  /**
   * Keys are always named, so how a null message, errorMessage or redirectUrl appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ErrorData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationName")
    stringAdapter.toJson(writer, value_.applicationName)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("exceptionId")
    stringAdapter.toJson(writer, value_.exceptionId)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("datetime")
    localDateTimeAtIsoDateTimeAdapter.toJson(writer, value_.datetime)
    writer.name("severity")
    severityAdapter.toJson(writer, value_.severity)
    writer.name("errorMessage")
    nullableErrorMessageAdapter.toJson(writer, value_.errorMessage)
    writer.name("redirectUrl")
    nullableStringAdapter.toJson(writer, value_.redirectUrl)
    writer.endObject()
  }
}
