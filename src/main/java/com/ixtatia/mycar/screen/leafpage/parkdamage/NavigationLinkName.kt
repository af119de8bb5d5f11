/*
 * Pairs each navigation link with its lower-case name in linkName.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

enum class NavigationLinkName(val linkName: String) {
    QR_CODE_ENCRYPTION("qr_code_encryption"), COLLISION_IMAGES("collision_images"),
}
