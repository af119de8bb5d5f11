package mercedesbenz.feature.common.subscriptioncancellation.interactor

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/**
 * The link of the web page on which the user cancels the subscriptions.
 */
interface SubscriptionCancellationInteractor {

    suspend fun hasSubscriptionCancellationLink(): AsyncResult<Boolean, ResponseError<out RequestError>>

    suspend fun getSubscriptionCancellationLink(): AsyncResult<String, ResponseError<out RequestError>>
}
