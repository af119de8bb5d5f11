/*
 * Reads, creates, updates and deletes a user's charging pool ratings, and fetches the user's
 * charging contract details, through generated REST clients. Each method first reads a charge
 * context from ChargeContextHelper. Its token is passed to an ApiCreator to obtain a client, and
 * its vin and ciamId fill the request fields. The call is wrapped in safeApiCall or
 * safeApiCallWithNoBody. Successful responses become domain types such as UserRating, and errors
 * are handed back unchanged. Apart from the injected collaborators, calls share no state and may
 * run in any order.
 */
package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.mystar.chargingstationsapi.domain.ChargeContextHelper
import com.ixtatia.mystar.chargingstationsapi.domain.convertForUserFeedback
import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.apis.CustomerFeedbackAdapterApi
import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.apis.CustomerInformationApi
import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models.ApiCreateRatingRequest
import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models.ApiDeleteRatingRequest
import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models.ApiUpdateRatingRequest
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.UserChargingContractInfo
import com.ixtatia.ris.enterprise.mymap.features.charging.UserRating
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithNoBody
import java.math.BigDecimal
import java.util.Date

/**
 * The two ApiCreator fields build separate clients: one for the rating endpoints and one for the
 * customer information endpoint.
 */
internal class UserFeedbackApiImpl(
  private val chargeContextHelper: ChargeContextHelper,
  private val userFeedbackApiImpl: ApiCreator<CustomerFeedbackAdapterApi>,
  private val userInfoApiImpl: ApiCreator<CustomerInformationApi>
) : UserFeedbackApi {
  override suspend fun fetchRatings(
    poolId: String,
    contentProviderType: ContentProviderType
  ): MBResult<List<UserRating>>  {
    // The context is read once at the start of the call, so the token and identifiers used below
    // all come from that single read.
    val chargeContext = chargeContextHelper.getChargeContext()
    val result = safeApiCall {
      userFeedbackApiImpl.getApi(chargeContext.token)
        .readRating(
          vin = chargeContext.vin,
          ciamId = chargeContext.ciamId,
          ciamId2 = chargeContext.ciamId,
          cspoolId = poolId,
          providerName = contentProviderType.convertForUserFeedback(),
          vin2 = chargeContext.vin
        )
    }
    // Only the success branch is mapped, and an error result is returned as it came from
    // safeApiCall.
    return when (result) {
      is MBResult.Error -> result
      is MBResult.Success -> {
        MBResult.Success(
          data = result.data.map {
            // ratedAt is converted to a java.util.Date via its Instant, and rating is narrowed
            // with toInt, which drops any fractional part.
            UserRating(Date.from(it.ratedAt.toInstant()), it.rating.toInt(), it.ratingId)
          }
        )
      }
    }
  }

  override suspend fun createRating(
    poolId: String,
    contentProviderType: ContentProviderType,
    rating: Int
  ): MBResult<UserRating>  {
    val chargeContext = chargeContextHelper.getChargeContext()
    val result = safeApiCall {
      userFeedbackApiImpl.getApi(chargeContext.token)
        .createRating(
          vin = chargeContext.vin,
          ciamId = chargeContext.ciamId,
          apiCreateRatingRequest = ApiCreateRatingRequest(
            caiUserId = chargeContext.ciamId,
            poolId = poolId,
            rating = BigDecimal.valueOf(rating.toLong()),
            contentProvider = contentProviderType.convertForUserFeedback(),
            vin = chargeContext.vin
          )
        )
    }
    return when (result) {
      is MBResult.Error -> result
      is MBResult.Success -> {
        MBResult.Success(
           UserRating(Date.from(result.data.ratedAt.toInstant()), result.data.rating.toInt(), result.data.ratingId)
        )
      }
    }
  }

  override suspend fun updateRating(
    poolId: String,
    contentProviderType: ContentProviderType,
    ratingId: String,
    rating: Int
  ): MBResult<UserRating>  {
    val chargeContext = chargeContextHelper.getChargeContext()
    val result = safeApiCall {
      userFeedbackApiImpl.getApi(chargeContext.token)
        .updateRating(
          vin = chargeContext.vin,
          ciamId = chargeContext.ciamId,
          apiUpdateRatingRequest = ApiUpdateRatingRequest(
            caiUserId = chargeContext.ciamId,
            ratingId = ratingId,
            poolId = poolId,
            rating = BigDecimal.valueOf(rating.toLong()),
            contentProvider = contentProviderType.convertForUserFeedback(),
            vin = chargeContext.vin
          )
        )
    }
    return when (result) {
      is MBResult.Error -> result
      is MBResult.Success -> {
        MBResult.Success(
          UserRating(Date.from(result.data.ratedAt.toInstant()), result.data.rating.toInt(), result.data.ratingId)
         )
      }
    }
  }

  override suspend fun deleteRating(
    poolId: String,
    contentProviderType: ContentProviderType,
    ratingId: String
  ): MBResult<Unit>  {
    val chargeContext = chargeContextHelper.getChargeContext()

    // The delete endpoint returns no body, so success is reported as MBResult<Unit> and there is
    // nothing to map.
    return safeApiCallWithNoBody {
      userFeedbackApiImpl.getApi(chargeContext.token)
        .deleteRating(
          vin = chargeContext.vin,
          ciamId = chargeContext.ciamId,
          apiDeleteRatingRequest = ApiDeleteRatingRequest(
            caiUserId = chargeContext.ciamId,
            ratingId = ratingId,
            poolId = poolId,
            contentProvider = contentProviderType.convertForUserFeedback(),
            vin = chargeContext.vin
          )
        )
    }
  }

  override suspend fun getUserInfo(): MBResult<UserChargingContractInfo> {
    val chargeContext = chargeContextHelper.getChargeContext()

    val contractInfo = safeApiCall {
      userInfoApiImpl.getApi(chargeContext.token).v1GetInformation(
        ciamId = chargeContext.ciamId,
        ciamId2 = chargeContext.ciamId,
        vin = chargeContext.vin,
        vin2 = chargeContext.vin
      )
    }

    return when (contractInfo) {
      is MBResult.Error -> contractInfo
      is MBResult.Success -> {
        // vehicleIdentifier may be null; the result is then still a Success, with both the
        // contract id and the vin null.
        val identifier = contractInfo.data.vehicleIdentifier
        MBResult.Success(
          UserChargingContractInfo(identifier?.emspContractId, identifier?.vin)
        )
      }
    }
  }
}
