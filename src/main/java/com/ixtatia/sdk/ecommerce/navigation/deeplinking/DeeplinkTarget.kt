package com.ixtatia.sdk.ecommerce.navigation.deeplinking

/**
 * The page a [Deeplink] opens: a product's detail page, the checkout or the catalog (the store tab).
 */
public enum class DeeplinkTarget {
    PDP,
    CHECKOUT,
    CATALOG
}
