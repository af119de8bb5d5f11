package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

enum class ApiServiceActions(val value: kotlin.String) {

    @SerializedName("SET_DESIRED_ACTIVE")
    SET_DESIRED_ACTIVE("SET_DESIRED_ACTIVE"),

    @SerializedName("SET_DESIRED_INACTIVE")
    SET_DESIRED_INACTIVE("SET_DESIRED_INACTIVE"),

    @SerializedName("PURCHASE_LICENSE")
    PURCHASE_LICENSE("PURCHASE_LICENSE");

    /**
    * Override [toString()] to return [value] instead of the enum variable name.
    */
    override fun toString(): kotlin.String = value

    /**
     * encode returns null for anything that is not an ApiServiceActions, including a plain String
     * such as "PURCHASE_LICENSE".
     */
    companion object {
        /**
        * Converts the provided [data] to a [String] on success, null otherwise.
        */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiServiceActions) "$data" else null

        /**
        * Returns a valid [ApiServiceActions] for [data], null otherwise.
        */
        fun decode(data: kotlin.Any?): ApiServiceActions? = data?.let {
            // lowercase() does not depend on the locale, so "purchase_license" decodes to
            // PURCHASE_LICENSE on any device.
            val normalizedData = "$it".lowercase()
            // An enum instance matches itself directly. Null or unmatched input gives null.
            ApiServiceActions.values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
