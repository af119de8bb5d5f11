package mercedes.privacycenter.interactor.usecases.main_data

import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.common_data.CommonData
import mercedes.privacycenter.entities.datachoices.DataChoicesRequestParams
import mercedes.privacycenter.entities.errors.KnownError
import mercedes.privacycenter.interactor.repositories.CommonDataRepository
import mercedes.privacycenter.interactor.repositories.IngressRepository

/** The texts and category structure of the privacy center in the user's country and language. */
class GetCommonDataUseCase(
    private val ingressRepository: IngressRepository,
    private val commonDataRepository: CommonDataRepository,
) {
    suspend operator fun invoke(): Result<NetworkData<CommonData>> {
        val userData = ingressRepository.getConsentConfiguration()
            ?: return Result.failure(KnownError.IngressError("Ingress configuration is required for retrieving common data"))
        return commonDataRepository.getCommonData(DataChoicesRequestParams(userData))
    }
}
