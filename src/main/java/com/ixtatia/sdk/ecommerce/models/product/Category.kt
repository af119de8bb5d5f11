/*
 * Product category carrying only a name, which may be null.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(val name: String?)
