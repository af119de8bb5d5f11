package com.ixtatia.ris.enterprise.mymap.features.senttocar.model

/**
 * Send to car exception class representing all error occurrences during request
 *
 * @param[error] mapped error code
 * @param[message] optional message
 */
class SendToCarException(val error: SendToCarError, message: String = "") : Exception(message)
