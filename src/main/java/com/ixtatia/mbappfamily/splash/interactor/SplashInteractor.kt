package com.ixtatia.mbappfamily.splash.interactor

/** What the splash screen decides the start on. */
interface SplashInteractor {
    fun checkUserHasBeenLoggedIn(): Boolean

    fun shouldShowRequiredAgreements(): Boolean
}
