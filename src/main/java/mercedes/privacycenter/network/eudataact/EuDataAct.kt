package mercedes.privacycenter.network.eudataact

import mercedes.privacycenter.network.eudataact.model.EuDataActStatus
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface EuDataActApi {
    @GET("eu-data-act/status")
    suspend fun getStatus(): EuDataActStatus

    @PUT("eu-data-act/content/{id}")
    suspend fun updateStatus(@Path("id") contentId: String, @Body body: Map<String, Boolean>)
}

interface EuDataActDownloadApi {
    @Streaming
    @GET("eu-data-act/content/{id}/download")
    suspend fun download(
        @Path("id") contentId: String,
        @Query("type") contentType: String,
        @Query("metadata") includeMetadata: Boolean,
        @Query("termsOfUse") acceptedTermsOfUse: Boolean,
    ): ResponseBody
}

interface EuDataActNetworkSource {
    suspend fun getStatus(): EuDataActStatus
    suspend fun updateStatus(contentId: String, isActive: Boolean)
    suspend fun download(contentId: String, contentType: String, includeMetadata: Boolean, acceptedTermsOfUse: Boolean): ResponseBody
}

class EuDataActNetworkSourceImpl(
    private val api: EuDataActApi,
    private val downloadApi: EuDataActDownloadApi,
) : EuDataActNetworkSource {
    override suspend fun getStatus() = api.getStatus()

    override suspend fun updateStatus(contentId: String, isActive: Boolean) =
        api.updateStatus(contentId, mapOf("active" to isActive))

    override suspend fun download(contentId: String, contentType: String, includeMetadata: Boolean, acceptedTermsOfUse: Boolean) =
        downloadApi.download(contentId, contentType, includeMetadata, acceptedTermsOfUse)
}

class EuDataActRepository(private val source: EuDataActNetworkSource) {
    suspend fun getStatus(): Result<EuDataActStatus> = runCatching { source.getStatus() }

    suspend fun updateStatus(contentId: String, isActive: Boolean): Result<Unit> =
        runCatching { source.updateStatus(contentId, isActive) }

    suspend fun download(contentId: String, contentType: String, includeMetadata: Boolean, acceptedTermsOfUse: Boolean): Result<ResponseBody> =
        runCatching { source.download(contentId, contentType, includeMetadata, acceptedTermsOfUse) }
}

class GetEuDataActStatusUseCase(private val repository: EuDataActRepository) {
    suspend operator fun invoke(): Result<EuDataActStatus> = repository.getStatus()
}

class PostEuDataActUpdateStatusUseCase(private val repository: EuDataActRepository) {
    suspend operator fun invoke(contentId: String, isActive: Boolean): Result<Unit> =
        repository.updateStatus(contentId, isActive)
}

class GetEuDataActDeviceDataUseCase(private val repository: EuDataActRepository) {
    suspend operator fun invoke(
        contentId: String,
        contentType: String,
        includeMetadata: Boolean,
        acceptedTermsOfUse: Boolean,
    ): Result<ResponseBody> = repository.download(contentId, contentType, includeMetadata, acceptedTermsOfUse)
}
