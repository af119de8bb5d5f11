/*
 * Models a single protobuf message: a battery preconditioning request state made of five optional
 * enum fields, each carried as a varint under tags 1 to 5, plus any bytes the decoder did not
 * recognise. The companion ADAPTER turns an instance into bytes through encodedSize and encode,
 * and back through decode. Each field's enum adapter maps numbers to constants in both directions.
 * Values the enums do not list end up in unknownFields instead of failing the decode, so
 * re-encoding keeps them. Instances are immutable: change one with copy.
 */
package com.ixtatia.mbmobilesdk.generated

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means "absent on the wire"; a null field
 * adds no bytes when encoded. The tag numbers here must match those used in the companion
 * adapter's encode and decode branches.
 */
public class HvBatteryPrecondRequestState(
  @WireField(
    tag = 1,
    adapter = "com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondRequestState${'$'}MainCategory#ADAPTER",
    jsonName = "mainCategory",
    schemaIndex = 0
  )
  public val main_category: MainCategory? = null,
  @WireField(
    tag = 2,
    adapter = "com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondRequestState${'$'}SubCategory#ADAPTER",
    jsonName = "subCategory",
    schemaIndex = 1
  )
  public val sub_category: SubCategory? = null,
  @WireField(
    tag = 3,
    adapter = "com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondRequestState${'$'}SpecificCategory#ADAPTER",
    jsonName = "specificCategory",
    schemaIndex = 2
  )
  public val specific_category: SpecificCategory? = null,
  @WireField(
    tag = 4,
    adapter = "com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondRequestState${'$'}Method#ADAPTER",
    schemaIndex = 3
  )
  public val method: Method? = null,
  @WireField(
    tag = 5,
    adapter = "com.ixtatia.mbmobilesdk.generated.HvBatteryPrecondRequestState${'$'}Status#ADAPTER",
    schemaIndex = 4
  )
  public val status: Status? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HvBatteryPrecondRequestState, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Builders are hidden from Kotlin and always throw; construct the class directly or use copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HvBatteryPrecondRequestState) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (main_category != other.main_category) return false
    if (sub_category != other.sub_category) return false
    if (specific_category != other.specific_category) return false
    if (method != other.method) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in the inherited hashCode field; a computed result of exactly 0 looks
    // uncomputed, so it is recalculated on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (main_category?.hashCode() ?: 0)
      result = result * 37 + (sub_category?.hashCode() ?: 0)
      result = result * 37 + (specific_category?.hashCode() ?: 0)
      result = result * 37 + (method?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out and unknownFields is never printed, so a message with only status
    // set prints as HvBatteryPrecondRequestState{status=STATE_OK}.
    if (main_category != null) result += """main_category=$main_category"""
    if (sub_category != null) result += """sub_category=$sub_category"""
    if (specific_category != null) result += """specific_category=$specific_category"""
    if (method != null) result += """method=$method"""
    if (status != null) result += """status=$status"""
    return result.joinToString(prefix = "HvBatteryPrecondRequestState{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(status = null) keeps the other four
   * fields and the unknown bytes.
   */
  public fun copy(
    main_category: MainCategory? = this.main_category,
    sub_category: SubCategory? = this.sub_category,
    specific_category: SpecificCategory? = this.specific_category,
    method: Method? = this.method,
    status: Status? = this.status,
    unknownFields: ByteString = this.unknownFields
  ): HvBatteryPrecondRequestState = HvBatteryPrecondRequestState(main_category, sub_category,
      specific_category, method, status, unknownFields)

  /**
   * Each constant carries its wire number in value; fromValue below must list the same numbers.
   */
  public enum class MainCategory(
    override val `value`: Int
  ) : WireEnum {
    MAIN_CATEGORY_SERVER(0),

    MAIN_CATEGORY_HMI(1),

    MAIN_CATEGORY_VEHICLE_SYSTEM(2),

    MAIN_CATEGORY_DIAGNOSTICS(3),

    MAIN_CATEGORY_REMOTE(4),

    MAIN_CATEGORY_CONTAINER_APPLICATION(5);

    public companion object {
      /**
       * Passes MAIN_CATEGORY_SERVER (number 0) to EnumAdapter as the enum's identity value under
       * proto3 rules.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<MainCategory> = object :
          EnumAdapter<MainCategory>(
          MainCategory::class,
          Syntax.PROTO_3,
          MainCategory.MAIN_CATEGORY_SERVER
      ) {
        override fun fromValue(`value`: Int): MainCategory? = MainCategory.fromValue(`value`)
      }

      /**
       * Returns null for any number not listed, for example 6; EnumAdapter then reports that
       * number through EnumConstantNotFoundException, which decode catches.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): MainCategory? = when (`value`) {
        0 -> MAIN_CATEGORY_SERVER
        1 -> MAIN_CATEGORY_HMI
        2 -> MAIN_CATEGORY_VEHICLE_SYSTEM
        3 -> MAIN_CATEGORY_DIAGNOSTICS
        4 -> MAIN_CATEGORY_REMOTE
        5 -> MAIN_CATEGORY_CONTAINER_APPLICATION
        else -> null
      }
    }
  }

  public enum class SpecificCategory(
    override val `value`: Int
  ) : WireEnum {
    SPECIFIC_CATEGORY_UNKNOWN(0),

    /**
     * Numbers need not be contiguous. Number 265 does not fit in one varint byte, so this constant
     * under tag 3 encodes as one key byte plus two value bytes, three in all.
     */
    SPECIFIC_CATEGORY_PRECONDITIONING_BUTTON(265);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SpecificCategory> = object :
          EnumAdapter<SpecificCategory>(
          SpecificCategory::class,
          Syntax.PROTO_3,
          SpecificCategory.SPECIFIC_CATEGORY_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): SpecificCategory? = SpecificCategory.fromValue(`value`)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): SpecificCategory? = when (`value`) {
        0 -> SPECIFIC_CATEGORY_UNKNOWN
        265 -> SPECIFIC_CATEGORY_PRECONDITIONING_BUTTON
        else -> null
      }
    }
  }

  /**
   * The enum has four constants numbered 0 to 3, and number 0 serves as the identity passed to the
   * adapter.
   */
  public enum class Method(
    override val `value`: Int
  ) : WireEnum {
    METHOD_COND_REQ_TO_REACH_TARGET_TEMP(0),

    METHOD_COND_REQ_TO_REACH_TARGET_POWER(1),

    METHOD_OMIT_CONDITIONING_REQUEST(2),

    METHOD_SET_CONFIGURATION(3);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Method> = object : EnumAdapter<Method>(
          Method::class,
          Syntax.PROTO_3,
          Method.METHOD_COND_REQ_TO_REACH_TARGET_TEMP
      ) {
        override fun fromValue(`value`: Int): Method? = Method.fromValue(`value`)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Method? = when (`value`) {
        0 -> METHOD_COND_REQ_TO_REACH_TARGET_TEMP
        1 -> METHOD_COND_REQ_TO_REACH_TARGET_POWER
        2 -> METHOD_OMIT_CONDITIONING_REQUEST
        3 -> METHOD_SET_CONFIGURATION
        else -> null
      }
    }
  }

  /**
   * Status numbers run 0 to 4. Any other number read from the wire leaves status null and is kept
   * as an unknown varint.
   */
  public enum class Status(
    override val `value`: Int
  ) : WireEnum {
    STATE_OK(0),

    STATE_UNSPECIFIED_ERROR(1),

    STATE_CONDITIONING_NOT_NECESSARY(2),

    STATE_TIME_NOT_SUFFICIENT(3),

    STATE_BATTERY_LEVEL_LOW(4);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
          Status::class,
          Syntax.PROTO_3,
          Status.STATE_OK
      ) {
        override fun fromValue(`value`: Int): Status? = Status.fromValue(`value`)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Status? = when (`value`) {
        0 -> STATE_OK
        1 -> STATE_UNSPECIFIED_ERROR
        2 -> STATE_CONDITIONING_NOT_NECESSARY
        3 -> STATE_TIME_NOT_SUFFICIENT
        4 -> STATE_BATTERY_LEVEL_LOW
        else -> null
      }
    }
  }

  public enum class SubCategory(
    override val `value`: Int
  ) : WireEnum {
    SUB_CATEGORY_UNKNOWN(0),

    /**
     * Number 155 also needs two varint bytes. Only 0 and 155 map to constants, so a value such as
     * 1 is kept as unknown data.
     */
    SUB_CATEGORY_BATTERY_CONDITIONING(155);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SubCategory> = object :
          EnumAdapter<SubCategory>(
          SubCategory::class,
          Syntax.PROTO_3,
          SubCategory.SUB_CATEGORY_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): SubCategory? = SubCategory.fromValue(`value`)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): SubCategory? = when (`value`) {
        0 -> SUB_CATEGORY_UNKNOWN
        155 -> SUB_CATEGORY_BATTERY_CONDITIONING
        else -> null
      }
    }
  }

  /**
   * The message adapter uses length-delimited encoding, proto3 syntax, and no identity instance
   * (the null argument). It also records the source schema file name.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HvBatteryPrecondRequestState> = object :
        ProtoAdapter<HvBatteryPrecondRequestState>(
      FieldEncoding.LENGTH_DELIMITED, 
      HvBatteryPrecondRequestState::class, 
      "type.googleapis.com/proto.HvBatteryPrecondRequestState", 
      Syntax.PROTO_3, 
      null, 
      "vehicle-events.proto"
    ) {
      // Sums each present field's key and value sizes plus the raw unknown bytes. The total must
      // match what encode writes, because callers use it for length prefixes. Example: only method
      // = METHOD_SET_CONFIGURATION gives 1 key byte plus 1 value byte, which is 2.
      override fun encodedSize(`value`: HvBatteryPrecondRequestState): Int = 
        MainCategory.ADAPTER.encodedSizeWithTag(1, value.main_category) +
        SubCategory.ADAPTER.encodedSizeWithTag(2, value.sub_category) +
        SpecificCategory.ADAPTER.encodedSizeWithTag(3, value.specific_category) +
        Method.ADAPTER.encodedSizeWithTag(4, value.method) +
        Status.ADAPTER.encodedSizeWithTag(5, value.status) +
        value.unknownFields.size

      // Writes known fields in ascending tag order, then appends the unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, `value`: HvBatteryPrecondRequestState) {
        MainCategory.ADAPTER.encodeWithTag(writer, 1, value.main_category)
        SubCategory.ADAPTER.encodeWithTag(writer, 2, value.sub_category)
        SpecificCategory.ADAPTER.encodeWithTag(writer, 3, value.specific_category)
        Method.ADAPTER.encodeWithTag(writer, 4, value.method)
        Status.ADAPTER.encodeWithTag(writer, 5, value.status)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end. Writing unknown bytes first and tags from
      // 5 down to 1 therefore yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: HvBatteryPrecondRequestState) {
        writer.writeBytes(value.unknownFields)
        Status.ADAPTER.encodeWithTag(writer, 5, value.status)
        Method.ADAPTER.encodeWithTag(writer, 4, value.method)
        SpecificCategory.ADAPTER.encodeWithTag(writer, 3, value.specific_category)
        SubCategory.ADAPTER.encodeWithTag(writer, 2, value.sub_category)
        MainCategory.ADAPTER.encodeWithTag(writer, 1, value.main_category)
      }

      override fun decode(reader: ProtoReader): HvBatteryPrecondRequestState {
        var main_category: MainCategory? = null
        var sub_category: SubCategory? = null
        var specific_category: SpecificCategory? = null
        var method: Method? = null
        var status: Status? = null
        // forEachTag reads every field in the input and collects the ones passed to
        // addUnknownField or readUnknownField into the returned ByteString. A repeated tag
        // overwrites the earlier value, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              main_category = MainCategory.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // Keeps an unlisted enum number as a raw varint under its own tag. Example: tag 4
              // with number 7 leaves method null and stores 7 so it is re-emitted on encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              sub_category = SubCategory.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              specific_category = SpecificCategory.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              method = Method.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields never seen in the input stay null rather than taking the enum's zero constant.
        return HvBatteryPrecondRequestState(
          main_category = main_category,
          sub_category = sub_category,
          specific_category = specific_category,
          method = method,
          status = status,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are dropped, because no field here is marked for redaction; all five
      // enum values survive.
      override fun redact(`value`: HvBatteryPrecondRequestState): HvBatteryPrecondRequestState =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Sets the serialization version id to 0 for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
