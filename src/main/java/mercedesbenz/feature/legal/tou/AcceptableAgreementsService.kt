package mercedesbenz.feature.legal.tou

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements

/**
 * Keeps the agreements of one subsystem as last loaded and the user's choice for each document
 * (by document id) until it is sent: the loaded acceptance is the starting choice.
 */
abstract class AcceptableAgreementsService<T : UserAgreement> {

    private var agreements: List<T> = emptyList()
    private var loadedStates: Map<String, Boolean> = emptyMap()
    private val acceptanceStates = linkedMapOf<String, Boolean>()

    protected abstract suspend fun executeFetch(
        countryCode: String,
        locale: String
    ): AsyncResult<UserAgreements<T>, ResponseError<out RequestError>>

    protected abstract fun T.isMandatory(): Boolean

    protected abstract fun getAgreementUpdate(key: String, accepted: Boolean, document: T?): UserAgreementUpdate

    val rejectedMandatoryAgreements: List<T>
        get() = agreements.filter { it.isMandatory() && acceptanceStates[it.documentId] != true }

    suspend fun loadAgreements(countryCode: String, locale: String) =
        executeFetch(countryCode, locale).onSuccess { loaded ->
            agreements = loaded.agreements
            acceptanceStates.clear()
            agreements.forEach { acceptanceStates[it.documentId] = it.acceptedByUser == AgreementAcceptanceState.ACCEPTED }
            loadedStates = acceptanceStates.toMap()
        }

    /** Sets the choice for each of [ids] that was loaded; returns whether every mandatory one is accepted now. */
    fun changeAcceptanceStates(ids: List<String>, accepted: Boolean): Boolean {
        ids.filter { it in acceptanceStates }.forEach { acceptanceStates[it] = accepted }
        return mandatoryAgreementsAccepted()
    }

    fun agreeToAll() {
        changeAcceptanceStates(acceptanceStates.keys.toList(), true)
    }

    fun disagreeToAll() {
        changeAcceptanceStates(acceptanceStates.keys.toList(), false)
    }

    fun mandatoryAgreementsAccepted() = rejectedMandatoryAgreements.isEmpty()

    fun didAgreementStatesChange() = acceptanceStates != loadedStates

    /** Whether the user has not yet decided on some document (the backend sends no acceptance for it). */
    fun areAgreementsUnseen() = agreements.any {
        it.acceptedByUser == AgreementAcceptanceState.UNKNOWN ||
            it.acceptedByUser == AgreementAcceptanceState.UNSEEN_VIA_RISING_STARS
    }

    fun containsMandatoryAgreement(ids: List<String>) = agreements.any { it.documentId in ids && it.isMandatory() }

    fun agreementForId(id: String): T? = agreements.firstOrNull { it.documentId == id }

    fun getFilePath(id: String): String? = agreementForId(id)?.filePath

    /** The current choice for every loaded document. */
    fun currentAgreementUpdates() = UserAgreementUpdates(
        acceptanceStates.map { (id, accepted) -> getAgreementUpdate(id, accepted, agreementForId(id)) }
    )
}
