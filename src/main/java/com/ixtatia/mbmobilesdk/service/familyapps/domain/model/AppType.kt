package com.ixtatia.mbmobilesdk.service.familyapps.domain.model

/** The kind of a family app, for opening it by its role. */
enum class AppType {
    MYSTAR,
    SERVICE,
    STORE,
    ENERGIZING,
    ECOCOACH,
    REMOTEPARKING,
    LOGBOOK,
    FINANCE,
    UNKNOWN
}
