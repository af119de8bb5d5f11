package com.ixtatia.ris.enterprise.profilemanagement.network

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbsupportkit.network.RetrofitTask

/**
 * A helper class to provide tasks with different use-cases
 */
class TaskProvider {
    /**
     * Provides a new [RetrofitTask] for requests returning a [C] response object
     */
    fun <C> provideRetrofitTask(): RetrofitTask<C?> {
        // A new task on every call, so no two requests ever share one task.
        return RetrofitTask()
    }

    /**
     * For endpoints with no response payload; the task completes with Unit.
     */
    fun provideEmptyBodyTask(): EmptyResponseRetrofitTask {
        return EmptyResponseRetrofitTask()
    }

    /**
     * Provides a new generic task for requests returning a [C] response object
     */
    fun <C> provideTask(): TaskObject<C?, ResponseError<out RequestError>> {
        return TaskObject()
    }
}
