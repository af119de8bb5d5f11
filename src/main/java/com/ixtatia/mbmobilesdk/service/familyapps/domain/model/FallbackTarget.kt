package com.ixtatia.mbmobilesdk.service.familyapps.domain.model

/** Where to go when a family app is not installed. */
enum class FallbackTarget {
    NONE,
    STORE,
    APP_STORE,
    MARKETING
}
