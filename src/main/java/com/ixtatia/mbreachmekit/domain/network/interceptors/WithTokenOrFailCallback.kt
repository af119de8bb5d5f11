package com.ixtatia.mbreachmekit.domain.network.interceptors

import com.ixtatia.mbreachmekit.domain.api.TokenProviderCallback

/**
 * WithTokenOrFailCallback
 * Wrapper for ApiTokenProviderCallback to allow passing different on*Callback lambdas to
 * withTokenOrFail() multiple times without having to implement the callback interface fully.
 *
 * @property onTokenCallback
 * @property onErrorCallback
 */
internal class WithTokenOrFailCallback(
    private val onTokenCallback: ((String) -> Unit)? = null,
    private val onErrorCallback: ((Throwable?) -> Unit)? = null
) : TokenProviderCallback {
    /**
     * Either callback may be left null; the matching event is then ignored.
     */
    override fun onTokenReceived(token: String) {
        onTokenCallback?.invoke(token)
    }

    override fun onRequestFailed(error: Throwable?) {
        onErrorCallback?.invoke(error)
    }
}
