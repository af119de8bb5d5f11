package com.ixtatia.mbappfamily.registration.locale.interactor

import com.ixtatia.mbappfamily.app.CustomAppConfigProvider

/**
 * A phone number can register everywhere; an e-mail address everywhere but in the legal regions whose accounts are
 * phone-only ([PHONE_ONLY_LEGAL_REGIONS]).
 */
class AllowedRegistrationOptionInteractorImpl(
    @Suppress("unused") private val customAppConfigProvider: CustomAppConfigProvider
) : AllowedRegistrationOptionInteractor {

    override fun isRegistrationOptionAllowed(legalRegion: String, isMail: Boolean): Boolean =
        !isMail || PHONE_ONLY_LEGAL_REGIONS.none { it.equals(legalRegion, ignoreCase = true) }

    private companion object {
        val PHONE_ONLY_LEGAL_REGIONS = listOf("CN")
    }
}
