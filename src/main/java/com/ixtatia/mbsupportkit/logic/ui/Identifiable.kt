package com.ixtatia.mbsupportkit.logic.ui

/**
 * An element of an accordion, told apart from the others by its [identifier].
 */
interface Identifiable {
    val identifier: Int
}
