/*
 * Lists the pin states a user can have; fromName turns any unmatched or null name into UNKNOWN.
 */
package com.ixtatia.mbmobilesdk.service.userdata.domain.model

enum class UserPinStatus {
    SET,
    NOT_SET,
    LOCKED,
    UNKNOWN;

    companion object {
        fun fromName(name: String?): UserPinStatus = entries.firstOrNull { it.name == name } ?: UNKNOWN
    }
}
