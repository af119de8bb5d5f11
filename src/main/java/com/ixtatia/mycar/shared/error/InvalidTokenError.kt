package com.ixtatia.mycar.shared.error

/** The user's access token could not be had for a request; [message] is the token failure's. */
class InvalidTokenError(message: String?) : Exception(message)
