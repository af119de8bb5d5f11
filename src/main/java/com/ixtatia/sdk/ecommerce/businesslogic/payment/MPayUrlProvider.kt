package com.ixtatia.sdk.ecommerce.businesslogic.payment

import com.drasazo.android.data.model.BaseUri
import kotlinx.coroutines.flow.StateFlow

/**
 * The payment service's base URI for the shop's current stage.
 */
internal interface MPayUrlProvider {
    val baseUri: StateFlow<BaseUri>
}
