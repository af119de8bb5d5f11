/*
 * Declares typed preference handles for pending agreement updates, last-check timestamps and
 * new-availability flags, plus three operations implementers provide to reset, clear or query
 * them.
 */
package mercedesbenz.feature.common.preference

import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates

interface PendingAgreementsStorage {

    val pendingCustomAgreements: Preference<UserAgreementUpdates>
    val pendingNatconAgreements: Preference<UserAgreementUpdates>
    val pendingNewVersionAgreements: Preference<UserAgreementUpdates>
    val pendingLdssoAgreements: Preference<UserAgreementUpdates>

    /**
     * These timestamps are held as Long values, and the unit and epoch are left to implementers.
     */
    val lastCodoAgreementsCheck: Preference<Long>
    val lastToasAgreementsCheck: Preference<Long>
    val lastLdssoAgreementsCheck: Preference<Long>

    val newToasAgreementsAvailable: Preference<Boolean>
    val newLdssoAgreementsAvailable: Preference<Boolean>

    fun resetPendingAgreementsStorage()

    fun clearPendingAgreements()

    fun hasPendingAgreements(): Boolean
}
