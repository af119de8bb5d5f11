/*
 * Lists the states the SEPA mandate creation route can reach: the starting state, a failure
 * carrying an MpayError, or success with the created mandate.
 */
package com.drasazo.android.controllers.sepa.router

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError

internal sealed interface CreateSepaMandateRouteState {
  data object Init : CreateSepaMandateRouteState

  data class Error(val payload: MpayError) : CreateSepaMandateRouteState

  data class Created(val sepaMandate: Asset.SepaMandate) : CreateSepaMandateRouteState
}
