/*
 * Exchanges the authorization response from a finished web login for an access token as soon as
 * the view model is created. The outcome is reported through one of two one-shot events. A null
 * response starts no work, so neither event ever fires.
 */
package com.ixtatia.mbappfamily.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.interactor.login.OAuth2Interactor
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.registration.model.LoginUser
import net.openid.appauth.AuthorizationResponse

internal class FinishWebLoginViewModel(
    authorizationResponse: AuthorizationResponse?,
    private val oAuth2Interactor: OAuth2Interactor
) : ViewModel() {

    /**
     * Sent with a new, empty LoginUser when the token exchange returns true.
     */
    val oAuthFlowFinished: MutableLiveEvent<LoginUser> = MutableLiveEvent()
    val oAuthFlowFailed: MutableLiveUnitEvent = MutableLiveUnitEvent()

    init {
        authorizationResponse?.let {
            // viewModelScope cancels the exchange if the view model is cleared before it
            // completes, and then no event is sent.
            viewModelScope.launch {
                val registrationResponse = oAuth2Interactor.exchangeAuthTokenForAccessToken(
                    authResponse = authorizationResponse
                )
                // The interactor's result is used as a success flag, and false sends
                // oAuthFlowFailed instead.
                if (registrationResponse) {
                    oAuthFlowFinished.sendEvent(LoginUser())
                } else {
                    oAuthFlowFailed.sendEvent()
                }
            }
        }
    }
}
