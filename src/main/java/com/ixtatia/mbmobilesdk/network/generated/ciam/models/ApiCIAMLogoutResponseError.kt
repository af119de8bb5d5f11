/*
 * Gson-mapped logout error body that maps the snake_case keys error_code and error_description
 * onto two strings.
 */
package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

internal data class ApiCIAMLogoutResponseError(
    @SerializedName("error_code")
    val errorCode: String,
    @SerializedName("error_description")
    val errorDescription: String
)
