/*
 * Maps backend JSON strings to Either results: parseAsset parses an Asset and converts it into an
 * AssetModel value, while parseError parses an ErrorWrapper and always returns an Either.Error,
 * either a BackendError holding the converted error DTO or a GenericError wrapping
 * NullPointerException when any step yields null.
 */
package com.drasazo.android.api.mapper

import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.model.Asset
import com.drasazo.android.model.ErrorDtoWrapper
import com.drasazo.android.model.ErrorWrapper
import com.drasazo.android.model.output.AssetModel
import com.drasazo.android.utils.JsonParser
import com.drasazo.android.utils.convertToFrontendModel

internal object ModelMapper {
    fun parseAsset(assetJson: String): Either<Error, AssetModel> = JsonParser.parse(assetJson, Asset::class.java)
        ?.convertToFrontendModel()
        .let {
            when (it) {
                null -> Either.Error(Error.RuntimeError.GenericError(NullPointerException()))
                else -> Either.Value(it)
            }
        }

    fun parseError(errorJson: String): Either<Error, AssetModel> =
        JsonParser.parse(errorJson, ErrorWrapper::class.java)
            .let { wrapper -> wrapper to wrapper?.errorDto }
            .let {
                // A wrapper that parses but has a null errorDto still ends as GenericError.
                when (it.first != null && it.second != null) {
                    // This cast cannot meet null, since the check above rules that out.
                    true -> (it.second as ErrorDtoWrapper).convertToFrontendModel()
                    false -> null
                }
            }
            .let {
                when (it) {
                    null -> Either.Error(Error.RuntimeError.GenericError(NullPointerException()))
                    else -> Either.Error(Error.BackendError(it))
                }
            }
}
