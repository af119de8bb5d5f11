/*
 * Lists the numeric error codes a response can carry, in three ranges: 1001–1005, 2003–2008 and
 * 3001–3027, 38 in all. Each JSON string such as "3005" maps to a constant with a leading
 * underscore, because Kotlin identifiers cannot begin with a digit. toString returns the code
 * string, encode relies on it, and decode looks a constant up from any value.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Error code
 *
 * Values: _1001,_1002,_1003,_1004,_1005,_2003,_2004,_2005,_2006,_2007,_2008,_3001,_3002,_3003,_3004,_3005,_3006,_3007,_3008,_3009,_3010,_3011,_3012,_3013,_3014,_3015,_3016,_3017,_3018,_3019,_3020,_3021,_3022,_3023,_3024,_3025,_3026,_3027
 */

@Suppress("unused", "EnumEntryName", "JavaDefaultMethodsNotOverriddenByDelegation")
enum class ApiErrorCode(val value: kotlin.String) {

    /**
     * Each SerializedName string must equal the constant's value argument. Gson reads the
     * annotation, while toString, encode and decode read value, so a mismatch would make the two
     * paths disagree.
     */
    @SerializedName("1001")
    _1001("1001"),

    @SerializedName("1002")
    _1002("1002"),

    @SerializedName("1003")
    _1003("1003"),

    @SerializedName("1004")
    _1004("1004"),

    @SerializedName("1005")
    _1005("1005"),

    @SerializedName("2003")
    _2003("2003"),

    @SerializedName("2004")
    _2004("2004"),

    @SerializedName("2005")
    _2005("2005"),

    @SerializedName("2006")
    _2006("2006"),

    @SerializedName("2007")
    _2007("2007"),

    @SerializedName("2008")
    _2008("2008"),

    @SerializedName("3001")
    _3001("3001"),

    @SerializedName("3002")
    _3002("3002"),

    @SerializedName("3003")
    _3003("3003"),

    @SerializedName("3004")
    _3004("3004"),

    @SerializedName("3005")
    _3005("3005"),

    @SerializedName("3006")
    _3006("3006"),

    @SerializedName("3007")
    _3007("3007"),

    @SerializedName("3008")
    _3008("3008"),

    @SerializedName("3009")
    _3009("3009"),

    @SerializedName("3010")
    _3010("3010"),

    @SerializedName("3011")
    _3011("3011"),

    @SerializedName("3012")
    _3012("3012"),

    @SerializedName("3013")
    _3013("3013"),

    @SerializedName("3014")
    _3014("3014"),

    @SerializedName("3015")
    _3015("3015"),

    @SerializedName("3016")
    _3016("3016"),

    @SerializedName("3017")
    _3017("3017"),

    @SerializedName("3018")
    _3018("3018"),

    @SerializedName("3019")
    _3019("3019"),

    @SerializedName("3020")
    _3020("3020"),

    @SerializedName("3021")
    _3021("3021"),

    @SerializedName("3022")
    _3022("3022"),

    @SerializedName("3023")
    _3023("3023"),

    @SerializedName("3024")
    _3024("3024"),

    @SerializedName("3025")
    _3025("3025"),

    @SerializedName("3026")
    _3026("3026"),

    @SerializedName("3027")
    _3027("3027");

    /**
     * Returns the serialized value instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    /**
     * encode returns the code string only for an ApiErrorCode instance, so _3005 becomes "3005".
     * Any other input, including the plain string "3005", yields null.
     */
    companion object {
        /**
         * Converts the provided [data] to a [kotlin.String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiErrorCode) "$data" else null

        /**
         * Returns a valid [ApiErrorCode] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ApiErrorCode? = data?.let {
            // The input is turned into a string and lowercased, so the String "1001", the Int 1001
            // and _1001 itself all match. Null input returns null through the safe call.
            val normalizedData = "$it".lowercase()
            // The scan returns the first entry, in declaration order, that equals the input or
            // whose lowercased value equals it. An unmatched value such as "9999" gives null
            // instead of throwing.
            entries.firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
