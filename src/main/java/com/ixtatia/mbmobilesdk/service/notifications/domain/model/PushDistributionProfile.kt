package com.ixtatia.mbmobilesdk.service.notifications.domain.model

/** Which push channel the app's builds use: development, ad hoc (test) or store builds. */
enum class PushDistributionProfile {
    DEV,
    AD_HOC,
    STORE
}
