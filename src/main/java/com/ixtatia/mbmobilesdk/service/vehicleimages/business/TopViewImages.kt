package com.ixtatia.mbmobilesdk.service.vehicleimages.business

import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream

/**
 * The top view of a vehicle comes as one zip archive of PNG layers, one per part; a layer's name is
 * its file name without the extension.
 */
internal object TopViewImages {

    private val NAMES = listOf(
        "car",
        "door_front_left", "door_front_right", "door_rear_left", "door_rear_right",
        "window_front_left", "window_front_right", "window_rear_left", "window_rear_right",
        "sunroof", "trunk", "hood", "roof_top"
    )

    /** The layers the SDK looks for in its cache. */
    fun getNames(): List<String> = NAMES

    /** The layers of an archive by name; directories are skipped. */
    fun unzip(archive: ByteArray): Map<String, ByteArray> {
        val layers = linkedMapOf<String, ByteArray>()
        ZipInputStream(ByteArrayInputStream(archive)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                if (!entry.isDirectory) {
                    layers[entry.name.substringAfterLast('/').substringBeforeLast('.')] = zip.readBytes()
                }
                entry = zip.nextEntry
            }
        }
        return layers
    }
}
