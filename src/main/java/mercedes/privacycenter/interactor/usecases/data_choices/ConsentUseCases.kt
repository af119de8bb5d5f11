package mercedes.privacycenter.interactor.usecases.data_choices

import mercedes.privacycenter.entities.datachoices.DataChoicesRequestParams
import mercedes.privacycenter.entities.datachoices.Datachoice
import mercedes.privacycenter.entities.datachoices.DatachoiceCategory
import mercedes.privacycenter.entities.datachoices.Dependency
import mercedes.privacycenter.entities.errors.KnownError
import mercedes.privacycenter.interactor.repositories.DataChoicesRepository
import mercedes.privacycenter.interactor.repositories.IngressRepository

private suspend fun IngressRepository.requestParams(): DataChoicesRequestParams? =
    getConsentConfiguration()?.let { DataChoicesRequestParams(it) }

private fun noIngress(): Nothing = throw KnownError.IngressError("Ingress configuration is required for updating consents")

/** Gives a consent, for the given legal entities. */
class ActivateConsentUseCase(
    private val dataChoicesRepository: DataChoicesRepository,
    private val ingressRepository: IngressRepository,
) {
    suspend operator fun invoke(consentId: String, dependencies: List<Dependency>): Result<Unit> = runCatching {
        dataChoicesRepository.setConsent(ingressRepository.requestParams() ?: noIngress(), consentId, true, dependencies).getOrThrow()
    }
}

/** Withdraws a consent, for the given legal entities. */
class DeactivateConsentUseCase(
    private val dataChoicesRepository: DataChoicesRepository,
    private val ingressRepository: IngressRepository,
) {
    suspend operator fun invoke(consentId: String, dependencies: List<Dependency>): Result<Unit> = runCatching {
        dataChoicesRepository.setConsent(ingressRepository.requestParams() ?: noIngress(), consentId, false, dependencies).getOrThrow()
    }
}

/** Saves the consents of a category's data choices at once and gives the category as it is then. */
class UpdateConsentsUseCase(
    private val dataChoicesRepository: DataChoicesRepository,
    private val ingressRepository: IngressRepository,
) {
    suspend operator fun invoke(categoryName: String, datachoices: List<Datachoice>): Result<DatachoiceCategory> = runCatching {
        dataChoicesRepository.update(ingressRepository.requestParams() ?: noIngress(), categoryName, datachoices).getOrThrow()
    }
}
