package com.ixtatia.mbmobilesdk.network.rest.error

/**
 * Marker of the errors a request can end with; [ResponseError.requestError] carries one.
 */
interface RequestError
