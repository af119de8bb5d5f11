package com.ixtatia.mycar.shared.deeplink.resolver

import java.net.URI

/** Whether a deep link has the scheme that a resolver reads. */
interface SchemaValidator {
    fun isValidSchema(uri: URI): Boolean
}
