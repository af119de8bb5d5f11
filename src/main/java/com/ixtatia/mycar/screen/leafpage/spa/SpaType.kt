package com.ixtatia.mycar.screen.leafpage.spa

/**
 * The web apps that the container page loads.
 */
enum class SpaType {
    STORE
}
