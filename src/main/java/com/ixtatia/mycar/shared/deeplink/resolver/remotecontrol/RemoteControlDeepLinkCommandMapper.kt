/*
 * Turns a resolved remote-control deep link into the in-app command that handles it. A link of any
 * other kind yields null. Most types open a leaf page, while horn and flash map straight to
 * remote-control actions.
 */
package com.ixtatia.mycar.shared.deeplink.resolver.remotecontrol

import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.deeplink.resolver.DeepLinkCommandMapper
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink

class RemoteControlDeepLinkCommandMapper : DeepLinkCommandMapper {

    override fun map(deepLink: InAppDeepLink): Command? {
        // A safe cast turns any other InAppDeepLink subtype into null, so map returns null instead
        // of throwing.
        val command = deepLink as? InAppDeepLink.RemoteControlCommand
        return command?.let {
            // This when has no else branch, so a new RemoteControlCommandDeepLinkType constant
            // stops compilation until it gets a mapping here. Page commands are built anew on each
            // call, while Horn and Flash are referenced without construction.
            when (it.type) {
                RemoteControlCommandDeepLinkType.ENGINE -> Command.Navigation.LeafPage.Engine()
                RemoteControlCommandDeepLinkType.PRECOND -> Command.Navigation.LeafPage.Precond()
                RemoteControlCommandDeepLinkType.AUXHEAT -> Command.Navigation.LeafPage.AuxHeat()
                RemoteControlCommandDeepLinkType.SUNROOF -> Command.Navigation.LeafPage.Sunroof()
                RemoteControlCommandDeepLinkType.DOOR_LOCK -> Command.Navigation.LeafPage.VehicleLock()
                RemoteControlCommandDeepLinkType.WINDOWS -> Command.Navigation.LeafPage.Windows()
                RemoteControlCommandDeepLinkType.HORN_COMMAND -> Command.RemoteControl.Horn
                RemoteControlCommandDeepLinkType.FLASH_COMMAND -> Command.RemoteControl.Flash
            }
        }
    }
}
