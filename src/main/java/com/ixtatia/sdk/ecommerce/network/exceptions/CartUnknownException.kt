/*
 * Unchecked exception for a missing cart id, with a default message.
 */
package com.ixtatia.sdk.ecommerce.network.exceptions

internal class CartUnknownException(
    message: String
) : RuntimeException(message) {
    constructor() : this("No cart id available. Call getCart() to create a new cart.")
}
