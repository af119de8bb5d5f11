/*
 * Reads and writes OpeningSlot as a JSON object with the required keys "opensAt" and "closesAt",
 * both handled by one OffsetDateTime adapter fetched from Moshi when this adapter is built. Keys
 * may arrive in any order, and unknown keys are skipped. The slot is constructed only after the
 * object closes, so its ordering check runs last and a start after the end surfaces from fromJson
 * as IllegalStateException.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class OpeningSlotJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningSlot>() {

    /**
     * The branch indexes in fromJson follow this order: 0 is opensAt and 1 is closesAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("opensAt", "closesAt")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "opensAt")

    override fun toString(): String {
        // 21 prefix characters, 11 for the type name and 1 for the parenthesis give the capacity
        // of 33.
        val sb = StringBuilder(33).append("GeneratedJsonAdapter(").append("OpeningSlot").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): OpeningSlot {
        var writeOpensAt: OffsetDateTime? = null
        var writeClosesAt: OffsetDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->  {
                    writeOpensAt = offsetDateTimeAdapter.fromJson(reader)
                    if (writeOpensAt == null) {
                        throw Util.unexpectedNull("opensAt", "opensAt", reader)
                    }
                    continue
                }
                1 -> {
                    writeClosesAt = offsetDateTimeAdapter.fromJson(reader)
                    if (writeClosesAt == null) {
                        throw Util.unexpectedNull("closesAt", "closesAt", reader)
                    }
                    continue
                }
                // unknown name, skip
                -1 -> {
                    // The unmatched name is still unread after selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty here, after endObject, whereas an explicit null was
        // already rejected inside the loop.
        return OpeningSlot(
                opensAt = writeOpensAt ?: throw Util.missingProperty("opensAt", "opensAt", reader),
                closesAt = writeClosesAt ?: throw Util.missingProperty("closesAt", "closesAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpeningSlot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("opensAt")
        offsetDateTimeAdapter.toJson(writer, value_.opensAt)
        writer.name("closesAt")
        offsetDateTimeAdapter.toJson(writer, value_.closesAt)
        writer.endObject()
    }

}
