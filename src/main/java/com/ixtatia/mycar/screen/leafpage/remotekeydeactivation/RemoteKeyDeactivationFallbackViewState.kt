package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

/**
 * Every state carries showEmergencyKey, so the emergency key is shown or hidden regardless of
 * which service button, if any, appears.
 */
sealed class RemoteKeyDeactivationFallbackViewState(val showEmergencyKey: Boolean) {
    /**
     * If the user has manage service shortcut available
     * ---------------------------------------------------------------------------------------------------------------
     * If RemoteUnlocking is enabled, but the service is deactivated
     */
    class ManageServiceState(showEmergencyKey: Boolean) : RemoteKeyDeactivationFallbackViewState(showEmergencyKey)

    /**
     * If the user has open service shortcut available
     */
    class OpenServiceState(showEmergencyKey: Boolean) : RemoteKeyDeactivationFallbackViewState(showEmergencyKey)

    /**
     * Used as a no button state.
     * Just the help is shown to the user.
     * ---------------------------------------------------------------------------------------------------------------
     * If the user does not have RemoteUnlocking feature enabled
     * Or if the user does not have the shortcut available
     */
    class HideServiceState(showEmergencyKey: Boolean) : RemoteKeyDeactivationFallbackViewState(showEmergencyKey)
}
