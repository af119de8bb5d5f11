/*
 * Drives the splash screen by fetching the force-update result and turning it into LiveData state
 * and one-shot events that the screen observes. init fetches once right away and registers a
 * foreground listener that fetches again on each callback, and onCleared unregisters that same
 * stored listener. loading starts true and every result branch sets it to false, whether startup
 * continues, a store URL is sent for a forced update, or the offline warning is shown.
 */
package com.ixtatia.mbappfamily.splash

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.foreground.ForegroundListener
import com.ixtatia.mbappfamily.splash.interactor.SplashInteractor
import com.ixtatia.mbmobilesdk.interactor.forceupdate.ForceUpdateInteractor
import com.ixtatia.mbmobilesdk.interactor.forceupdate.model.ForceUpdateResult
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch
import mercedesbenz.feature.misc.MBFeatureMisc

internal class SplashViewModel(
    private val splashInteractor: SplashInteractor,
    internal val forceUpdateInteractor: ForceUpdateInteractor
) : ViewModel() {

    val continueAppStartEvent = MutableLiveUnitEvent()
    val showForceUpdateEvent = MutableLiveEvent<String>()
    /**
     * It is only ever set to true here, and nothing in this class clears it.
     */
    val showOfflineWarningEvent = MutableLiveData<Boolean>(false)
    val showFossEvent = MutableLiveUnitEvent()
    val loading = MutableLiveData<Boolean>(true)

    /**
     * Each callback launches a new fetch in viewModelScope, so fetches still running are cancelled
     * once the ViewModel is cleared.
     */
    private val forceUpdateObserver: ForegroundListener = ForegroundListener {
        viewModelScope.launch {
            onForceUpdateResultReceived(forceUpdateInteractor.fetchForceUpdate())
        }
    }

    fun init() {
        runConnectivityCheck()
        registerForceUpdateObserver()
    }

    override fun onCleared() {
        MBAppFamily.foregroundObservable().unregisterForegroundListener(forceUpdateObserver)
        super.onCleared()
    }

    fun scanIntentForUniversalDeepLink(intent: Intent) {
        MBFeatureMisc.universalDeepLinkScanner().scanIntentForUniversalDeepLink(intent)
    }

    private fun registerForceUpdateObserver() {
        MBAppFamily.foregroundObservable().registerForegroundListener(forceUpdateObserver)
    }

    private fun onForceUpdateResultReceived(forceUpdateResult: ForceUpdateResult) {
        // Both inform variants continue like None, so only ForceUpdate blocks startup.
        when (forceUpdateResult) {
            ForceUpdateResult.None,
            is ForceUpdateResult.UpdateInformOnce,
            is ForceUpdateResult.UpdateInformAlways -> {
                onContinue()
            }
            is ForceUpdateResult.ForceUpdate -> {
                loading.value = false
                showForceUpdateEvent.sendEvent(forceUpdateResult.storeUrl)
            }
            ForceUpdateResult.OfflineError -> {
                onForceUpdateNetworkError()
            }
        }
    }

    private fun onContinue() {
        loading.value = false
        continueAppStartEvent.sendEvent()
    }

    private fun onForceUpdateNetworkError() {
        loading.value = false
        // When offline, a user with no earlier login sees the warning, while a user who has logged
        // in before continues offline.
        if (!splashInteractor.checkUserHasBeenLoggedIn()) {
            showOfflineWarningEvent.value = true
        } else {
            continueAppStartEvent.sendEvent()
        }
    }

    /**
     * Each call starts its own fetch, so overlapping calls each deliver a result that is handled
     * in turn.
     */
    fun runConnectivityCheck() {
        viewModelScope.launch {
            val forceUpdateResult: ForceUpdateResult = forceUpdateInteractor.fetchForceUpdate()
            onForceUpdateResultReceived(forceUpdateResult)
        }
    }

    fun onFossClicked() {
        showFossEvent.sendEvent()
    }

    /**
     * The value is read from the interactor on every call and is not cached.
     */
    internal fun requiresAgreements(): Boolean {
        return splashInteractor.shouldShowRequiredAgreements()
    }

}
