/*
 * Holds the route path string for the camera page.
 */
package com.ixtatia.ris.enterprise.shared.constant

object RoutePath {
    const val CAMERA_PATH = "/page/camera"
}
