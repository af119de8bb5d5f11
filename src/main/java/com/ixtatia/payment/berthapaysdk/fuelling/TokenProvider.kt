package com.ixtatia.payment.berthapaysdk.fuelling

/** Holds the fueling session token the backend handed out for the current session (null when there is none). */
interface TokenProvider {
    fun getToken(): String?

    fun setToken(token: String?)
}
