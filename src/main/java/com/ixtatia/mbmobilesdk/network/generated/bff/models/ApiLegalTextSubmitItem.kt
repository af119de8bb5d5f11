package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The acceptance or rejection of one legal text.
 *
 * @property documentId ID of the document
 * @property version Version of the document
 * @property language Language of the document
 * @property acceptanceState ACCEPTED or REJECTED
 */
data class ApiLegalTextSubmitItem(
    @SerializedName("documentId") val documentId: String,
    @SerializedName("version") val version: String,
    @SerializedName("language") val language: String,
    @SerializedName("acceptanceState") val acceptanceState: AcceptanceState
) {
    enum class AcceptanceState(val value: String) {
        @SerializedName("ACCEPTED") ACCEPTED("ACCEPTED"),
        @SerializedName("REJECTED") REJECTED("REJECTED")
    }
}
