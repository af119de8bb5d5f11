/*
 * Submits agreement updates stored as pending to the legal kit's matching repositories, in three
 * groups: custom, Natcon and LDSSO. The three properties read and write these groups straight
 * through PendingAgreementsStorage, so values set here persist until updateAgreements clears them.
 * updateAgreements reads each group and sends only the non-empty ones, in the fixed order custom,
 * Natcon, LDSSO, then clears storage. Each send looks up the user's locale again through
 * UserDataInteractor and logs the outcome instead of returning it.
 */
package com.ixtatia.mbappfamily.login.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.userLocale
import com.ixtatia.mbmobilesdk.utils.extensions.firstDataOrNull
import mercedesbenz.feature.common.app.LdssoParameters
import mercedesbenz.feature.common.preference.PendingAgreementsStorage
import mercedesbenz.feature.common.utils.extensions.re

class PendingAgreementsInteractorImpl(
    private val pendingAgreementsStorage: PendingAgreementsStorage,
    private val userDataInteractor: UserDataInteractor,
    private val legalKit: MBLegalKit,
    private val ldssoParameters: LdssoParameters,
) : PendingAgreementsInteractor {

    /**
     * Backed directly by storage: every get reads and every set writes the persisted value, with
     * no caching in this class.
     */
    override var customUpdates: UserAgreementUpdates
        get() = pendingAgreementsStorage.pendingCustomAgreements.get()
        set(value) = pendingAgreementsStorage.pendingCustomAgreements.set(value)

    override var natconUpdates: UserAgreementUpdates
        get() = pendingAgreementsStorage.pendingNatconAgreements.get()
        set(value) = pendingAgreementsStorage.pendingNatconAgreements.set(value)

    override var ldssoUpdates: UserAgreementUpdates
        get() = pendingAgreementsStorage.pendingLdssoAgreements.get()
        set(value) = pendingAgreementsStorage.pendingLdssoAgreements.set(value)

    override suspend fun updateAgreements() {

        // This early exit skips reading the three groups and skips the clear call when storage
        // reports nothing pending.
        if (!pendingAgreementsStorage.hasPendingAgreements()) return

        val customAgreements = pendingAgreementsStorage.pendingCustomAgreements.get()
        val natconAgreements = pendingAgreementsStorage.pendingNatconAgreements.get()
        val ldssoAgreements = pendingAgreementsStorage.pendingLdssoAgreements.get()

        // A group with an empty updates list is not sent; for example, an empty custom group and a
        // Natcon group with two entries sends only Natcon.
        if (customAgreements.updates.isNotEmpty()) {
            updateCustom(customAgreements)
        }
        if (natconAgreements.updates.isNotEmpty()) {
            updateNatcon(natconAgreements)
        }
        if (ldssoAgreements.updates.isNotEmpty()) {
            updateLdsso(ldssoAgreements)
        }

        // Runs after all sends whatever their outcome, because onFailure only logs, so updates
        // that failed to send are not kept for a later call.
        pendingAgreementsStorage.clearPendingAgreements()
    }

    private suspend fun updateCustom(customUpdates: UserAgreementUpdates) {
        // A missing locale becomes an empty string here and in updateNatcon, whereas updateLdsso
        // passes null through.
        legalKit.customAgreementsRepository().updateCustomAgreements(customUpdates, formattedUserLocale().orEmpty())
            .onSuccess {
                MBLoggerKit.d("Updated custom agreements: ${customUpdates.updates.joinToString { it.documentId }}")
            }
            .onFailure {
                MBLoggerKit.re("Failed to update custom agreements.", it)
            }
    }

    private suspend fun updateNatcon(natconUpdates: UserAgreementUpdates) {
        legalKit.natconAgreementsRepository().updateNatconAgreements(natconUpdates, formattedUserLocale().orEmpty())
            .onSuccess {
                MBLoggerKit.d("Updated Natcon agreements: ${natconUpdates.updates.joinToString { it.documentId }}")
            }
            .onFailure {
                MBLoggerKit.re("Failed to update Natcon agreements.", it)
            }
    }

    private suspend fun updateLdsso(ldssoUpdates: UserAgreementUpdates) {
        val repo = legalKit.ldssoAgreementsRepository()
        // Only LDSSO updates also carry the app and version ids from LdssoParameters.
        val appId = ldssoParameters.appId
        val versionId = ldssoParameters.versionId
        repo.updateLdssoAgreements(ldssoUpdates, appId, versionId, formattedUserLocale())
            .onSuccess {
                MBLoggerKit.d("Updated ImprintGEN agreements: ${ldssoUpdates.updates.joinToString { it.documentId }}")
            }
            .onFailure {
                MBLoggerKit.re("Failed to update ImprintGEN agreements.", it)
            }
    }

    /**
     * The user's locale in the documents' form; null when no user data is available (the update
     * is still sent).
     */
    private suspend fun formattedUserLocale(): String? {
        // Uses only the first data value of the user lookup; when there is no user, the result is
        // null.
        val user = userDataInteractor.getUser().firstDataOrNull()
        val userLocale = user?.userLocale()
        return userLocale?.format()
    }
}
