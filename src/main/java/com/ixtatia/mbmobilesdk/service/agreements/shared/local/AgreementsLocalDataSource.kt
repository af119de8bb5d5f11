package com.ixtatia.mbmobilesdk.service.agreements.shared.local

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements

/**
 * The stored documents of each subsystem.
 */
interface AgreementsLocalDataSource {
    /** Stores [agreements] with their content; returns them with the paths of the stored files. */
    suspend fun <T : UserAgreement> save(agreements: UserAgreements<T>, type: Class<T>): UserAgreements<T>

    /** The stored documents of [type] for [locale] and [countryCode]; null when none are stored. */
    suspend fun <T : UserAgreement> read(locale: String, countryCode: String?, type: Class<T>): UserAgreements<T>?

    /** Stores the acceptances the user gave. */
    suspend fun <T : UserAgreement> update(updates: UserAgreementUpdates?, type: Class<T>)

    suspend fun deleteAll()
}
