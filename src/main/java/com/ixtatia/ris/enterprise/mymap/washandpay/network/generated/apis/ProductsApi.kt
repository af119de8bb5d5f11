package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.apis

import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiMarkRedeemedRequest
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models.ApiProduct
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import java.math.BigDecimal

/**
 * skip and limit are BigDecimal and are sent via toString. BigDecimal("20") goes out as 20, while
 * a scaled value such as 20.0 goes out as 20.0. sort defaults to "desc". redeemed and expired are
 * tri-state: null omits the filter, and true or false sends that word. markProductRedeemed hands
 * back the raw ResponseBody, which the caller must close to free the connection. productId is
 * URL-encoded into the path.
 */
internal interface ProductsApi {

    /**
     * @param productId The unique identifier of a product.
     * @param authorization The Bearer Token provided by the user (optional)
     * @return [ApiProduct]
     */
    @DELETE("products/{productId}")
    suspend fun deleteProduct(@Header("Authorization") authorization: kotlin.String? = null, @Path("productId") productId: kotlin.String
    ): Response<ApiProduct>

    /**
     * @param productId The unique identifier of a product.
     * @param authorization The Bearer Token provided by the user (optional)
     * @return [ApiProduct]
     */
    @GET("products/{productId}")
    suspend fun getProduct(@Header("Authorization") authorization: kotlin.String? = null, @Path("productId") productId: kotlin.String
    ): Response<ApiProduct>

    /**
     * @param skip Skip this number of products. (optional, default to 0)
     * @param limit Return at most this number of products. (optional, default to 20)
     * @param sort The sort order of the resulting product list. (optional, default to &quot;desc&quot;)
     * @param redeemed Filter for redeemed/unredeemed products. (optional)
     * @param expired Filter for expired/unexpired products. (optional)
     * @param authorization The Bearer Token provided by the user (optional)
     * @return [kotlin.collections.List<ApiProduct>]
     */
    @GET("products")
    suspend fun getProducts(@Header("Authorization") authorization: kotlin.String? = null, @Query("skip") skip: BigDecimal? = BigDecimal("0"), @Query("limit") limit: BigDecimal? = BigDecimal("20"), @Query("sort") sort: kotlin.String? = "desc", @Query("redeemed") redeemed: kotlin.Boolean? = null, @Query("expired") expired: kotlin.Boolean? = null
    ): Response<kotlin.collections.List<ApiProduct>>

    /**
     * @param productId The unique identifier of a product.
     * @param authorization The Bearer Token provided by the user (optional)
     * @return [ResponseBody]
     */
    @PATCH("products/{productId}/mark-redeemed")
    suspend fun markProductRedeemed(@Header("Authorization") authorization: kotlin.String? = null, @Path("productId") productId: kotlin.String, @Body apiMarkRedeemedRequest: ApiMarkRedeemedRequest
    ): Response<ResponseBody>

}
