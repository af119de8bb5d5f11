/*
 * Acts as the failure callback of a family-apps fetch and completes that task's result with an
 * empty list.
 */
package com.ixtatia.mycar.shared.helper

import com.ixtatia.mbingresskit.common.Token
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

import kotlin.collections.emptyList

internal class FetchAllAppFamilyAppsFailureHandler(
    private val task: FetchAllAppFamilyAppsTask,
    private val token: Token
) :
    (ResponseError<out RequestError>?) -> Unit {
    override fun invoke(e: ResponseError<out RequestError>?) {
        MBLoggerKit.e("Failed to load family apps information")
        // Completing with an empty list, not an exception, lets code awaiting resultTask go on as
        // if there were no apps.
        task.resultTask.complete(emptyList())
    }
}
