package com.ixtatia.payment.berthapaysdk.fueling

/**
 * Specifies what type of authentication is needed.
 */
enum class GrantType {
    /**
     * Renaming a constant changes the name that valueOf expects.
     */
    ClientCredentials,
    AuthorizationCode
}
