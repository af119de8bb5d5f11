/*
 * Enumerates the four states a set of damage pictures can take.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

enum class DamagePicturesState {
    PENDING,
    ERROR,
    AVAILABLE,
    UNAVAILABLE
}
