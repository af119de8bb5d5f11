package com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model

/** The kind of third-party account a service links. */
enum class AccountType {
    MUSIC,
    IN_CAR_OFFICE,
    IN_CAR_CALENDAR,
    SMART_HOME,
    UNKNOWN
}
