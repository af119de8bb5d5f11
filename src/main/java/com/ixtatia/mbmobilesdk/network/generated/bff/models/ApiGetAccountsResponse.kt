/*
 * Wraps the list of account types from a response, which defaults to null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiGetAccountsResponse (
    @SerializedName("accountTypes")
    val accountTypes: List<ApiGetAccountsResponseAccountTypesInner>? = null
)
