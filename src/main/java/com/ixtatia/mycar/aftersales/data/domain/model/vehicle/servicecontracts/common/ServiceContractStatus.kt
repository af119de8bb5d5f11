/*
 * Contract statuses, with a lookup that turns a raw status string into one of them.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common

enum class ServiceContractStatus {
    ACTIVE,
    EXPIRE_SOON,
    EXPIRED,
    NO_INFO,
    DISABLED,
    UNKNOWN_DEFAULT_API;

    companion object {
        /**
         * Matches the exact constant name with case-sensitive comparison, so "active", null or any
         * unlisted string falls to UNKNOWN_DEFAULT_API.
         */
        @JvmStatic
        fun from(status: String?): ServiceContractStatus = when (status) {
            ACTIVE.name -> ACTIVE
            EXPIRE_SOON.name -> EXPIRE_SOON
            EXPIRED.name -> EXPIRED
            NO_INFO.name -> NO_INFO
            DISABLED.name -> DISABLED
            else -> UNKNOWN_DEFAULT_API
        }
    }
}
