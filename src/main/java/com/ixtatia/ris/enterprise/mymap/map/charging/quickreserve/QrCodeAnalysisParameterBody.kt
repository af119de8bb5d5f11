/*
 * Carries a single optional evseId, which Gson serializes under that key.
 */
package com.ixtatia.ris.enterprise.mymap.map.charging.quickreserve

import com.google.gson.annotations.SerializedName

internal data class QrCodeAnalysisParameterBody(
    @SerializedName("evseId")
    val evseId: String? = null
)
