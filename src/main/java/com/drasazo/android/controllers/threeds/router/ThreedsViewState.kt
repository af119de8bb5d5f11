package com.drasazo.android.controllers.threeds.router

import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.ThreedsFlowHooks
import com.drasazo.android.data.model.TransactionQueryParam

/** How a 3-D Secure check ended: authorized, cancelled, or with an error. */
internal data class ThreedsViewState(
    val transactionQueryParam: TransactionQueryParam? = null,
    val isAuthorized: Boolean = false,
    val isCancelled: Boolean = false,
    val error: MpayError? = null,
    /** The integrator's hooks for the challenge screen, handed on by the router. */
    val threedsFlowHooks: ThreedsFlowHooks? = null,
)
