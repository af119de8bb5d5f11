/*
 * Carries a single required public key string under the JSON field publicKey.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiUgssPublicKey (

    @SerializedName("publicKey")
    val publicKey: kotlin.String

)
