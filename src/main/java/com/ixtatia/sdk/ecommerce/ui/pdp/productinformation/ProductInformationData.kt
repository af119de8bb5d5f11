/*
 * Holds the product and the optional ASCT link that the product information page renders.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.productinformation

import com.ixtatia.sdk.ecommerce.models.product.Product

internal class ProductInformationData(
    val product: Product,
    val asctLink: String?
)
