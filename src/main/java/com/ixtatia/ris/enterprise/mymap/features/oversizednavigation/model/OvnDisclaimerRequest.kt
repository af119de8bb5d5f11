/*
 * Gson request body holding one Boolean under the key isDisclaimer.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

import com.google.gson.annotations.SerializedName

data class OvnDisclaimerRequest (
    @SerializedName("isDisclaimer") val isDisclaimer: Boolean
)
