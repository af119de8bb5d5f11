/*
 * Maps a JSON object of user account fields onto a data class, with Gson binding each property to
 * the key in its field-level SerializedName annotation.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null with no default, yet Gson fills fields reflectively, so a key missing
 * from the JSON can still leave one null at runtime.
 */
data class ApiCreateUserDataResponse(

    @field:SerializedName("email")
    val email: String,

    @field:SerializedName("firstName")
    val firstName: String,

    @field:SerializedName("lastName")
    val lastName: String,

    @field:SerializedName("username")
    val username: String,

    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("mobileNumber")
    val mobileNumber: String,

    @field:SerializedName("useEmailAsUsername")
    val useEmailAsUsername: Boolean,

    @field:SerializedName("countryCode")
    val countryCode: String

)
