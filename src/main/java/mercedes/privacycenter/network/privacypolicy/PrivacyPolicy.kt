package mercedes.privacycenter.network.privacypolicy

import mercedes.privacycenter.entities.errors.KnownError
import mercedes.privacycenter.entities.privacypolicy.PrivacyPolicyTeaser
import mercedes.privacycenter.interactor.repositories.IngressRepository
import retrofit2.http.GET
import retrofit2.http.Query

interface PrivacyPolicyApi {
    @GET("privacy-policies")
    suspend fun getPrivacyPolicies(
        @Query("country") country: String?,
        @Query("language") language: String?,
    ): List<PrivacyPolicyTeaser>
}

interface PrivacyPolicyNetworkSource {
    suspend fun getPrivacyPolicies(country: String?, language: String?): List<PrivacyPolicyTeaser>
}

class PrivacyPolicyNetworkSourceImpl(private val api: PrivacyPolicyApi) : PrivacyPolicyNetworkSource {
    override suspend fun getPrivacyPolicies(country: String?, language: String?) = api.getPrivacyPolicies(country, language)
}

class PrivacyPolicyRepository(private val source: PrivacyPolicyNetworkSource) {
    suspend fun getPrivacyPolicies(country: String?, language: String?): Result<List<PrivacyPolicyTeaser>> =
        runCatching { source.getPrivacyPolicies(country, language) }
}

/** The documents of the terms of use page, in the user's country and language. */
class GetPrivacyPolicyUseCase(
    private val repository: PrivacyPolicyRepository,
    private val ingressRepository: IngressRepository,
) {
    suspend operator fun invoke(): Result<List<PrivacyPolicyTeaser>> {
        val user = ingressRepository.getConsentConfiguration()
            ?: return Result.failure(KnownError.IngressError("User data is required for the terms of use"))
        return repository.getPrivacyPolicies(user.countryCode, user.languageCode)
    }
}
