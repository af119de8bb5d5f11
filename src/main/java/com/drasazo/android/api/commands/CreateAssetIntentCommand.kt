/*
 * Opens an asset intent by POSTing the CSE token, init token and device information to the
 * asset-intents endpoint. It then passes the parsed AssetIntent or the Error to the command's
 * callback.
 */
package com.drasazo.android.api.commands

import com.drasazo.android.AssetOptions
import com.drasazo.android.BaseUri
import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.model.AssetIntent
import com.drasazo.android.model.AssetIntentRequest
import com.drasazo.android.model.output.CseToken
import com.drasazo.android.utils.HttpClient

internal class CreateAssetIntentCommand(
  private val initToken: String,
  private val cseToken: CseToken,
  private val assetOptions: AssetOptions,
  private val httpClient: HttpClient,
  private val baseUri: BaseUri,
  private val deviceInformation: String
) : Command<Either<Error, AssetIntent>>() {

  override fun run() {
    val uri = baseUri + "asset-intents"
    // The locale is fixed to en_US and debit-only capture is off, while consent to store the card
    // follows assetOptions.storeAsset.
    val request =
      AssetIntentRequest(
        cseToken.token, initToken, "en_US", consentGiven = assetOptions.storeAsset,
        captureOnlyDebit = false,
        deviceInformation = deviceInformation
      )
    // No JWT header is sent; the init token travels in the request body instead.
    when (val response =
      httpClient.postOrPutJson<AssetIntent>(
        jwt = null,
        data = request,
        uri = uri,
        requestType = HttpClient.Companion.RequestType.POST,
        dataType = AssetIntent::class.java
      )) {
      is Either.Value -> callback(Either.Value(response.right))
      is Either.Error -> callback(Either.Error(response.left))
    }
  }
}
