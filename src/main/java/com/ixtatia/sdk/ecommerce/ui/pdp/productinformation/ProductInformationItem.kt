package com.ixtatia.sdk.ecommerce.ui.pdp.productinformation

/**
 * One section of the product information page: its [title] and its [content] (an annotated string
 * where parts of it open links).
 */
internal data class ProductInformationItem(
    val title: String,
    val content: CharSequence
)
