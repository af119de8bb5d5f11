/*
 * Has one entry point, fetchAgreements. It returns the stored copy first when asked to, otherwise
 * it loads through the repository and wraps a success with wrapAgreements. Subclasses supply the
 * loading, the stored copy and the wrapping. getAcceptanceUpdates builds an acceptance for each
 * given document, independently of any fetch.
 */
package mercedesbenz.feature.legal.tou

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements

/**
 * Fetches the agreements of one subsystem through its repository (or its stored copy) and wraps
 * them for the legal feature.
 */
abstract class BaseWrappedAgreementService<T : UserAgreement, R : BaseWrappedUserAgreement> : WrappedUserAgreementService<T, R> {

    /**
     * authorize is passed through unchanged; the subclass decides what it means for the request.
     */
    protected abstract suspend fun loadAgreements(
        authorize: Boolean,
        countryCode: String,
        locale: String
    ): AsyncResult<UserAgreements<T>, ResponseError<out RequestError>>

    /**
     * Takes locale before countryCode, the reverse of loadAgreements, so calls must keep this
     * order.
     */
    protected abstract suspend fun cachedAgreements(locale: String, countryCode: String): UserAgreements<T>?

    protected abstract fun wrapAgreements(agreements: UserAgreements<T>): R

    /** The stored copy when [preferCache] and one with documents is stored, else the repository's answer. */
    override suspend fun fetchAgreements(
        locale: String?,
        countryCode: String?,
        preferCache: Boolean,
        authorize: Boolean
    ): AsyncResult<R, ResponseError<out RequestError>> {
        // For example, with preferCache true and a stored copy that has no documents, the call
        // goes on to the repository.
        if (preferCache) {
            getCachedAgreements(locale, countryCode)?.let { return AsyncResult.Success(it) }
        }
        // A null locale or country code becomes an empty string. An error is passed on unchanged,
        // with only the success value wrapped.
        return when (val result = loadAgreements(authorize, countryCode.orEmpty(), locale.orEmpty())) {
            is AsyncResult.Success -> AsyncResult.Success(wrapAgreements(result.value))
            is AsyncResult.Error -> AsyncResult.Error(result.error)
        }
    }

    /**
     * A stored copy with an empty document list counts as no copy at all and gives null.
     */
    override suspend fun getCachedAgreements(locale: String?, countryCode: String?): R? =
        cachedAgreements(locale.orEmpty(), countryCode.orEmpty())
            ?.takeIf { it.agreements.isNotEmpty() }
            ?.let { wrapAgreements(it) }

    /** An acceptance of each given document; null entries are skipped. */
    override fun getAcceptanceUpdates(countryCode: String?, vararg agreements: T?): UserAgreementUpdates =
        UserAgreementUpdates(
            agreements.filterNotNull().map {
                // Consent is always given. A document without a version is sent with an empty
                // version string.
                UserAgreementUpdate(it.documentId, it.documentVersion.orEmpty(), it.documentLocale, consentGiven = true)
            }
        )
}
