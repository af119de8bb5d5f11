package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Payload data to be processed for pairing password device requests.
 * @property publickeydevice
 */

data class ApiDigitalKeyPairingPasswordDeviceRequest(

    @SerializedName("publickeydevice")
    val publickeydevice: kotlin.String? = null

)
