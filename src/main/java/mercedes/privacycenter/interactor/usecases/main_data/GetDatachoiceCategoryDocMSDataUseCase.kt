/*
 * Fetches the DocMS category of data choices for the current consent configuration and returns the
 * outcome as a Result. The steps are the same as in the account-related use case: build parameters
 * from the ingress configuration, query the repository, reject invalid responses and repackage the
 * rest.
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

class GetDatachoiceCategoryDocMSDataUseCase(
    private val ingressRepository: IngressRepository,
    private val dataChoicesRepository: DataChoicesRepository,
) : AbstractUseCase() {
    suspend operator fun invoke(): Result<NetworkData<DatachoiceCategories>> {
        return try {
            val ingressConfiguration = ingressRepository.getConsentConfiguration()
                ?: throw KnownError.IngressError("Ingress configuration is required for retrieving categories data")
            val response = CoroutineScope(Dispatchers.IO).async {
                // Only the DocMS category value is passed, so the response covers just that
                // category.
                dataChoicesRepository.get(
                    DataChoicesRequestParams(ingressConfiguration),
                    arrayOf(CategoryType.DOCMS.value)
                )
            }.await()
                .getOrThrow()

            // A response rejected by isInvalidResponse becomes a NoDataError, which the catch
            // returns as a failure like any other exception.
            val dataChoices = if (isInvalidResponse(response)) {
                throw KnownError.NoDataError("There is no required data to map categories data")
            } else {
                response
            }
            // Both networkData and networkError are carried into a new NetworkData, so a response
            // that holds an error next to its data still counts as success.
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
