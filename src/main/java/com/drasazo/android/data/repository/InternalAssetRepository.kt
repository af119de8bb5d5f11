/*
 * Adds the calls the SDK's own card capture flows need to the public asset repository. Each call
 * answers with its model or an MpayError in a Response.
 */
package com.drasazo.android.data.repository

import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetIntent
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.CardCaptureMode
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.data.model.Response

/**
 * The asset calls of the SDK's own card flows, beside the ones integrators call.
 */
internal interface InternalAssetRepository : AssetRepository {

    suspend fun confirmCreditCard(
        intentId: String,
        header: AssetRequestHeader,
    ): Response<Asset.CreditCard, MpayError>

    /**
     * Starts an asset intent from the init token and the cseToken. It also passes the locale,
     * whether the user consented to storing the card, and optional device information.
     */
    suspend fun createAssetIntent(
        initToken: String,
        cseToken: String,
        locale: String,
        consentGiven: Boolean,
        deviceInformation: String?,
    ): Response<AssetIntent, MpayError>

    suspend fun getCardCaptureMode(
        header: AssetRequestHeader,
    ): Response<CardCaptureMode, MpayError>
}
