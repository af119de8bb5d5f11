/*
 * Kinds of fence violation, sent and read under their @SerializedName strings.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

enum class ApiViolationType(val value: String) {
    @SerializedName("LEAVE") LEAVE("LEAVE"),
    @SerializedName("ENTER") ENTER("ENTER"),
    @SerializedName("LEAVE_AND_ENTER") LEAVE_AND_ENTER("LEAVE_AND_ENTER");

    /**
     * Returns value, the same text that Gson writes, so string templates give the wire string.
     */
    override fun toString(): String = value
}
