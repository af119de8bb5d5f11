package com.ixtatia.mbappfamily.login.interactor

/** What the login records about the user's first sign-in and their answer to the tracking prompt. */
interface LoginTrackingInteractor {
    fun setUserLoggedIn()
    fun isTrackingConsentRequired(): Boolean
    fun setTrackingAcceptedByUser(trackingAllowed: Boolean)
}
