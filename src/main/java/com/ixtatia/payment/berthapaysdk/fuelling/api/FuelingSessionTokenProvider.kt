package com.ixtatia.payment.berthapaysdk.fuelling.api

import com.ixtatia.payment.berthapaysdk.fuelling.TokenProvider

/** The current fueling session's token, as the auth interceptor sends it. */
class FuelingSessionTokenProvider : TokenProvider {
    @Volatile
    private var token: String? = null

    override fun getToken(): String? = token

    override fun setToken(token: String?) {
        this.token = token
    }
}
