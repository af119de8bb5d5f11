/*
 * Converts Variant to and from JSON objects with Moshi, resolving one delegate adapter per field
 * type when constructed. fromJson matches each name against options and keeps every value in a
 * local until endObject. It then builds Variant directly when "archived" was read, or otherwise
 * through a reflective defaults constructor cached in constructorRef. toJson writes all five
 * fields back in a fixed order.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VariantJsonAdapter(moshi: Moshi) : JsonAdapter<Variant>() {
    @Volatile
    private var constructorRef: Constructor<Variant>? = null

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "archived", "duration",
            "numberDuration", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "archived")

    /**
     * Kept apart from stringAdapter because duration may be null, so a JSON null is accepted here
     * instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "duration")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "numberDuration")

    private val licenseTypeAdapter: JsonAdapter<LicenseType> = moshi.adapter(LicenseType::class.java,
            emptySet(), "type")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Variant)"
    }

    override fun fromJson(reader: JsonReader): Variant? {
        var code: String? = null
        // This is only a placeholder: when "archived" is absent, its bit stays set in mask0 and
        // this false is replaced by Variant's default.
        var archived: Boolean = false
        var duration: String? = null
        var numberDuration: Int? = null
        var type: LicenseType? = null
        // Bit 1 is cleared once "archived" was read; otherwise Variant's default is used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A code that is present but null fails here with unexpectedNull, whereas an
                // absent code fails only after the loop, with missingProperty.
                0 -> code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> {
                    archived = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("archived", "archived", reader)
                    // Example: -1 has every bit set, and clearing bit 1 (value 2) leaves
                    // 0xfffffffd, the value tested after the loop.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> duration = nullableStringAdapter.fromJson(reader)
                3 -> numberDuration = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("numberDuration", "numberDuration", reader)
                4 -> type = licenseTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality means every defaulted parameter was read, so the primary constructor can be
        // called with no reflection.
        if (mask0 == 0xfffffffd.toInt()) {
            return Variant(
                    code = code ?: throw Util.missingProperty("code", "code", reader),
                    archived = archived,
                    duration = duration,
                    numberDuration = numberDuration
                            ?: throw Util.missingProperty("numberDuration", "numberDuration", reader),
                    type = type ?: throw Util.missingProperty("type", "type", reader)
            )
        }
        // Missing defaulted property: go through the synthetic defaults constructor.
        val localConstructor: Constructor<Variant> = this.constructorRef
                ?: Variant::class.java.getDeclaredConstructor(
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        LicenseType::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The set bits of mask0 tell this constructor which parameters to replace with their
        // defaults, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                archived,
                duration,
                numberDuration ?: throw Util.missingProperty("numberDuration", "numberDuration", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Variant?) {
        // Null is rejected rather than written; callers that need a JSON null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are always written in this order, whatever order they had when read.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("archived")
        booleanAdapter.toJson(writer, value.archived)

        writer.name("duration")
        // A null duration reaches the writer as a null value, so whether the name appears depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.duration)

        writer.name("numberDuration")
        intAdapter.toJson(writer, value.numberDuration)

        writer.name("type")
        licenseTypeAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}
