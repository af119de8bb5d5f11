/*
 * Sends an EQ optimized route request synchronously through the Retrofit service held by
 * RangeAssistClient and maps the body into a RouteResponse with ResponseMapper. Each rejected
 * response becomes a NetworkErrorException: a non-2xx status, a missing body, empty extensions, or
 * no routes. An IOException thrown by execute() is not caught and reaches the caller.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking

import android.accounts.NetworkErrorException

import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.ResponseMapper
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.request.EqOptimizedRouteRequest
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.response.RangeAssistResponse
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.retrofit.RangeAssistClient
import com.ixtatia.ris.enterprise.mymap.eqroute.model.RouteResponse

class RangeAssistRepository(
    private val client: RangeAssistClient
) {
    fun getEqOptimizedRoute(eqOptimizedRouteRequest: EqOptimizedRouteRequest): RouteResponse {
        val responseData =
            client.rangeAssistClient.getEqOptimizedRoute(eqOptimizedRouteRequest)
                .execute()
        // The body is checked before mapping, so ResponseMapper only sees responses with
        // extensions and at least one route.
        if (responseData.isSuccessful && !isResponseInvalid(responseData.body())) {
            return responseData.body()?.let { ResponseMapper().transform(it) } ?: throw NetworkErrorException()
        } else {
            throw NetworkErrorException()
        }
    }

    private fun isResponseInvalid(response: RangeAssistResponse?): Boolean {
        // A null routingResponse counts as invalid, because the safe call makes routes null.
        return response == null ||
                response.extensions.isNullOrEmpty() ||
                response.routingResponse?.routes.isNullOrEmpty()
    }
}
