/*
 * Looks up the current user's config, fetched for the user's language code, to learn whether it
 * holds a subscription-cancellation URL, and returns either a yes/no answer or the URL itself.
 * Both methods run on Dispatchers.Default, read the user from UserProvider and fail with
 * UserDataMissingError when there is no user. Otherwise they fetch the config and turn its
 * cancelSubscriptionUrl into the result. The methods share no state and need no call order.
 */
package mercedesbenz.feature.common.subscriptioncancellation.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapSuccessResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mercedesbenz.feature.common.logic.UserProvider

class SubscriptionCancellationInteractorImpl(
    private val userProvider: UserProvider,
    private val userConfigRepository: UserConfigRepository
) : SubscriptionCancellationInteractor {

    /**
     * A missing link is not an error here: a null or blank URL yields Success(false), so only a
     * missing user, a failed fetch or a null mapped result give an Error.
     */
    override suspend fun hasSubscriptionCancellationLink(): AsyncResult<Boolean, ResponseError<out RequestError>> {
        return withContext(Dispatchers.Default) {
            val user = userProvider.getUser()

            if (user == null) {
                AsyncResult.Error(
                    ResponseError.requestError(SubscriptionCancellationError.UserDataMissingError())
                )
            } else {
                // If the mapped chain evaluates to null, the elvis fallback below reports
                // UserDataMissingError rather than returning null.
                userConfigRepository.fetchUserConfig(user.languageCode)
                    .mapSuccessResult { config ->
                        val cancelSubscriptionUrl = config.cancelSubscriptionUrl

                        // isNullOrBlank treats null, "" and whitespace-only values such as "   "
                        // alike, so all three give false.
                        if (cancelSubscriptionUrl.isNullOrBlank()) {
                            AsyncResult.Success(false)
                        } else {
                            AsyncResult.Success(true)
                        }
                    }
                    .mapErrorResult { error -> AsyncResult.Error(error) }
                    ?: AsyncResult.Error(
                        ResponseError.requestError(SubscriptionCancellationError.UserDataMissingError())
                    )
            }
        }
    }

    /**
     * Unlike the check above, a null or blank URL here becomes MissingCancellationLinkError, so
     * callers can tell "no link configured" from "no user data".
     */
    override suspend fun getSubscriptionCancellationLink(): AsyncResult<String, ResponseError<out RequestError>> {
        return withContext(Dispatchers.Default) {
            val user = userProvider.getUser()

            if (user == null) {
                AsyncResult.Error(
                    ResponseError.requestError(SubscriptionCancellationError.UserDataMissingError())
                )
            } else {
                userConfigRepository.fetchUserConfig(user.languageCode)
                    .mapSuccessResult { config ->
                        val cancelSubscriptionUrl = config.cancelSubscriptionUrl

                        if (cancelSubscriptionUrl.isNullOrBlank()) {
                            AsyncResult.Error(
                                ResponseError.requestError(SubscriptionCancellationError.MissingCancellationLinkError())
                            )
                        } else {
                            // The isNullOrBlank check smart-casts the URL to a non-null String,
                            // matching the Success<String> type.
                            AsyncResult.Success(cancelSubscriptionUrl)
                        }
                    }
                    .mapErrorResult { error -> AsyncResult.Error(error) }
                    ?: AsyncResult.Error(
                        ResponseError.requestError(SubscriptionCancellationError.UserDataMissingError())
                    )
            }
        }
    }
}
