/*
 * Carries a SendToCarError code along with an optional message, which defaults to empty.
 */
package com.ixtatia.ris.enterprise.mymap.features.sendtocar.model

class SendToCarException(val error: SendToCarError, message: String = "") : Exception(message)
