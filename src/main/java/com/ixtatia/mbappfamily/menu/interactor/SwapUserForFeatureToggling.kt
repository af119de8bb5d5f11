/*
 * Updates the feature-toggling user context to the given user and logs the outcome. On success the
 * context returned is logged at debug level, and on failure an error is logged. The caller
 * receives the AsyncResult produced by the chained calls.
 */
package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.domain.LDError

/**
 * Swaps the user context used for feature toggling and logs the outcome.
 */
internal fun swapUserForFeatureToggling(user: User): AsyncResult<String, ResponseError<out RequestError>> =
        MBFeatureToggling.updateUser(user)
                .onSuccess { context -> MBLoggerKit.d("Swapped user context to $context.") }
                .onFailure { error ->
                    val ldError = error.requestError as? LDError
                    // The safe cast yields null when the request error is not an LDError, and the
                    // failure is then logged without a throwable.
                    MBLoggerKit.e("Failed to swap user context.", throwable = ldError?.details)
                }
