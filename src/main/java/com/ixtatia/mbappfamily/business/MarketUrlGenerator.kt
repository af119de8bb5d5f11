package com.ixtatia.mbappfamily.business

/** The store page of the app, where the user updates it. */
interface MarketUrlGenerator {
    fun generateUrl(): String
}
