/*
 * Defines two company roles, and both Gson and toString use each constant's own name as its wire
 * value.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Allowed values:   * &#x60;COMPANY_ADMIN&#x60;   * &#x60;BUYER&#x60; 
 *
 * Values: COMPANY_ADMIN,BUYER
 */
enum class ApiCompanyRole(val value: String) {

    @SerializedName("COMPANY_ADMIN")
    COMPANY_ADMIN("COMPANY_ADMIN"),

    @SerializedName("BUYER")
    BUYER("BUYER");

    companion object {
        fun encode(data: Any?): String? {
            // Any input that is not an ApiCompanyRole returns null.
            return (data as? ApiCompanyRole)?.toString()
        }

        fun decode(data: Any?): ApiCompanyRole? {
            return data?.let {
                entries.firstOrNull {
                    // Matches either the enum itself or its name ignoring case, so "buyer" yields
                    // BUYER, and anything else yields null.
                    data == it || data.toString().lowercase() == "$it".lowercase()
                }
            }
        }
    }

    override fun toString(): String {
        return value
    }
}
