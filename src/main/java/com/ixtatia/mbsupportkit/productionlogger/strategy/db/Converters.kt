package com.ixtatia.mbsupportkit.productionlogger.strategy.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a log line's keys as a JSON object and reads them back.
 */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromJson(keys: Map<String, String>): String = gson.toJson(keys)

    @TypeConverter
    fun toJson(json: String): Map<String, String> =
        gson.fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
}
