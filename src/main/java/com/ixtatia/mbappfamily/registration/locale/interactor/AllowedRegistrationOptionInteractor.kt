package com.ixtatia.mbappfamily.registration.locale.interactor

/**
 * Tells whether a new account may be registered with an e-mail address or a phone number in a legal region.
 */
interface AllowedRegistrationOptionInteractor {

    fun isRegistrationOptionAllowed(legalRegion: String, isMail: Boolean): Boolean
}
