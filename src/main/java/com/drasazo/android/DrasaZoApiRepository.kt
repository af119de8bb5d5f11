package com.drasazo.android

import android.net.Uri
import com.drasazo.android.model.Asset
import com.drasazo.android.model.AssetsList
import com.drasazo.android.model.Token
import com.drasazo.android.utils.HttpClient
import com.drasazo.android.utils.DrasaZoLog
import com.drasazo.android.utils.printLogs

/** Repository to access the Mercedes Pay Backend APIs.
 *  NOTE: For the most convenient usage prefer to use [DrasaZo.assetsListController] instead of the
 *  API methods in this class.
 */
class DrasaZoApiRepository(
    private val httpClient: HttpClient,
    private val baseUri: BaseUri,
    private val initToken: Token
) {
    companion object {
        const val LOG_TAG = "DrasaZoApiRepo"

        /**
         * All asset URLs start from the base URI plus an "assets" segment; appendPath encodes each
         * segment, so an id adds exactly one path level.
         */
        private fun baseAssetsUriBuilder(baseUri: BaseUri) =
            Uri.parse(baseUri.uri)
                .buildUpon()
                .appendPath("assets")
    }

    /** Get the assets (payment methods) of the current user.
     * The `id` of the return items maps to `card_id` to be used with the endpoints of the payment api.
     * If the response contains a default asset, it is appended to the result with `isDefault` set to true.
     * @return List of assets or an [Error] if the request failed.
     */
    suspend fun getAssets(): Either<Error, List<Asset>> {
        // For example, a base of …/api gives …/api/assets.
        val url = baseAssetsUriBuilder(baseUri).build().toString()
        return when (val response = httpClient.getJson(
            url,
            HttpClient.createAuthHeader(initToken.value),
            AssetsList::class.java
        )) {
            is Either.Value -> {
                DrasaZoLog.d(LOG_TAG, "Got assets list: ${response.right.assets}")
                // We want the value of defaultAsset as an asset with isDefault set to true,
                // not as a separate field of the whole list
                val responseAssets = response.right.assets
                // A copy is made so the default asset can be appended without changing the
                // response list.
                val assets = ArrayList<Asset>(responseAssets)
                // The default asset is appended last, only when it has an id. Its id is not
                // checked against the list, so an asset already listed appears twice.
                response.right.defaultAsset?.let { defaultAsset ->
                    defaultAsset.id?.let { id ->
                        assets.add(
                            Asset(
                                id = id,
                                isDefault = true,
                                consentGiven = defaultAsset.consentGiven,
                                createdAt = defaultAsset.createdAt,
                                data = defaultAsset.data,
                                invalid = defaultAsset.invalid,
                                recurring = defaultAsset.recurring,
                                type = defaultAsset.type
                            )
                        )
                    }
                }
                Either.Value(assets)
            }
            is Either.Error -> {
                // Errors are logged here and then passed on unchanged to the caller.
                response.left.printLogs(LOG_TAG, "getAssets()")
                Either.Error(response.left)
            }
        }
    }

    /** Set the default asset.
     * This asset is used to pre-select the payment method in the UI.
     * @param assetId ID similar to the `id` returned by [getAssets]
     * @return The updated asset or an [Error] if the request failed.
     */
    suspend fun setDefaultAsset(assetId: String): Either<Error, Asset> {
        // For example, assetId 42 gives …/assets/42/default.
        val url = baseAssetsUriBuilder(baseUri)
            .appendPath(assetId)
            .appendPath("default")
            .build()
            .toString()
        // Sent as a PUT; a successful response is parsed into the updated Asset.
        return when (val response =
            httpClient.httpRequest(
                null,
                HttpClient.createAuthHeader(initToken.value),
                null,
                url,
                HttpClient.Companion.RequestType.PUT,
                Asset::class.java
            )) {
            is Either.Value -> {
                DrasaZoLog.d(LOG_TAG, "New default asset was set: ${response.right}")
                Either.Value(response.right)
            }
            is Either.Error -> {
                response.left.printLogs(LOG_TAG, "setDefaultAsset()")
                Either.Error(response.left)
            }
        }
    }

    /** Delete an asset.
     * @param assetId Asset to delete
     * @return The response of the delete request or an [Error] if the request failed.
     */
    suspend fun deleteAsset(assetId: String): Either<Error, String> {
        // For example, assetId 42 gives …/assets/42, sent as a DELETE; a successful response is
        // read as a String.
        val url = baseAssetsUriBuilder(baseUri)
            .appendPath(assetId)
            .build()
            .toString()
        return when (val response = httpClient.httpRequest(
            null,
            HttpClient.createAuthHeader(initToken.value),
            null,
            url,
            HttpClient.Companion.RequestType.DELETE,
            String::class.java
        )) {
            is Either.Value -> {
                DrasaZoLog.d(LOG_TAG, "Asset deleted $assetId")
                Either.Value(response.right)
            }
            is Either.Error -> {
                response.left.printLogs(LOG_TAG, "deleteAsset()")
                Either.Error(response.left)
            }
        }
    }
}
