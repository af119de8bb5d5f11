/*
 * Backend action keys, serialized by constant name; the constants match MessageAction's.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ApiActionKey {
    OTR_ACCEPT,
    OTR_CONTACT,
    VERIFY_FLEET_APPROVAL
}
