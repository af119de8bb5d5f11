package com.ixtatia.mbappfamily.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import net.openid.appauth.AuthorizationResponse

/**
 * Creates the [FinishWebLoginViewModel] that exchanges the web sign-in's [authorizationResponse] through the ingress
 * kit's OAuth interactor.
 */
internal class FinishWebLoginViewModelFactory(
    private val authorizationResponse: AuthorizationResponse?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FinishWebLoginViewModel(authorizationResponse, MBIngressKit.oAuth2Interactor()) as T
}
