/*
 * Keeps an in-memory list of monitoring images, each tagged with a type. Callers can replace the
 * whole list, or refresh only the recent interior, recent exterior or downloaded group. Each group
 * update removes every entry of its own type and then appends the new entries, so the list order
 * follows the order of updates. setImageDetails or clear must run before getImageDetails, because
 * the details field is uninitialised until then.
 */
package com.ixtatia.mycar.leafpage.urbanguard

class ImageDataRepository {
    private lateinit var imageDetails: ImageDetails

    private var storedImages: MutableList<MonitoringImage> = mutableListOf()

    fun getMonitoringImages(): List<MonitoringImage> {
        // Returns a copy, so callers cannot change the stored list through it.
        return storedImages.toList()
    }

    fun setMonitoringImages(images: List<MonitoringImage>) {
        storedImages = images.toMutableList()
    }


    fun updateInteriorImage(image: MonitoringImage) {
        val toBeRemoved =
            storedImages.filter { it.imageType == ImageType.RECENT_INTERIOR }
        storedImages.removeAll(toBeRemoved)

        storedImages.add(image)
    }

    fun updateExteriorImages(images: List<MonitoringImage>) {
        val toBeRemoved =
            storedImages.filter { it.imageType == ImageType.RECENT_EXTERIOR }
        storedImages.removeAll(toBeRemoved)

        // An exterior image whose filename already appears among the downloaded entries is
        // skipped, so it is not listed twice.
        images.forEach { image ->
            if (!alreadyDownloaded(image.filename)) {
                storedImages.add(image)
            }
        }
    }

    fun updateDownloadedImages(downloadedImages: List<MonitoringImage>) {
        val toBeRemoved =
            storedImages.filter { it.imageType == ImageType.DOWNLOADED }
        storedImages.removeAll(toBeRemoved)

        storedImages.addAll(downloadedImages)
    }

    fun alreadyDownloaded(filename: String): Boolean {
        return storedImages.filter { it.imageType == ImageType.DOWNLOADED }
            .map { it.filename }
            .contains(filename)
    }

    /**
     * Only the first entry with that filename changes type; if no entry matches, nothing happens.
     */
    fun updateToDownloads(filename: String) {
        val matchingIndex =
            storedImages.map { it.filename }.indexOf(filename)
        if (matchingIndex != NOT_FOUND) {
            storedImages[matchingIndex].imageType = ImageType.DOWNLOADED
        }
    }

    fun getImageDetails(): ImageDetails {
        return imageDetails
    }

    fun setImageDetails(details: ImageDetails) {
        imageDetails = details
        setMonitoringImages(details.images)
    }

    fun clear() {
        storedImages = mutableListOf()
        imageDetails = ImageDetails(listOf(), -1)
    }

    companion object {
        private const val NOT_FOUND = -1
    }
}
