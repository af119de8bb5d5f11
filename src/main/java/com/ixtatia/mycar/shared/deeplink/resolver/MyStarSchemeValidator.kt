package com.ixtatia.mycar.shared.deeplink.resolver

import java.net.URI

/** Accepts the app's own deep link scheme. */
class MyStarSchemeValidator : SchemaValidator {
    override fun isValidSchema(uri: URI): Boolean = uri.scheme == MY_STAR_SCHEME

    companion object {
        const val MY_STAR_SCHEME = "rismycar"
    }
}
