/*
 * Confirms an asset on the server by POSTing the asset intent id to the assets endpoint. It then
 * hands the parsed Asset or the Error to the command's callback, so it works through both
 * execute() and executeOn().
 */
package com.drasazo.android.api.commands

import com.drasazo.android.BaseUri
import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.model.Asset
import com.drasazo.android.model.ConfirmAssetRequest
import com.drasazo.android.utils.HttpClient

class ConfirmAssetCommand(
  private val assetIntentId: String,
  private val httpClient: HttpClient,
  private val baseUri: BaseUri
) : Command<Either<Error, Asset>>() {

  override fun run() {
    val uri = baseUri + "assets"
    val confirmAssetRequest = ConfirmAssetRequest(assetIntentId)
    // No JWT is sent, and the client's Either is rewrapped with the same sides, so each run
    // delivers exactly one Value or Error.
    when (val response =
      httpClient.postOrPutJson<Asset>(
        jwt = null,
        data = confirmAssetRequest,
        uri = uri,
        requestType = HttpClient.Companion.RequestType.POST,
        dataType = Asset::class.java
      )) {
      is Either.Value -> callback(Either.Value(response.right))
      is Either.Error -> callback(Either.Error(response.left))
    }
  }
}
