/*
 * Contract for judging a deep link that may be null, given a queue of commands, and returning one
 * of the DeepLinkValidatorResult outcomes.
 */
package com.ixtatia.mycar.shared.push.deeplink

import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink

interface DeepLinkValidator {
    fun evaluateDeepLink(deepLink: InAppDeepLink?, commandQueue: SingleLiveEvent<Command>): DeepLinkValidatorResult
}
