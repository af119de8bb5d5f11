package com.ixtatia.ris.enterprise.mymap.utils

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskState
import com.rallerio.mmcharge.common.chargingStation.CiamId
import kotlin.coroutines.Continuation

class CiamIdResultCallback(private val continuation: Continuation<CiamId>) : Function3<TaskState, User?, ResponseError<out RequestError>?, Unit>{
    override fun invoke(state: TaskState, user: User?, error: ResponseError<out RequestError>?) {
        // Resumes with failure when an error is reported, otherwise with success. A null user or ciamId gives
        // a CiamId built from an empty string.
        if (error != null) {
            continuation.resumeWith(Result.failure(IllegalStateException("User request failed: $error")))
            return
        }
        continuation.resumeWith(Result.success(CiamId(user?.ciamId?: "")))
    }

}
