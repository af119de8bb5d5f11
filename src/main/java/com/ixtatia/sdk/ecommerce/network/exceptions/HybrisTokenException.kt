/*
 * Data class exception, so equal messages compare equal; default message available.
 */
package com.ixtatia.sdk.ecommerce.network.exceptions

data class HybrisTokenException(override val message: String) : RuntimeException(message) {
    constructor() : this("HybrisToken fetch failed.")
}
