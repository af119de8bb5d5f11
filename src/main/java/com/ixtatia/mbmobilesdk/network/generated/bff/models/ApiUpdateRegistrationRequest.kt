/*
 * Wraps one required alertsAllowed boolean, serialized to JSON under the same key.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUpdateRegistrationRequest(

    @field:SerializedName("alertsAllowed")
    val alertsAllowed: Boolean
)
