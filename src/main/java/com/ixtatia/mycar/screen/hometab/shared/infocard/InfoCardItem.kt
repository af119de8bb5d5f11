/*
 * Forces every info card entry subclass to define its own equals and hashCode.
 */
package com.ixtatia.mycar.screen.hometab.shared.infocard

abstract class InfoCardItem {
    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int
}
