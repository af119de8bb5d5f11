package mercedes.privacycenter.interactor.usecases

import mercedes.privacycenter.entities.config.UserData
import mercedes.privacycenter.entities.errors.KnownError
import mercedes.privacycenter.interactor.repositories.IngressRepository

/** The user data that the privacy center's requests are made with. */
class GetUserConfigurationUseCase(private val ingressRepository: IngressRepository) {
    suspend operator fun invoke(): Result<UserData> = ingressRepository.getConsentConfiguration()
        ?.let { Result.success(it) }
        ?: Result.failure(KnownError.IngressError("Ingress configuration is required"))
}
