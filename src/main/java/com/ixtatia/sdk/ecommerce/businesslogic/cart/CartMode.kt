package com.ixtatia.sdk.ecommerce.businesslogic.cart

/**
 * PERSISTENT: the user's cart that stays between visits; BUY_NOW: a cart of its own for one
 * immediate purchase.
 */
enum class CartMode {
    PERSISTENT,
    BUY_NOW
}
