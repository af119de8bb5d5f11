package com.ixtatia.mbmobilesdk.network.rest.coroutines

/** Property form of [isSuccess] (`result.isSuccess`). */
val AsyncResult<*, *>.isSuccess: Boolean
    get() = this is AsyncResult.Success

/** Property form of [isFailure] (`result.isFailure`). */
val AsyncResult<*, *>.isFailure: Boolean
    get() = this is AsyncResult.Error
