/*
 * Exceptions for failed wallbox remote operations. Each one carries its cause's message, or the
 * affected wallbox in the auth case. The companion mapper wraps any throwable as
 * InternalServerError.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository

import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox

/**
 * Only the cause's message is kept, and it is null without a cause; the throwable itself is not
 * attached as the cause.
 */
sealed class MyWallBoxRemoteOperationHttpErrorType(exception: Throwable?) : Exception(exception?.message) {

    class BadRequestParameterNotAccepted(exception: Throwable) : MyWallBoxRemoteOperationHttpErrorType(exception)

    class RequestedResourceNotFound(exception: Throwable) : MyWallBoxRemoteOperationHttpErrorType(exception)

    class InternalServerError(exception: Throwable) : MyWallBoxRemoteOperationHttpErrorType(exception)

    class DownstreamServerBadGateway(exception: Throwable) : MyWallBoxRemoteOperationHttpErrorType(exception)

    class DownstreamServerServiceUnavailable(exception: Throwable) : MyWallBoxRemoteOperationHttpErrorType(exception)

    /**
     * Holds the wallbox instead of a cause, so its message is null.
     */
    class ConnectionSucceededButAuthFailed(val wallBox: MyWallBox) : MyWallBoxRemoteOperationHttpErrorType(null)

    companion object {
        fun getHttpErrorFromException(exception: Throwable): MyWallBoxRemoteOperationHttpErrorType = InternalServerError(exception)
    }
}
