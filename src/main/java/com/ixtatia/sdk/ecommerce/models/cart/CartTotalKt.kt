@file:JvmName("CartTotalKt")

package com.ixtatia.sdk.ecommerce.models.cart

/**
 * convenience check to see whether this CartTotal is null or its totalGross value is 0.
 */
fun CartTotal?.isPriceNullOrZero(): Boolean = this == null || totalGross.value == 0.0
