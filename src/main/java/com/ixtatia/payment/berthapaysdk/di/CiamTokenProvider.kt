package com.ixtatia.payment.berthapaysdk.di

/** The signed-in user's access token, handed in by the host; the backend's calls outside a fueling session carry it. */
interface CiamTokenProvider {
    fun getCiamToken(): String?
}
