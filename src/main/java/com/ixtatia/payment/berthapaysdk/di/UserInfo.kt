/*
 * Holds the user's optional locale and country, and both default to null.
 */
package com.ixtatia.payment.berthapaysdk.di

data class UserInfo(
    val userLocale: String? = null,
    val userCountry: String? = null
)
