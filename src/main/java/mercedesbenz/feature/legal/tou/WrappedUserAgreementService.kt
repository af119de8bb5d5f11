package mercedesbenz.feature.legal.tou

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates

interface WrappedUserAgreementService<T : UserAgreement, R : BaseWrappedUserAgreement> {

    /**
     * preferCache allows a cached result to be returned. authorize selects whether the request is
     * made as the signed-in user.
     */
    suspend fun fetchAgreements(locale: String?, countryCode: String?, preferCache: Boolean, authorize: Boolean): AsyncResult<R, ResponseError<out RequestError>>

    /**
     * Returns null when nothing is cached for this locale and country.
     */
    suspend fun getCachedAgreements(locale: String?, countryCode: String?): R?

    /**
     * Returns acceptance updates for agreements.
     * @param countryCode Country where agreements should be accepted
     * @param agreements vararg for a specific agreement from [R] (from specific repositories)
     * @return [UserAgreementUpdates] relating to the function parameter
     */
    fun getAcceptanceUpdates(countryCode: String?, vararg agreements: T?): UserAgreementUpdates
}
