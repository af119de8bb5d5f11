/*
 * Retrieves the vehicle-related category of data choices for the current consent configuration and
 * returns it inside a Result. The flow matches the other two use cases: read the ingress
 * configuration, request the category on the IO dispatcher, reject invalid responses and rebuild
 * the NetworkData.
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

class GetDatachoiceCategoryVehicleRelatedDataUseCase(
    private val ingressRepository: IngressRepository,
    private val dataChoicesRepository: DataChoicesRepository,
) : AbstractUseCase() {
    suspend operator fun invoke(): Result<NetworkData<DatachoiceCategories>> {
        return try {
            // Without an ingress configuration no request can be built, so the method fails early
            // with an IngressError.
            val ingressConfiguration = ingressRepository.getConsentConfiguration()
                ?: throw KnownError.IngressError("Ingress configuration is required for retrieving categories data")
            // await suspends the caller until the IO work finishes. getOrThrow rethrows a failed
            // repository Result so the catch turns it into a failure.
            val response = CoroutineScope(Dispatchers.IO).async {
                dataChoicesRepository.get(
                    DataChoicesRequestParams(ingressConfiguration),
                    arrayOf(CategoryType.VEHICLE_RELATED.value)
                )
            }.await()
                .getOrThrow()

            val dataChoices = if (isInvalidResponse(response)) {
                throw KnownError.NoDataError("There is not required data to map categories data")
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
            // Every exception ends up as Result.failure rather than reaching the caller, whether
            // it is a KnownError thrown here or one from the repository.
            Result.failure(e)
        }
    }
}
