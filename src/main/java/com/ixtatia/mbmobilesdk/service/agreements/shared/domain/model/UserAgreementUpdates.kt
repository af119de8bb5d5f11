package com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model

/**
 * The acceptances and rejections the user gave.
 */
data class UserAgreementUpdates(
    val updates: List<UserAgreementUpdate>,
    /** The country of the user's data that the updates were read for (the app family keeps pending updates with it). */
    val userDataCountry: String = ""
) {
    constructor(userDataCountry: String, updates: List<UserAgreementUpdate>) : this(updates, userDataCountry)
}
