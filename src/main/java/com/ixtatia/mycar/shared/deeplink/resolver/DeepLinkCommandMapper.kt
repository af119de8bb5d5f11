package com.ixtatia.mycar.shared.deeplink.resolver

import com.ixtatia.mycar.screen.shared.command.Command

/** The command that a deep link stands for; null when the mapper doesn't handle its kind. */
interface DeepLinkCommandMapper {
    fun map(deepLink: InAppDeepLink): Command?
}
