package com.drasazo.android.controllers.unifiedtransaction.router

import com.drasazo.android.data.model.MpayError

/** Where a unified transaction goes: the flow its payment method needs, or the error that ended it. */
internal data class UnifiedTransactionViewState(
    val route: NavigationRoute = NavigationRoute.Init,
) {
    val navigationRoute: NavigationRoute get() = route

    sealed interface NavigationRoute {
        data object Init : NavigationRoute
        data object ThreeDS : NavigationRoute
        data object PayPal : NavigationRoute
        data object HPP : NavigationRoute
        data class Error(val mPayError: MpayError) : NavigationRoute {
            val error: MpayError get() = mPayError
        }
    }
}
