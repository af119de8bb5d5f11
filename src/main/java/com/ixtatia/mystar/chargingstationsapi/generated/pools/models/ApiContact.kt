/*
 * Holds one pool contact with a required type and optional name, phone, email and website strings,
 * each null when absent from the JSON.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * A contact of the pool.
 */
data class ApiContact(
    @SerializedName("contactType")
    val contactType: ContactType,

    @SerializedName("name")
    val name: kotlin.String? = null,

    @SerializedName("phone")
    val phone: kotlin.String? = null,

    @SerializedName("email")
    val email: kotlin.String? = null,

    @SerializedName("website")
    val website: kotlin.String? = null
) {
    /**
     * HOTLINE is the only specific type; other names parse to null, not to UNKNOWN.
     */
    enum class ContactType(val value: kotlin.String) {
        @SerializedName("HOTLINE")
        HOTLINE("HOTLINE"),
        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");

        override fun toString(): kotlin.String = value
    }
}
