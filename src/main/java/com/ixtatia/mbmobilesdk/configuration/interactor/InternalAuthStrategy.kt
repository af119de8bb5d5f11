package com.ixtatia.mbmobilesdk.configuration.interactor

/**
 * Where the SDK keeps the user's session: in this app only (native or web login) or shared with
 * the other apps of the shared user id (SSO).
 */
enum class InternalAuthStrategy {
    PRIVATE_NATIVE,
    PRIVATE_WEB,
    SSO_NATIVE,
    TEMPORARY_SSO_NATIVE
}
