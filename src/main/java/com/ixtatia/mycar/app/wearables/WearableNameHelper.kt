package com.ixtatia.mycar.app.wearables

/** Cleans the display names wearables report before they are tracked. */
class WearableNameHelper {

    /** The name without surrounding blanks. */
    fun trimWearableName(name: String): String = name.trim()
}
