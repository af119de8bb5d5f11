/*
 * Runs requests whose response type is Mappable, using each body's own map() as the result mapper.
 */
package com.ixtatia.mbmobilesdk.network.rest.coroutines

import com.ixtatia.mbmobilesdk.network.rest.Mappable

internal class RequestExecutor<T : Mappable<R>, R>(errorMapStrategy: ErrorMapStrategy = ErrorMapStrategy.Default) :
    MappableRequestExecutor<T, R>(errorMapStrategy, { it.map() })
