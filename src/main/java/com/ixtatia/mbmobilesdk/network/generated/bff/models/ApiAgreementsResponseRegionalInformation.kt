/*
 * Holds an optional url and title, and either one stays null when its key is absent.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiAgreementsResponseRegionalInformation (

    @SerializedName("url")
    val url: kotlin.String? = null,

    @SerializedName("title")
    val title: kotlin.String? = null

)
