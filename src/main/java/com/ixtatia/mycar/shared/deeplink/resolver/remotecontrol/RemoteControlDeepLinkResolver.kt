/*
 * Resolves remote-control deep links. The scheme check is delegated to MyStarSchemeValidator, and
 * the host must be exactly "remotecontrol". The path is then matched against a fixed table of
 * command paths. The result is an InAppDeepLink.RemoteControlCommand carrying the matched type,
 * which RemoteControlDeepLinkCommandMapper turns into a command. Any failed step yields null
 * rather than an error.
 */
package com.ixtatia.mycar.shared.deeplink.resolver.remotecontrol

import com.ixtatia.mycar.shared.deeplink.resolver.DeepLinkResolver
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import com.ixtatia.mycar.shared.deeplink.resolver.MyStarSchemeValidator
import com.ixtatia.mycar.shared.deeplink.resolver.SchemaValidator
import java.net.URI

class RemoteControlDeepLinkResolver : DeepLinkResolver, SchemaValidator by MyStarSchemeValidator() {

    /**
     * Paths must match exactly, including the leading slash and case, so "/Engine" or "/engine/"
     * resolves to nothing.
     */
    companion object {
        private const val REMOTE_CONTROL_LINK = "remotecontrol"
        private const val TYPE_PATH_ENGINE = "/engine"
        private const val TYPE_PATH_SUNROOF = "/sunroof"
        private const val TYPE_PATH_AUXHEAT = "/aux-heating"
        private const val TYPE_PATH_VEHICLE_LOCK = "/doors"
        private const val TYPE_PATH_WINDOWS = "/windows"
        private const val TYPE_PATH_PRECOND = "/precon"
        private const val TYPE_PATH_HORN_COMMAND = "/hornCommand"
        private const val TYPE_PATH_FLASH_COMMAND = "/flashCommand"
    }

    /**
     * The scheme is checked before the host, and both must pass before the path is read.
     */
    override fun onResolve(uri: URI): InAppDeepLink? {
        return if (isValidSchema(uri)) {
            if (isValidHost(uri)) {
                getDeepLink(uri)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * The comparison is exact and case-sensitive, and a URI without a host has a null host, so it
     * fails.
     */
    private fun isValidHost(deepLinkUri: URI) =
        deepLinkUri.host == REMOTE_CONTROL_LINK

    private fun getDeepLink(deepLinkUri: URI): InAppDeepLink? {
        // URI.path excludes the query and fragment, so a link with path /doors and a query such as
        // ?x=1 still gives DOOR_LOCK. A null path falls to the else branch.
        val type = when (deepLinkUri.path) {
            TYPE_PATH_ENGINE -> RemoteControlCommandDeepLinkType.ENGINE
            TYPE_PATH_PRECOND -> RemoteControlCommandDeepLinkType.PRECOND
            TYPE_PATH_AUXHEAT -> RemoteControlCommandDeepLinkType.AUXHEAT
            TYPE_PATH_SUNROOF -> RemoteControlCommandDeepLinkType.SUNROOF
            TYPE_PATH_VEHICLE_LOCK -> RemoteControlCommandDeepLinkType.DOOR_LOCK
            TYPE_PATH_WINDOWS -> RemoteControlCommandDeepLinkType.WINDOWS
            TYPE_PATH_HORN_COMMAND -> RemoteControlCommandDeepLinkType.HORN_COMMAND
            TYPE_PATH_FLASH_COMMAND -> RemoteControlCommandDeepLinkType.FLASH_COMMAND
            else -> null
        }

        // An unknown path gives null here, so the resolver declines the link rather than building
        // one without a type.
        return type?.let { InAppDeepLink.RemoteControlCommand(type = it) }
    }
}
