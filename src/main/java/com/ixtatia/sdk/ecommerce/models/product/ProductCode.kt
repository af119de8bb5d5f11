package com.ixtatia.sdk.ecommerce.models.product

/**
 * Anything that belongs to one product of the shop, named by its product code.
 */
interface ProductCode {
    val code: String
}
