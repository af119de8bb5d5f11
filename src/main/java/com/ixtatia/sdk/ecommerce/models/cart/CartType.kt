package com.ixtatia.sdk.ecommerce.models.cart

/**
 * STANDARD: the user's cart that stays; BUY_NOW: a cart made for one immediate purchase.
 */
enum class CartType {
    STANDARD,
    BUY_NOW
}
