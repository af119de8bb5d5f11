package com.ixtatia.payment.berthapaysdk.fueling

/**
 * Holds the current token.
 */
interface TokenProvider {
    /**
     * Mutable; holds whichever token was assigned last.
     */
    var token: String
}
