/*
 * Lists the rights a service can carry; Gson maps each entry to and from its JSON string, and the
 * companion converts entries to text and back.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Values: READ,ACTIVATE,DEACTIVATE,EXECUTE,MANAGE
 */
enum class ApiServiceRight(val value: String) {
    @SerializedName("READ")
    READ("READ"),
    @SerializedName("ACTIVATE")
    ACTIVATE("ACTIVATE"),
    @SerializedName("DEACTIVATE")
    DEACTIVATE("DEACTIVATE"),
    @SerializedName("EXECUTE")
    EXECUTE("EXECUTE"),
    @SerializedName("MANAGE")
    MANAGE("MANAGE");

    override fun toString() = value

    companion object {
        fun encode(data: Any?) : String? = (data as? ApiServiceRight)?.toString()
        /**
         * Matches text case-insensitively, so "execute" gives EXECUTE, while null or unknown text
         * gives null.
         */
        fun decode(data: Any?) : ApiServiceRight? = entries.find {
            (data == it || data?.toString()?.lowercase() == it.toString().lowercase())
        }
    }
}
