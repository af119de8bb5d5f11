/*
 * Reads and writes FuelingSummaryRaw as a JSON object with Moshi, passing each property to an
 * adapter taken from the Moshi instance given to the constructor. fromJson matches keys against a
 * fixed list of names, keeps each value in a local variable, and marks in a bit mask which of the
 * two optional properties, mileage and companyName, appeared. When the object ends, it checks the
 * five required values and builds the instance either directly or through Kotlin's
 * default-argument constructor, which is looked up by reflection and cached in constructorRef.
 * toJson writes all seven keys back in a fixed order.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAssetRaw
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FuelingSummaryRawJsonAdapter(moshi: Moshi) : JsonAdapter<FuelingSummaryRaw>() {
    /**
     * The order of these names sets the index that selectName returns in fromJson, so reordering
     * them means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("transactionId", "station", "pumpTitle", "details", "paymentAsset", "mileage", "companyName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "transactionId")

    private val stationRawAdapter: JsonAdapter<StationRaw> =
        moshi.adapter(StationRaw::class.java, emptySet(), "station")

    private val paymentDetailsRawAdapter: JsonAdapter<PaymentDetailsRaw> =
        moshi.adapter(PaymentDetailsRaw::class.java, emptySet(), "details")

    private val paymentAssetRawAdapter: JsonAdapter<PaymentAssetRaw> =
        moshi.adapter(PaymentAssetRaw::class.java, emptySet(), "paymentAsset")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null for mileage
     * reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "mileage")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "companyName")

    @Volatile
    private var constructorRef: Constructor<FuelingSummaryRaw>? = null

    override fun toString(): String =
        StringBuilder(39).append("GeneratedJsonAdapter(FuelingSummaryRaw)").toString()

    /**
     * A required value that is JSON null fails at once with unexpectedNull. A required key that
     * never appears fails only after endObject, with missingProperty. A duplicate key overwrites
     * the earlier value.
     */
    override fun fromJson(reader: JsonReader): FuelingSummaryRaw {
        var transactionId: String? = null
        var station: StationRaw? = null
        var pumpTitle: String? = null
        var paymentDetails: PaymentDetailsRaw? = null
        var paymentAsset: PaymentAssetRaw? = null
        var mileage: Int? = null
        var companyName: String? = null
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    transactionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("transactionId", "transactionId", reader)

                1 ->
                    station = stationRawAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("station", "station", reader)

                2 ->
                    pumpTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pumpTitle", "pumpTitle", reader)

                3 ->
                    paymentDetails = paymentDetailsRawAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("details", "details", reader)

                4 ->
                    paymentAsset = paymentAssetRawAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentAsset", "paymentAsset", reader)

                5 -> {
                    mileage = nullableIntAdapter.fromJson(reader)
                    // Clears bit 5 (0x20), which matches mileage's place as the sixth constructor
                    // parameter. The bit is cleared even when the value is JSON null, so an
                    // explicit null is passed on instead of being replaced by the default.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    companyName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6 (0x40) for companyName, the seventh parameter. Once both keys
                    // have been read, mask0 is 0xffffff9f.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, if only mileage is present, mask0 is 0xffffffdf and fails this test. The
        // default-argument path then runs with bit 6 still set, and companyName gets its declared
        // default.
        if (mask0 == 0xffffff9f.toInt()) {
            // All optional properties were present, so the primary constructor is used.
            return FuelingSummaryRaw(
                transactionId = transactionId
                    ?: throw Util.missingProperty("transactionId", "transactionId", reader),
                station = station
                    ?: throw Util.missingProperty("station", "station", reader),
                pumpTitle = pumpTitle
                    ?: throw Util.missingProperty("pumpTitle", "pumpTitle", reader),
                details = paymentDetails
                    ?: throw Util.missingProperty("details", "details", reader),
                paymentAsset = paymentAsset
                    ?: throw Util.missingProperty("paymentAsset", "paymentAsset", reader),
                mileage = mileage,

                companyName = companyName
            )
        }
        // Absent optional properties take their default values through the synthetic constructor.
        val localConstructor: Constructor<FuelingSummaryRaw> = this.constructorRef
            ?: FuelingSummaryRaw::class.java.getDeclaredConstructor(
                String::class.java,
                StationRaw::class.java,
                String::class.java,
                PaymentDetailsRaw::class.java,
                PaymentAssetRaw::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the parameter order of the lookup: the seven property values, then
        // mask0, whose set bits select defaults, then null for the DEFAULT_CONSTRUCTOR_MARKER
        // slot.
        return localConstructor.newInstance(
            transactionId
                ?: throw Util.missingProperty("transactionId", "transactionId", reader),
            station
                ?: throw Util.missingProperty("station", "station", reader),
            pumpTitle
                ?: throw Util.missingProperty("pumpTitle", "pumpTitle", reader),
            paymentDetails
                ?: throw Util.missingProperty("details", "details", reader),
            paymentAsset
                ?: throw Util.missingProperty("paymentAsset", "paymentAsset", reader),
            mileage,
            companyName,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FuelingSummaryRaw?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("transactionId")
        stringAdapter.toJson(writer, value_.transactionId)
        writer.name("station")
        stationRawAdapter.toJson(writer, value_.station)
        writer.name("pumpTitle")
        stringAdapter.toJson(writer, value_.pumpTitle)
        writer.name("details")
        paymentDetailsRawAdapter.toJson(writer, value_.details)
        writer.name("paymentAsset")
        paymentAssetRawAdapter.toJson(writer, value_.paymentAsset)
        // Every key is written. For a null mileage or companyName, Moshi emits the name and null
        // only if the writer has serializeNulls enabled, and otherwise drops the pair.
        writer.name("mileage")
        nullableIntAdapter.toJson(writer, value_.mileage)
        writer.name("companyName")
        nullableStringAdapter.toJson(writer, value_.companyName)
        writer.endObject()
    }
}
