/*
 * Backend folder of a message, serialized by constant name.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
enum class ApiMessageFolder {
    INBOX,
    TRASH,
    UNKNOWN
}
