package com.ixtatia.mbappfamily.app.configuration

/** How users sign in: natively with single sign-on across the family's apps, or through the web login. */
sealed class AuthMode {
    object NativeSSO : AuthMode()
    class Web(val webOAuthConfigurations: List<WebOAuthConfiguration>) : AuthMode()
}
