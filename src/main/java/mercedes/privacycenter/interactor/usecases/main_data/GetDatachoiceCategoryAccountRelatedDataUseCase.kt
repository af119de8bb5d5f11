/*
 * Loads the account-related category of data choices for the current consent configuration and
 * returns the outcome as a Result instead of throwing. The ingress configuration is read first
 * because the request parameters are built from it. The repository is then queried, and the answer
 * is checked by the inherited isInvalidResponse and repackaged.
 */
package mercedes.privacycenter.interactor.usecases.main_data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.common_data.CategoryType
import mercedes.privacycenter.entities.datachoices.DataChoicesRequestParams
import mercedes.privacycenter.entities.datachoices.DatachoiceCategories
import mercedes.privacycenter.entities.errors.KnownError
import mercedes.privacycenter.interactor.repositories.DataChoicesRepository
import mercedes.privacycenter.interactor.repositories.IngressRepository
import mercedes.privacycenter.network.AbstractUseCase

class GetDatachoiceCategoryAccountRelatedDataUseCase(
    private val ingressRepository: IngressRepository,
    private val dataChoicesRepository: DataChoicesRepository,
) : AbstractUseCase() {
    suspend operator fun invoke(): Result<NetworkData<DatachoiceCategories>> {
        return try {
            // A null configuration stops the method before any request is made; the IngressError
            // thrown here is caught below and returned as a failure.
            val ingressConfiguration = ingressRepository.getConsentConfiguration()
                ?: throw KnownError.IngressError("Ingress configuration is required for retrieving categories data")
            // The repository call runs on the IO dispatcher and this method suspends until it
            // finishes. getOrThrow turns a failed repository Result into an exception for the
            // catch.
            val response = CoroutineScope(Dispatchers.IO).async {
                dataChoicesRepository.get(
                    DataChoicesRequestParams(ingressConfiguration),
                    arrayOf(CategoryType.ACCOUNT_RELATED.value)
                )
            }.await()
                .getOrThrow()

            val dataChoices = if (isInvalidResponse(response)) {
                throw KnownError.NoDataError("There is no required data to map categories data")
            } else {
                response
            }
            Result.success(
                NetworkData(
                    networkData = dataChoices.networkData,
                    networkError = dataChoices.networkError
                )
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
