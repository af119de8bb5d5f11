package com.ixtatia.mycar.screen.leafpage.paw

/**
 * Told how the profile assignment wizard ended: the vehicle got a connected profile or not.
 */
interface PawActionListener {
    fun onProfileConnected()
    fun onProfileNotConnected()
}
