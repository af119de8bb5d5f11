/*
 * Converts the remote data source's MBResult into the coroutine Result type for rating requests,
 * passing the repository's contentProviderType to both the create and update calls.
 */
package com.ixtatia.ris.enterprise.mymap.data.feedback

import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.features.charging.UserRating
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

// Creates a new rating when there is no rating id yet, otherwise updates the existing rating.
suspend fun ChargingStationFeedbackRepository.sendRating(
    ratingId: String?,
    poolId: String,
    rating: Int
): Result<UserRating> = if (ratingId == null) {
    // Any MBResult.Error becomes an OnError with a fixed message, so the original error details
    // are not carried over.
    when (val result = chargingStationFeedbackRemoteDataSource.createRatingAsync(poolId, contentProviderType, rating)) {
        is MBResult.Success -> OnSuccess(result.data)
        is MBResult.Error -> OnError(Throwable(("failed to create rating")))
    }
} else {
    // The update call also passes the existing rating id, and its failures likewise map to a fixed
    // message.
    when (val result = chargingStationFeedbackRemoteDataSource.updateRatingAsync(poolId, contentProviderType, ratingId, rating)) {
        is MBResult.Success -> OnSuccess(result.data)
        is MBResult.Error -> OnError(Throwable(("failed to update rating")))
    }
}
