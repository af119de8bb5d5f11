package com.ixtatia.mycar.aftersales.utils.app

/**
 * Facts about the installed app that the aftersales requests send along.
 */
interface AppUtils {
    /**
     * The app's version name, or null when the package manager does not know it.
     */
    fun getAppVersionName(): String?
}
