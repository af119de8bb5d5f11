/*
 * Holds the shared Moshi instance. Because it is a var, it can be replaced.
 */
package com.ixtatia.sdk.ecommerce.utils

import com.squareup.moshi.Moshi

object MoshiBuilder {
    var moshi: Moshi = Moshi.Builder().setupForEcomClient().build()
}
