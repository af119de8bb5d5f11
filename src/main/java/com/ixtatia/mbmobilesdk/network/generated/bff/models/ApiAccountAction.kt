package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * A possible action on an account
 *
 * @property label The label of the action
 * @property url The URL for the action
 */


data class ApiAccountAction(

    @field:SerializedName("label")
    val label: String? = null,

    @field:SerializedName("action")
    val action: ApiAccountActionType? = null,

    @field:SerializedName("url")
    val url: String? = null)
