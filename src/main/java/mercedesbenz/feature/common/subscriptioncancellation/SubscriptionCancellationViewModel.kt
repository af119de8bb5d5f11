/*
 * Lets a screen offer a subscription cancellation link. On creation, it asks the interactor
 * whether a link exists and publishes the answer as observable state. On click, it fetches the
 * link and emits either the link or an error as one-shot events, and a confirm click only forwards
 * an event.
 */
package mercedesbenz.feature.common.subscriptioncancellation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

import kotlinx.coroutines.launch

import mercedesbenz.feature.common.subscriptioncancellation.interactor.SubscriptionCancellationInteractor

class SubscriptionCancellationViewModel(
    private val subscriptionCancellationInteractor: SubscriptionCancellationInteractor
) : ViewModel() {

    val openSubscriptionCancellationLink = MutableLiveEvent<String>()
    val subscriptionCancellationLinkLoadingError = MutableLiveEvent<Unit>()
    val onConfirmAction = MutableLiveEvent<Unit>()

    val hasSubscriptionCancellationLink = MutableLiveData(false)

    init {
        viewModelScope.launch {
            // Only an explicit true enables the flag; a null from getOrNull posts false, so a
            // failed check looks the same as no link.
            hasSubscriptionCancellationLink.postValue(
                subscriptionCancellationInteractor.hasSubscriptionCancellationLink().getOrNull() == true)
        }
    }

    fun onCancelSubscriptionsLinkClick() {
        viewModelScope.launch {
            // The interactor is called again on every click, because the link is not stored here.
            subscriptionCancellationInteractor.getSubscriptionCancellationLink()
                .onSuccess {
                    openSubscriptionCancellationLink.sendEvent(it)
                }
                .onFailure {
                    MBLoggerKit.e(
                        "${this::class.simpleName}: " +
                                "Unable to load subscription cancellation link.")
                    // The error event carries no detail, so the log line above is the only record
                    // of the failure.
                    subscriptionCancellationLinkLoadingError.sendEvent(Unit)
                }
        }
    }

    fun onConfirmActionClick() {
        onConfirmAction.sendEvent(Unit)
    }
}
