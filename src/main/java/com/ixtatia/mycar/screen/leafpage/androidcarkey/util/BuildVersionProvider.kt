/*
 * Abstracts reading the platform's integer build version so callers can substitute it.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey.util

interface BuildVersionProvider {
    fun getVersionInt(): Int
}
