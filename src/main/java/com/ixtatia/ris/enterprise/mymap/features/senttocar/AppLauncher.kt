/*
 * Declares one method that callers implement to open another app.
 */
package com.ixtatia.ris.enterprise.mymap.features.senttocar

interface AppLauncher {
    fun launchMercedesMeApp()
}
