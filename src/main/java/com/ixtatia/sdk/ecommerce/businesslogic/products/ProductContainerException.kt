/*
 * Exception that create logs when product data lookups fail, and that getAddonCounterpart throws
 * for DEFAULT products.
 */
package com.ixtatia.sdk.ecommerce.businesslogic.products

class ProductContainerException(message: String, override val cause: Throwable? = null) : Exception(message)
