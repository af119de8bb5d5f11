/*
 * Holds one tracking event as an immutable proto3 message: an id string, a Long timestamp, an
 * event-type string and a string-keyed map of PayloadValue. Its Wire adapter sizes, encodes,
 * decodes and redacts it. Scalars equal to their defaults (empty string, 0L) are left off the
 * wire, while payload is always passed to the map adapter. Decoding collects fields tag by tag and
 * then builds one instance, keeping unrecognised tags as unknownFields so they are written back on
 * re-encode.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class TrackingEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "trackingId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val tracking_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val timestamp: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "eventType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val event_type: String = "",
  payload: Map<String, PayloadValue> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrackingEvent, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.ixtatia.mbmobilesdk.generated.PayloadValue#ADAPTER",
    schemaIndex = 3,
  )
  /**
   * The constructor argument is stored only after passing through immutableCopyOf under the name
   * "payload".
   */
  val payload: Map<String, PayloadValue> = immutableCopyOf("payload", payload)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers use copy instead, because this method always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrackingEvent) return false
    // unknownFields count toward equality, so messages that have the same fields but different
    // unrecognised bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (tracking_id != other.tracking_id) return false
    if (timestamp != other.timestamp) return false
    if (event_type != other.event_type) return false
    if (payload != other.payload) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means it has not been computed yet.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tracking_id.hashCode()
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + event_type.hashCode()
      result = result * 37 + payload.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The strings go through sanitize, the timestamp is printed as it is, and payload appears only
    // when it is non-empty.
    result += """tracking_id=${sanitize(tracking_id)}"""
    result += """timestamp=$timestamp"""
    result += """event_type=${sanitize(event_type)}"""
    if (payload.isNotEmpty()) result += """payload=$payload"""
    return result.joinToString(prefix = "TrackingEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(timestamp = 7L) keeps all other fields,
   * unknownFields included.
   */
  fun copy(
    tracking_id: String = this.tracking_id,
    timestamp: Long = this.timestamp,
    event_type: String = this.event_type,
    payload: Map<String, PayloadValue> = this.payload,
    unknownFields: ByteString = this.unknownFields,
  ): TrackingEvent = TrackingEvent(tracking_id, timestamp, event_type, payload, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TrackingEvent> = object : ProtoAdapter<TrackingEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      TrackingEvent::class, 
      "type.googleapis.com/proto.TrackingEvent", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-events.proto"
    ) {
      // The adapter is created lazily on first use and writes each map entry as its own tag-4
      // record.
      private val payloadAdapter by lazy { ProtoAdapter.newMapAdapter(STRING,
          PayloadValue.ADAPTER) }

      override fun encodedSize(value: TrackingEvent): Int {
        // The count starts from the unknown bytes, because encode appends them unchanged. For
        // example, timestamp=1 adds 2 bytes: one key byte for tag 2 and one varint byte.
        var size = value.unknownFields.size
        if (value.tracking_id != "") size += STRING.encodedSizeWithTag(1, value.tracking_id)
        if (value.timestamp != 0L) size += INT64.encodedSizeWithTag(2, value.timestamp)
        if (value.event_type != "") size += STRING.encodedSizeWithTag(3, value.event_type)
        size += payloadAdapter.encodedSizeWithTag(4, value.payload)
        return size
      }

      // Fields are written in ascending tag order with unknownFields last, and the skip checks
      // match encodedSize so the precomputed length agrees with the bytes written.
      override fun encode(writer: ProtoWriter, value: TrackingEvent) {
        if (value.tracking_id != "") STRING.encodeWithTag(writer, 1, value.tracking_id)
        if (value.timestamp != 0L) INT64.encodeWithTag(writer, 2, value.timestamp)
        if (value.event_type != "") STRING.encodeWithTag(writer, 3, value.event_type)
        payloadAdapter.encodeWithTag(writer, 4, value.payload)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so these steps run in the opposite order to yield
      // the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: TrackingEvent) {
        writer.writeBytes(value.unknownFields)
        payloadAdapter.encodeWithTag(writer, 4, value.payload)
        if (value.event_type != "") STRING.encodeWithTag(writer, 3, value.event_type)
        if (value.timestamp != 0L) INT64.encodeWithTag(writer, 2, value.timestamp)
        if (value.tracking_id != "") STRING.encodeWithTag(writer, 1, value.tracking_id)
      }

      override fun decode(reader: ProtoReader): TrackingEvent {
        var tracking_id: String = ""
        var timestamp: Long = 0L
        var event_type: String = ""
        // The map is mutable so that repeated tag-4 entries accumulate through putAll, and a key
        // that repeats later in the stream replaces the earlier value.
        val payload = mutableMapOf<String, PayloadValue>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag that never appears keeps the proto3 default set above, and a scalar that
            // appears twice keeps its last value.
            1 -> tracking_id = STRING.decode(reader)
            2 -> timestamp = INT64.decode(reader)
            3 -> event_type = STRING.decode(reader)
            4 -> payload.putAll(payloadAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TrackingEvent(
          tracking_id = tracking_id,
          timestamp = timestamp,
          event_type = event_type,
          payload = payload,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and redacts each payload value through PayloadValue.ADAPTER, while the
      // three scalar fields pass through unchanged.
      override fun redact(value: TrackingEvent): TrackingEvent = value.copy(
        payload = value.payload.redactElements(PayloadValue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
