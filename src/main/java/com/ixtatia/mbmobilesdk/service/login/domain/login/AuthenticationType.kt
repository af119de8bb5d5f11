package com.ixtatia.mbmobilesdk.service.login.domain.login

/**
 * How the user logs in: with user name and password against CIAM, or on the web login page.
 */
enum class AuthenticationType {
    CIAM,
    WEBLOGIN
}
