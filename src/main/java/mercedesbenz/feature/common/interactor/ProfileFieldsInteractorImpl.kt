package mercedesbenz.feature.common.interactor

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldsData

/**
 * Implementation of [ProfileFieldsInteractor].
 * Returns cached profile fields from [MBIngressKit] unless a refresh is requested
 * or nothing is cached, otherwise fetches them from [UserDataRepository].
 *
 * @property userDataRepository user data repository
 */
internal class ProfileFieldsInteractorImpl(
    private val userDataRepository: UserDataRepository
) : ProfileFieldsInteractor {
    /**
     * This always goes to the repository and never reads the cache.
     */
    private suspend fun fetchFieldsFromRemote(
        countryCode: String,
        locale: String
    ) = userDataRepository.fetchProfileFieldsAwait(countryCode, locale)

    override suspend fun loadFields(
        countryCode: String,
        locale: String,
        refresh: Boolean
    ): AsyncResult<ProfileFieldsData, ResponseError<RequestError>> {
        // A refresh skips the cache lookup entirely, so every refresh costs a remote call.
        return if (refresh)
            fetchFieldsFromRemote(countryCode, locale)
        else {
            // The cache is looked up by both country code and locale. A null result means a miss
            // and falls through to the remote fetch. Any other value is returned as a success
            // without contacting the repository.
            val cached = MBIngressKit.cachedProfileFields(countryCode, locale)
            if (cached != null)
                AsyncResult.Success(cached)
            else
                fetchFieldsFromRemote(countryCode, locale)
        }
    }
}
