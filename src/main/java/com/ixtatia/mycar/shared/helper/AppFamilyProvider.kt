package com.ixtatia.mycar.shared.helper

import com.ixtatia.mbappfamily.kit.MBDeepLinkKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyApp
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The other apps of the app family, as the home cards and family panels read them, from the app family's family apps
 * repository.
 */
class AppFamilyProvider(private val scope: CoroutineScope = MainScope()) {

    /** All family apps of the user's country; fails with the repository's error. */
    fun fetchAllAppFamilyAppsInformation(): FutureTask<List<FamilyApp>, ResponseError<out RequestError>?> {
        val task = TaskObject<List<FamilyApp>, ResponseError<out RequestError>?>()
        scope.launch {
            when (val result = MBDeepLinkKit.familyAppsRepository().fetchFamilyAppsAwait()) {
                is AsyncResult.Success -> task.complete(result.value)
                is AsyncResult.Error -> task.fail(result.error)
            }
        }
        return task.futureTask()
    }

    /** Fetches the family apps anew, past the repository's cache, so that what is read next is current. */
    suspend fun fetchAllRelatedAppFamilyAppsInformation(): AsyncResult<List<FamilyApp>, ResponseError<out RequestError>> =
        MBDeepLinkKit.familyAppsRepository().fetchFamilyAppsAwait(forceFetch = true)
}
