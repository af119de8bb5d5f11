/*
 * Names the days of the week by three-letter JSON strings. Gson reads and writes them through the
 * annotations, or they are converted by hand through encode and decode.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

enum class ApiDay(val value: String) {
    @SerializedName("Mon")
    DayMonday("Mon"),
    @SerializedName("Tue")
    DayTuesday("Tue"),
    @SerializedName("Wed")
    DayWednesday("Wed"),
    @SerializedName("Thu")
    DayThursday("Thu"),
    @SerializedName("Fri")
    DayFriday("Fri"),
    @SerializedName("Sat")
    DaySaturday("Sat"),
    @SerializedName("Sun")
    DaySunday("Sun");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? = (data as? ApiDay)?.let { it.toString() }
        /**
         * Null input gives null; "MON", "mon" and DayMonday all give DayMonday, since both sides
         * are lowercased before they are compared.
         */
        fun decode(data: Any?): ApiDay? = data?.let {
            val normalizedDecode = it.toString().lowercase()
            values().firstOrNull {
                it == data || normalizedDecode == "${it}".lowercase()
            }
        }
    }
}
