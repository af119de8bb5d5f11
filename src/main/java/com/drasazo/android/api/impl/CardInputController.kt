/*
 * Drives card capture in two ways that share one HttpClient per controller. Both verify the init
 * token, build a SessionConfig from its public key and session id, and tokenize the card before
 * opening an asset intent. The suspend createAsset then runs the 3DS flow itself and confirms the
 * asset on transaction success. The internal overload stops after the intent and hands 3DS
 * parameters to its callback.
 */
package com.drasazo.android.api.impl

import android.app.Activity
import android.content.Context
import com.drasazo.android.controllers.cardcapture.StartThreedsParams
import com.drasazo.android.controllers.cardcapture.cardinput.CardInputCallback
import com.drasazo.android.controllers.cardcapture.cardinput.CardInputParams
import com.drasazo.android.controllers.threeds.ThreedsParams
import com.drasazo.android.controllers.threeds.utils.ThreedsFlowUtils
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.model.Card
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.drasazo.android.BaseUri
import com.drasazo.android.Either
import com.drasazo.android.api.commands.ConfirmAssetCommand
import com.drasazo.android.api.commands.CreateAssetIntentCommand
import com.drasazo.android.api.commands.TokenizeCommand
import com.drasazo.android.api.threeds.ThreedsFlow
import com.drasazo.android.model.Asset
import com.drasazo.android.model.CaptureCardParams
import com.drasazo.android.model.SessionConfig
import com.drasazo.android.model.Token
import com.drasazo.android.model.TransactionQueryParam
import com.drasazo.android.utils.HttpClientFactory
import com.drasazo.android.utils.verifyAndGetToken
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Controller for the card input flow: tokenizes the card, creates an asset intent and runs
 * the 3DS flow before confirming the asset.
 */
class CardInputController
internal constructor(
  internal val baseUri: BaseUri
) {

  // Reused by the tokenize, asset-intent and confirm commands below.
  internal val httpClient = HttpClientFactory.createHttpClient()
  // Tokenizing and intent creation run on the calling thread through execute(). Only the 3DS flow
  // is launched elsewhere, so this returns before the 3DS outcome is known, and that result
  // arrives later through the callbacks.
  suspend fun createAsset(
    context: Activity,
    params: CaptureCardParams,
    onSuccessCallback: ((Asset) -> Unit),
    onFailureCallback: ((Any?) -> Unit),
    threedsFlowHooks: ThreedsFlow.ThreedsFlowHooks? = null
  ) {

    //
    // 1. First verify and obtain in the payload or JWT, the data which is required
    // in order to launch the operation...
    //
    val token = Token(params.initToken).verifyAndGetToken()
    val sessionConfig = SessionConfig(publicKey = token.publicKey, sessionId = token.sessionId)
    // The card is tokenized against the URL carried in the token, while baseUri serves the asset
    // intent and the confirmation.
    val cardUri = BaseUri(token.cardTokenUrl)
    val outputCseTokenEither =
      TokenizeCommand(
        sessionConfig,
        params.card,
        this.httpClient,
        cardUri
      ).execute()
    // A failure at either step goes to onFailureCallback and stops the chain, so no later request
    // is made.
    when (outputCseTokenEither) {
      is Either.Error -> {
        onFailureCallback(outputCseTokenEither.left)
      }
      is Either.Value -> {
        val cseToken = outputCseTokenEither.right
        // When params carry no device information, ThreedsFlow.getDeviceInformation(context) is
        // used, and the 3DS params below repeat that fallback.
        when (val result =
          CreateAssetIntentCommand(
            params.initToken,
            cseToken,
            params.assetOptions,
            this.httpClient,
            this.baseUri,
            params.deviceInformation ?: ThreedsFlow.getDeviceInformation(context)
          ).execute()) {
          is Either.Error -> {
            onFailureCallback(result.left)
          }
          is Either.Value -> {

            // GlobalScope ties the 3DS flow to no lifecycle, so it and its callbacks can outlive
            // the calling Activity.
            GlobalScope.launch {
              ThreedsFlow.Builder(
                baseUri,
                context,
                ThreedsFlow.ThreedsFlowParams(
                  transactionQueryParam = TransactionQueryParam(result.right.transactionId),
                  deviceInformation = params.deviceInformation?: ThreedsFlow.getDeviceInformation(context)
                )
              )
                .onFailure { _, _, error ->
                  onFailureCallback(error)
                }.onTransactionSuccess { _, _ ->
                  ConfirmAssetCommand(result.right.assetId, this@CardInputController.httpClient, this@CardInputController.baseUri).execute().also {
                    // The asset is confirmed only after a successful 3DS transaction, and the
                    // result picks which of the two callbacks fires.
                    when (it) {
                      is Either.Error -> onFailureCallback(it.left)
                      is Either.Value -> onSuccessCallback(it.right)
                    }
                  }
              }.apply {
                if (threedsFlowHooks != null) {
                  this.withHooks(threedsFlowHooks)
                }
              }.build().execute()
            }
          }
        }
      }
    }
  }

  /**
   * The native card form's path: the card is tokenized as above and its asset intent is opened
   * through the data layer of [baseUri]; the 3-D Secure check and the confirmation are left to the
   * card capture flow, which gets the check through [CardInputCallback.onSuccess]. Each failed
   * step reports its own error to [CardInputCallback.onFailure].
   */
  internal fun createAsset(
    context: Context,
    scope: CoroutineScope,
    params: CardInputParams,
    callback: CardInputCallback,
    baseUri: com.drasazo.android.data.model.BaseUri,
  ) {
    // Runs on Dispatchers.IO inside the caller's scope, so both callbacks are invoked from that
    // dispatcher rather than the main thread.
    scope.launch(Dispatchers.IO) {
      val token = Token(params.gppToken).verifyAndGetToken()
      val sessionConfig = SessionConfig(publicKey = token.publicKey, sessionId = token.sessionId)
      // Fields map to Card by position, so this order must match Card's constructor.
      val card = with(params.card) { Card(name, number, cvv, expiryMonth, expiryYear) }
      when (val cseToken = TokenizeCommand(sessionConfig, card, httpClient, BaseUri(token.cardTokenUrl)).execute()) {
        is Either.Error -> callback.onFailure(cseToken.left)
        is Either.Value -> {
          // Here device information is always read from the context, and the same value goes into
          // the 3DS parameters.
          val deviceInformation = ThreedsFlowUtils.getDeviceInformation(context)
          // The intent is created through the data-layer repository for the given baseUri, not
          // with CreateAssetIntentCommand.
          val intent = RepositoryFactory(baseUri.uri).assetRepository.createAssetIntent(
            initToken = params.gppToken,
            cseToken = cseToken.right.token,
            locale = params.locale.toLanguageTag(),
            consentGiven = params.consentGiven,
            deviceInformation = deviceInformation,
          )
          // A missing transactionId becomes an empty string rather than a failure.
          when (intent) {
            is Response.Error -> callback.onFailure(intent.payload)
            is Response.Success -> callback.onSuccess(
              StartThreedsParams(
                threedsParams = ThreedsParams(
                  baseUri = baseUri,
                  transactionQueryParam = com.drasazo.android.data.model.TransactionQueryParam(
                    intent.payload.transactionId.orEmpty()
                  ),
                  deviceInformation = deviceInformation,
                  locale = params.locale,
                  token = params.gppToken,
                  serviceId = params.serviceId,
                  merchantId = params.merchantId,
                ),
                assetId = intent.payload.assetId,
              )
            )
          }
        }
      }
    }
  }
}
