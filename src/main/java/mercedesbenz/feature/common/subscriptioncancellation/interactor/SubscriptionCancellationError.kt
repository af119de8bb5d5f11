package mercedesbenz.feature.common.subscriptioncancellation.interactor

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/**
 * Why no subscription cancellation link can be given: no user is known, or the user's
 * configuration has no link.
 */
sealed class SubscriptionCancellationError : RequestError {
    class UserDataMissingError : SubscriptionCancellationError()
    class MissingCancellationLinkError : SubscriptionCancellationError()
}
