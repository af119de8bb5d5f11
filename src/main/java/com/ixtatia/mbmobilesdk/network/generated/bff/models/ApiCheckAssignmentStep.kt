/*
 * Maps assignment step names to enum constants: Gson uses each @SerializedName string, while the
 * companion encode and decode convert to and from plain strings outside Gson.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

enum class ApiCheckAssignmentStep(val value: kotlin.String) {

    @com.google.gson.annotations.SerializedName(value = "VAC")
    VAC("VAC"),

    @com.google.gson.annotations.SerializedName(value = "TERMS_OF_USE")
    TERMS_OF_USE("TERMS_OF_USE"),

    @com.google.gson.annotations.SerializedName(value = "PIN")
    PIN("PIN"),

    @com.google.gson.annotations.SerializedName(value = "SERVICE_ACTIVATION")
    SERVICE_ACTIVATION("SERVICE_ACTIVATION"),

    @com.google.gson.annotations.SerializedName(value = "IDENTITY_CHECK")
    IDENTITY_CHECK("IDENTITY_CHECK");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiCheckAssignmentStep) "$data" else null

        /**
         * Returns a valid [ApiCheckAssignmentStep] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ApiCheckAssignmentStep? = data?.let {
            // The input is lowercased with the root locale, so "pin" or "Pin" decodes to PIN. A
            // constant passed in matches by equality, and null or a string like "42" yields null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
