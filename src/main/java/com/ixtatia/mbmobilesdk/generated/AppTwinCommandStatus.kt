/*
 * Holds the status of one command as an immutable proto3 message: ids, a timestamp, a repeated
 * list of errors, two deprecated counters, a command type and a command state, plus any
 * unrecognised wire bytes. The companion ADAPTER reads and writes that message in protobuf form.
 * encodedSize and both encode methods skip every field whose value equals its default. decode
 * starts from those same defaults, so a value written and read back is equal to the original.
 * equals, hashCode and copy cover all eight fields and unknownFields, so two values that differ
 * only in unknown bytes are not equal.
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
import okio.ByteString

// Contains status of a command
class AppTwinCommandStatus(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "processId",
    schemaIndex = 0
  )
  public val process_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "requestId",
    schemaIndex = 1
  )
  public val request_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timestampInMs",
    schemaIndex = 2
  )
  public val timestamp_in_ms: Long = 0L,
  errors: List<VehicleAPIError> = emptyList(),
  // @deprecated blocking_time_seconds is deprecated
  @Deprecated(
      message = "blocking_time_seconds is deprecated",
    )  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "blockingTimeSeconds",
    schemaIndex = 4
  )
  public val blocking_time_seconds: Long = 0L,
  // @deprecated pin_attempts is deprecated
  @Deprecated(
      message = "pin_attempts is deprecated",
    )  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pinAttempts",
    schemaIndex = 5
  )
  public val pin_attempts: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.ixtatia.mbmobilesdk.generated.ACP${'$'}CommandType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  public val type: ACP.CommandType = ACP.CommandType.UNKNOWNCOMMANDTYPE,
  @field:WireField(
    tag = 8,
    adapter = "com.ixtatia.mbmobilesdk.generated.VehicleAPI${'$'}CommandState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  public val state: VehicleAPI.CommandState = VehicleAPI.CommandState.UNKNOWN_COMMAND_STATE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppTwinCommandStatus, Nothing>(ADAPTER, unknownFields) {
  // Tag 4 is declared in the class body so that the constructor argument can be turned into an
  // immutable copy. Tag order on the wire is still 1 to 8.
  @field:WireField(
    tag = 4,
    adapter = "com.ixtatia.mbmobilesdk.generated.VehicleAPIError#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 3
  )
  // The list is copied, so later changes to a caller's mutable list cannot change this message.
  public val errors: List<VehicleAPIError> = immutableCopyOf("errors", errors)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Always throws, so copy is the only way to derive a changed value.
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppTwinCommandStatus) return false
    // Unknown bytes count toward equality, so a decoded value that kept fields this type does not
    // know differs from one built by hand with the same known fields.
    if (unknownFields != other.unknownFields) return false
    if (process_id != other.process_id) return false
    if (request_id != other.request_id) return false
    if (timestamp_in_ms != other.timestamp_in_ms) return false
    if (errors != other.errors) return false
    if (blocking_time_seconds != other.blocking_time_seconds) return false
    if (pin_attempts != other.pin_attempts) return false
    if (type != other.type) return false
    if (state != other.state) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A value
    // whose real hash is 0 is recomputed on every call. The cache holds because every field is a
    // val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running hash by 37 before adding the next field's hash. With a
      // running hash of 1 and a field hash of 2, the result is 39.
      result = result * 37 + process_id.hashCode()
      result = result * 37 + request_id.hashCode()
      result = result * 37 + timestamp_in_ms.hashCode()
      result = result * 37 + errors.hashCode()
      result = result * 37 + blocking_time_seconds.hashCode()
      result = result * 37 + pin_attempts.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + state.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """process_id=$process_id"""
    // request_id is passed through sanitize before it is printed. The numeric and enum fields are
    // printed raw, including the deprecated ones.
    result += """request_id=${sanitize(request_id)}"""
    result += """timestamp_in_ms=$timestamp_in_ms"""
    // An empty errors list is left out of the text entirely, while every other field is printed
    // even at its default.
    if (errors.isNotEmpty()) result += """errors=$errors"""
    result += """blocking_time_seconds=$blocking_time_seconds"""
    result += """pin_attempts=$pin_attempts"""
    result += """type=$type"""
    result += """state=$state"""
    return result.joinToString(prefix = "AppTwinCommandStatus{", separator = ", ", postfix = "}")
  }

  // Each argument defaults to the current value. The result goes back through the constructor, so
  // errors is copied into a new immutable list again.
  public fun copy(
    process_id: Long = this.process_id,
    request_id: String = this.request_id,
    timestamp_in_ms: Long = this.timestamp_in_ms,
    errors: List<VehicleAPIError> = this.errors,
    blocking_time_seconds: Long = this.blocking_time_seconds,
    pin_attempts: Int = this.pin_attempts,
    type: ACP.CommandType = this.type,
    state: VehicleAPI.CommandState = this.state,
    unknownFields: ByteString = this.unknownFields,
  ): AppTwinCommandStatus = AppTwinCommandStatus(
    process_id = process_id,
    request_id = request_id,
    timestamp_in_ms = timestamp_in_ms,
    errors = errors,
    blocking_time_seconds = blocking_time_seconds,
    pin_attempts = pin_attempts,
    type = type,
    state = state,
    unknownFields = unknownFields
  )

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppTwinCommandStatus> = object :
        ProtoAdapter<AppTwinCommandStatus>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppTwinCommandStatus::class, 
      "type.googleapis.com/proto.AppTwinCommandStatus", 
      Syntax.PROTO_3, 
      null, 
      "vehicleapi.proto"
    ) {
      // The checks here must mirror those in both encode methods, or the length prefix written for
      // a nested message would not match its bytes. For example, process_id = 5 adds 2 bytes: one
      // key byte for tag 1 and one varint byte for 5. A negative pin_attempts takes 10 varint
      // bytes.
      override fun encodedSize(value: AppTwinCommandStatus): Int {
        var size = value.unknownFields.size
        if (value.process_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.process_id)
        if (value.request_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.request_id)
        if (value.timestamp_in_ms != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(3, value.timestamp_in_ms)
        // No default check is needed here, because an empty list contributes 0 bytes.
        size += VehicleAPIError.ADAPTER.asRepeated().encodedSizeWithTag(4, value.errors)
        if (value.blocking_time_seconds != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(5, value.blocking_time_seconds)
        if (value.pin_attempts != 0) size +=
            ProtoAdapter.INT32.encodedSizeWithTag(6, value.pin_attempts)
        if (value.type != ACP.CommandType.UNKNOWNCOMMANDTYPE) size +=
            ACP.CommandType.ADAPTER.encodedSizeWithTag(7, value.type)
        if (value.state != VehicleAPI.CommandState.UNKNOWN_COMMAND_STATE) size +=
            VehicleAPI.CommandState.ADAPTER.encodedSizeWithTag(8, value.state)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes are appended
      // last.
      override fun encode(writer: ProtoWriter, value: AppTwinCommandStatus) {
        if (value.process_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.process_id)
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
        if (value.timestamp_in_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.timestamp_in_ms)
        VehicleAPIError.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.errors)
        if (value.blocking_time_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.blocking_time_seconds)
        if (value.pin_attempts != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.pin_attempts)
        if (value.type != ACP.CommandType.UNKNOWNCOMMANDTYPE)
            ACP.CommandType.ADAPTER.encodeWithTag(writer, 7, value.type)
        if (value.state != VehicleAPI.CommandState.UNKNOWN_COMMAND_STATE)
            VehicleAPI.CommandState.ADAPTER.encodeWithTag(writer, 8, value.state)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from the end backward. Steps run in the opposite
      // order so the finished bytes match the forward encode: the unknown bytes come first here
      // and end up last.
      override fun encode(writer: ReverseProtoWriter, value: AppTwinCommandStatus) {
        writer.writeBytes(value.unknownFields)
        if (value.state != VehicleAPI.CommandState.UNKNOWN_COMMAND_STATE)
            VehicleAPI.CommandState.ADAPTER.encodeWithTag(writer, 8, value.state)
        if (value.type != ACP.CommandType.UNKNOWNCOMMANDTYPE)
            ACP.CommandType.ADAPTER.encodeWithTag(writer, 7, value.type)
        if (value.pin_attempts != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.pin_attempts)
        if (value.blocking_time_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.blocking_time_seconds)
        VehicleAPIError.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.errors)
        if (value.timestamp_in_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.timestamp_in_ms)
        if (value.request_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_id)
        if (value.process_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.process_id)
      }

      override fun decode(reader: ProtoReader): AppTwinCommandStatus {
        // Each local starts at the proto3 default, so a tag absent from the input leaves that
        // field at its default.
        var process_id: Long = 0L
        var request_id: String = ""
        var timestamp_in_ms: Long = 0L
        val errors = mutableListOf<VehicleAPIError>()
        var blocking_time_seconds: Long = 0L
        var pin_attempts: Int = 0
        var type: ACP.CommandType = ACP.CommandType.UNKNOWNCOMMANDTYPE
        var state: VehicleAPI.CommandState = VehicleAPI.CommandState.UNKNOWN_COMMAND_STATE
        // forEachTag runs the block once per field on the wire and returns the bytes collected for
        // unrecognised tags. If a scalar tag appears twice, the last value wins. Tag 4 appends, so
        // repeated occurrences keep their order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> process_id = ProtoAdapter.INT64.decode(reader)
            2 -> request_id = ProtoAdapter.STRING.decode(reader)
            3 -> timestamp_in_ms = ProtoAdapter.INT64.decode(reader)
            4 -> errors.add(VehicleAPIError.ADAPTER.decode(reader))
            5 -> blocking_time_seconds = ProtoAdapter.INT64.decode(reader)
            6 -> pin_attempts = ProtoAdapter.INT32.decode(reader)
            // An enum number this build does not know leaves type at its default. The raw number
            // is kept as an unknown varint field, so re-encoding does not lose it.
            7 -> try {
              type = ACP.CommandType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> try {
              // Same handling as tag 7: an unknown state number is kept in unknownFields, and
              // state stays UNKNOWN_COMMAND_STATE.
              state = VehicleAPI.CommandState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built during decoding is copied by the constructor, so the returned
        // message does not share it.
        return AppTwinCommandStatus(
          process_id = process_id,
          request_id = request_id,
          timestamp_in_ms = timestamp_in_ms,
          errors = errors,
          blocking_time_seconds = blocking_time_seconds,
          pin_attempts = pin_attempts,
          type = type,
          state = state,
          unknownFields = unknownFields
        )
      }

      // Each error is passed through its own adapter's redaction, and the unknown bytes are
      // dropped. None of this type's own fields is marked redacted, so ids, timestamp, counters,
      // type and state come through unchanged.
      override fun redact(value: AppTwinCommandStatus): AppTwinCommandStatus = value.copy(
        errors = value.errors.redactElements(VehicleAPIError.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serial version of 0.
    private const val serialVersionUID: Long = 0L
  }
}
