/*
 * Holds the message key, action, request id and nullable choice for one action.
 */
package com.ixtatia.mbreachmekit.domain.model

data class WebActionRequest(val messageKey : String,
                            val action: MessageAction,
                            val requestId : String,
                            val choice : String?)
