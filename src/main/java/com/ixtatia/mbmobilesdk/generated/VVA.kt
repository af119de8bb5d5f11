/*
 * Defines a proto3 message type with no declared fields, so every field read from the wire is kept
 * as unknown bytes and written back unchanged. The companion ADAPTER does the sizing, encoding,
 * decoding and redaction, while equals, hashCode and copy work only on those retained bytes. Two
 * nested enums give named constants for integer command codes. Each enum's companion fromValue
 * does the lookup, and its EnumAdapter uses that lookup, with the zero-valued constant passed as
 * the default.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import okio.ByteString

class VVA(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VVA, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so instances must come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VVA) return false
    // With no declared fields, two messages are equal exactly when their retained unknown bytes
    // match.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints only the type name, never the unknown bytes.
   */
  override fun toString(): String = "VVA{}"

  fun copy(unknownFields: ByteString = this.unknownFields): VVA = VVA(unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<VVA> = object : ProtoAdapter<VVA>(
      FieldEncoding.LENGTH_DELIMITED, 
      VVA::class, 
      "type.googleapis.com/proto.VVA", 
      PROTO_3, 
      null, 
      "acp.proto"
    ) {
      // The size is just the unknown byte count: a 6-byte payload decodes and re-encodes as 6
      // bytes.
      override fun encodedSize(value: VVA): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: VVA) {
        // Writing the preserved bytes verbatim keeps fields this type does not declare across a
        // decode/encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: VVA) {
        // Only one block is written, so the reverse writer produces the same bytes as the forward
        // one.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): VVA {
        // Every tag read is passed to readUnknownField and collected, so an empty message yields
        // an instance with no unknown bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return VVA(
            unknownFields = unknownFields
        )
      }

      // Redaction discards all unknown bytes, so any redacted value equals VVA().
      override fun redact(value: VVA): VVA = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }

  enum class CommandCondition(
    override val value: Int
  ) : WireEnum {
    UNKNWON_COMMAND_CONDITION(0),
    NONE(1000),
    ACCEPTED(1001),
    REJECTED(1002),
    TERMINATE(1003),
    SUCCESS(1011),
    FAILED(1013),
    OVERWRITTEN(1014),
    TIMEOUT(1015);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CommandCondition> = object : EnumAdapter<CommandCondition>(
        CommandCondition::class, 
        PROTO_3, 
        CommandCondition.UNKNWON_COMMAND_CONDITION
      ) {
        // Delegates to the companion lookup, so the adapter and Java callers share one mapping.
        override fun fromValue(value: Int): CommandCondition? = CommandCondition.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): CommandCondition? = when (value) {
        1000 -> NONE
        1001 -> ACCEPTED
        1002 -> REJECTED
        1003 -> TERMINATE
        1011 -> SUCCESS
        1013 -> FAILED
        1014 -> OVERWRITTEN
        1015 -> TIMEOUT
        0 -> UNKNWON_COMMAND_CONDITION
        else -> null
      }
    }
  }

  /**
   * The declaration order does not follow the numeric values, because PROCESSING (1012) is
   * declared after ENQUEUED (1016), so ordinal cannot stand in for value.
   */
  enum class CommandState(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_COMMAND_STATE(0),
    CREATED(1010),
    ENQUEUED(1016),
    PROCESSING(1012),
    SUSPENDED(1017),
    FINISHED(1018),
    WAKEUP_SENT(1020),
    WAITING_WAKEUP(1022),
    WAITING_SYNC(1023),
    COMMAND_SENT(1030);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CommandState> = object : EnumAdapter<CommandState>(
        CommandState::class, 
        PROTO_3, 
        CommandState.UNKNOWN_COMMAND_STATE
      ) {
        override fun fromValue(value: Int): CommandState? = CommandState.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): CommandState? = when (value) {
        1010 -> CREATED
        1016 -> ENQUEUED
        1012 -> PROCESSING
        1017 -> SUSPENDED
        1018 -> FINISHED
        1020 -> WAKEUP_SENT
        1022 -> WAITING_WAKEUP
        1023 -> WAITING_SYNC
        1030 -> COMMAND_SENT
        0 -> UNKNOWN_COMMAND_STATE
        else -> null
      }
    }
  }
}
