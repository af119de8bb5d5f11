/*
 * Answers token requests in the Mock environment without any network call, succeeding at once with
 * a fixed response.
 */
package com.ixtatia.payment.berthapaysdk.payment

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.fueling.api.model.InitTokenData
import com.ixtatia.payment.berthapaysdk.fueling.api.model.InitTokenDataAttributes
import com.ixtatia.payment.berthapaysdk.fueling.api.model.InitTokenResponse

internal class MockInitTokenFetcher : InitTokenFetcher {

    /**
     * The access token is ignored and id, type and token are constant literals, so every call
     * returns an equal response.
     */
    override suspend fun fetchToken(accessToken: String): Result<InitTokenResponse> {
        return Result.Success(
            InitTokenResponse(
                InitTokenData(
                    "id", "type",
                    InitTokenDataAttributes("token")
                )
            )
        )
    }

}
