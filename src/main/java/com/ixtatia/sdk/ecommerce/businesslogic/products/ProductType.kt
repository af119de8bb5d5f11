package com.ixtatia.sdk.ecommerce.businesslogic.products

import com.ixtatia.sdk.ecommerce.models.product.Product

/**
 * DEFAULT: a product on its own; BASE: a basic version that has add-on products; EXTENSION: an
 * add-on of a base product.
 */
enum class ProductType {
    DEFAULT,
    BASE,
    EXTENSION;

    companion object {
        fun of(product: Product): ProductType = when {
            product.isExtension() -> EXTENSION
            product.isBasicVersion() -> BASE
            else -> DEFAULT
        }
    }
}
