package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Digital Key pairing password provisioning details.
 * @property pairingpassworddevice
 * @property encryption
 * @property region
 * @property vehicleid
 */

data class ApiDigitalKeyPairingPasswordDeviceResponse(

    @SerializedName("pairingpassworddevice")
    val pairingpassworddevice: kotlin.String? = null, @SerializedName("encryption")
    val encryption: ApiDigitalKeyEncryption? = null, @SerializedName("region")
    val region: kotlin.String? = null, @SerializedName("vehicleid")
    val vehicleid: kotlin.String? = null

)
