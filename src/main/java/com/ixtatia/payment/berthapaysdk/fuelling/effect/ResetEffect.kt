package com.ixtatia.payment.berthapaysdk.fuelling.effect

import com.ixtatia.payment.berthapaysdk.fuelling.FuelingAction
import com.ixtatia.payment.berthapaysdk.fuelling.TokenProvider

/** Ends the fueling session: its token is forgotten. */
internal class ResetEffect(private val tokenProvider: TokenProvider) {

    fun execute(): FuelingAction? {
        tokenProvider.setToken(null)
        return null
    }
}
