package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Digital key pairing status information.
 * @property pairingstatus
 * @property pairingpossible
 * @property ownerkeyname
 * @property ownerkeyid
 * @property preparationphasestatus
 */

data class ApiDigitalKeyPairingStatusResponse(

    @SerializedName("pairingstatus")
    val pairingstatus: ApiDigitalKeyPairingStatus = ApiDigitalKeyPairingStatus.NOT_PAIRED, @SerializedName("pairingpossible")
    val pairingpossible: ApiDigitalKeyPairingPossible = ApiDigitalKeyPairingPossible.READY_FOR_PAIRING, @SerializedName("ownerkeyname")
    val ownerkeyname: kotlin.String? = null, @SerializedName("ownerkeyid")
    val ownerkeyid: kotlin.String? = null, @SerializedName("preparationphasestatus")
    val preparationphasestatus: ApiDigitalKeyPreparationPhaseStatus? = null

)
