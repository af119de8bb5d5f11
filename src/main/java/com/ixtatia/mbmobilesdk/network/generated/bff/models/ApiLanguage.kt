package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Language iso code
 */
data class ApiLanguage (

    @SerializedName("languageIsoCode")
    val languageIsoCode: String

)
