/*
 * Loads vehicle images from a remote source, using a local cache keyed by vehicle and image key so
 * that image bytes are downloaded only when no usable copy is cached. Each fetch first asks the
 * remote source for image URLs with their eTags, then compares those eTags with the cached entries
 * to decide which images to download. An in-memory map records which vehicles and keys were
 * downloaded or revalidated this session, which allows a faster all-from-cache path. If the URL
 * request fails, cached images are returned instead. Top-view images use a separate path that
 * checks the cache before the remote source and stores results without an eTag, and cache-deletion
 * events clear both the session map and the cache for the affected vehicles.
 */
package com.ixtatia.mbmobilesdk.service.vehicleimages

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.eventbus.ObservesEvents
import com.ixtatia.mbmobilesdk.eventbus.events.CacheEvent
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult.Error
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult.Success
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.vehicleimages.business.TopViewImages
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.VehicleImageRepository
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.ImageKey
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImage
import com.ixtatia.mbmobilesdk.service.vehicleimages.domain.image.VehicleImageRequest
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleimages.remotedata.ImageUrlResult
import com.ixtatia.mbmobilesdk.service.vehicleimages.remotedata.VehicleImageRemoteDataSource
import javax.inject.Inject

class VehicleImageRepositoryImpl @Inject constructor(private val remoteDataSource: VehicleImageRemoteDataSource,
                                                     private val localDataSource: VehicleImageLocalDataSource,
                                                     eventConsumer: EventConsumer) : VehicleImageRepository {

    /**
     * Maps a fin to the ImageKey.key strings that getAllImageData obtained successfully this
     * session. Entries are removed when a download or URL request fails, on deletion events, and
     * by clearSessionDataForFetchedFins.
     */
    private val finsFetched: MutableMap<String, MutableSet<String>> = mutableMapOf()

    init {
        // Subscribing in init means deletion events are handled for as long as the instance
        // exists.
        eventConsumer.subscribeToEventsOfType(CacheEvent.CachedVehiclesDeleted::class.java) {
            onCachedVehiclesDeleted(it)
        }
    }

    override suspend fun fetchVehicleImagesAwait(imageRequest: VehicleImageRequest): AsyncResult<List<VehicleImage>, ResponseError<out RequestError>> {
        MBLoggerKit.d("Fetch vehicle image urls for vin ${imageRequest.finOrVin} from remote.")

        return when (val urlRequestResult = remoteDataSource.fetchVehicleImageUrls(imageRequest)) {
            is Success -> {
                MBLoggerKit.d("Get vehicle images for keys${imageRequest.keys}")
                // The shortcut applies only when every requested key is already remembered for
                // this fin: with {a, b} remembered, a request for [a] qualifies and a request for
                // [a, c] does not. If any cached image is unusable, the code falls through to the
                // full path below.
                if (alreadyFetchedFinAndKeys(imageRequest.finOrVin, imageRequest.keys)) {
                    // No need to get all images from the backend, only check if the cache is still valid
                    // by fetching image urls and check there eTags
                    loadVehicleImagesFromCache(imageRequest, urlRequestResult.value)?.let {
                        MBLoggerKit.d("Using cached vehicle images for vin ${imageRequest.finOrVin} because vin and keys were recently fetched.")
                        return Success(it)
                    }
                }
                // Iterates the URL results returned by the remote source rather than the requested
                // keys.
                getAllImageData(urlRequestResult.value)
            }
            is Error -> {
                // Forgetting the fin sends the next successful request through the full eTag
                // check. The fallback can return a subset, e.g. 2 of 3 cached keys, and returns
                // the error only when nothing is cached.
                finsFetched.remove(imageRequest.finOrVin)
                loadVehicleImagesFromCacheOnFailure(imageRequest)?.let {
                    Success(it)
                } ?: Error(urlRequestResult.error)
            }
        }
    }

    /**
     * All or nothing: a single missing entry, missing bytes or eTag mismatch returns null. If a
     * key has no URL result, findETag gives null, so the check passes only when the cached eTag is
     * also null.
     */
    private suspend fun loadVehicleImagesFromCache(imageRequest: VehicleImageRequest, urlResult: List<ImageUrlResult>): List<VehicleImage>? {
        val vehicleImages = mutableListOf<VehicleImage>()
        imageRequest.keys.forEach {
            val cachedImage = localDataSource.read(imageRequest.finOrVin, it)
            val eTag = findETag(urlResult, imageRequest.finOrVin, it)
            if (cachedImage == null || cachedImage.imageBytes == null || cachedImage.eTag != eTag) {
                MBLoggerKit.d("Not using cached vehicle images for fin ${imageRequest.finOrVin} because eTag or data changed.")
                return null
            }
            vehicleImages += cachedImage
        }
        return vehicleImages
    }

    /**
     * Uses all images for the finOrVin were successfully available in the cache
     */
    private suspend fun loadVehicleImagesFromCacheOnFailure(imageRequest: VehicleImageRequest): List<VehicleImage>? {
        // Unlike loadVehicleImagesFromCache, this accepts a partial set and checks neither eTags
        // nor image bytes.
        return imageRequest.keys
            .map { localDataSource.read(imageRequest.finOrVin, it) }
            .filterNotNull()
            .takeIf { it.isNotEmpty() }
    }

    /**
     * Stops at the first failure and discards images gathered so far. Keys that succeeded earlier
     * in the loop stay remembered, and only the failing key is forgotten.
     */
    private suspend fun getAllImageData(urlResults: List<ImageUrlResult>): AsyncResult<List<VehicleImage>, ResponseError<out RequestError>> {
        val vehicleImages = mutableListOf<VehicleImage>()

        urlResults.forEach {
            when (val dataRequestResult = fetchImageData(it)) {
                is Error -> {
                    forgetFinAndKey(it.imageData.finOrVin, it.imageData.imageKey)
                    return Error(dataRequestResult.error)
                }
                is Success -> {
                    rememberFinAndKey(it.imageData.finOrVin, it.imageData.imageKey)
                    vehicleImages += dataRequestResult.value
                }
            }
        }
        return Success(vehicleImages)
    }

    private fun alreadyFetchedFinAndKeys(fin: String, requestedKeys: List<ImageKey>): Boolean {
        // If the fin is absent the result is false. If it is present, an empty key list yields
        // true.
        return finsFetched[fin]?.containsAll(requestedKeys.map { it.key }) ?: false
    }

    private fun rememberFinAndKey(fin: String, key: String) {
        // Adds the key to the fin's existing set, or stores a new one-element set if none exists.
        finsFetched.merge(fin, mutableSetOf(key)) { t, _ ->
            t.add(key)
            t
        }
    }

    private fun forgetFinAndKey(fin: String, key: String) {
        finsFetched[fin]?.run {
            remove(key)
            // Dropping the emptied set keeps alreadyFetchedFinAndKeys from finding a fin with no
            // keys.
            if (this.isEmpty()) {
                finsFetched.remove(fin)
            }
        }
    }

    private suspend fun fetchImageData(result: ImageUrlResult): AsyncResult<VehicleImage, ResponseError<out RequestError>> {
        val cachedImage = localDataSource.read(result.imageData.finOrVin, result.imageData.imageKey)
        // Cached bytes are reused only when the stored eTag equals the eTag reported with the URL.
        // Otherwise the image is downloaded: a success overwrites the cache entry and a failure
        // deletes it.
        if (cachedImage == null || cachedImage.imageBytes == null || cachedImage.eTag != result.imageData.eTag) {
            return remoteDataSource.fetchVehicleImageData(result.imageData, result.url).also {
                when (it) {
                    is Success -> updateImageInCache(it.value)
                    is AsyncResult.Error -> localDataSource.delete(result.imageData.finOrVin, result.imageData.imageKey)
                }
            }
        }
        MBLoggerKit.d("Using cached vehicle images for fin ${result.imageData.finOrVin} because eTag didn't change.")
        return Success(cachedImage)
    }

    private suspend fun updateImageInCache(image: VehicleImage) {
        // A failed save is only logged, so the downloaded image is still returned to the caller.
        try {
            localDataSource.save(image)
            MBLoggerKit.d("Updated ${image.imageKey} (${image.imageBytes?.size} Bytes) in ImageCache")
        } catch (e: Exception) {
            MBLoggerKit.e("Could not update ${image.imageKey} in Image-Cache", throwable = e)
        }
    }

    private fun findETag(urlResults: List<ImageUrlResult>, finOrVin: String, imageKey: ImageKey): String? {
        // Matches on both fin and key string and takes the first match. Returns null when nothing
        // matches or the matching result has no eTag.
        return urlResults.firstOrNull { it.imageData.finOrVin == finOrVin && it.imageData.imageKey == imageKey.key }?.imageData?.eTag
    }

    override suspend fun fetchTopViewImagesAwait(finOrVin: String,
                                                 width: Int,
                                                 height: Int,
                                                 isParallelScaleEnabled: Boolean): AsyncResult<Map<String, ByteArray>, ResponseError<out RequestError>> {
        val imageMap: MutableMap<String, ByteArray> = HashMap()
        // Width and height are part of the cache key, so a different size never matches a cached
        // entry. Any single cached name is enough: with 3 of the names cached, those 3 are
        // returned and the remote source is not called.
        TopViewImages.getNames().forEach { name ->
            localDataSource.read(finOrVin, ImageKey.TopView(name, width, height))?.imageBytes?.let {
                imageMap[name] = it
            }
        }
        if (imageMap.isNotEmpty()) {
            MBLoggerKit.d("Found and returned cached TopViewImages for fin $finOrVin : ${imageMap.keys}")
            return Success(imageMap)
        }

        MBLoggerKit.d("Didn't find cached TopViewImages for fin $finOrVin - Fetching from server...")

        // Each returned image is cached with a null eTag, and the remote result itself is returned
        // unchanged, whether it is a success or an error.
        return remoteDataSource.fetchTopViewImages(finOrVin, width, height, isParallelScaleEnabled).also {
            when (it) {
                is Success -> {
                    it.value.forEach { (name, bytes) ->
                        val image = VehicleImage(finOrVin = finOrVin,
                                                 imageKey = ImageKey.TopView(name, width, height).key,
                                                 imageBytes = bytes,
                                                 eTag = null)
                        updateImageInCache(image)
                    }
                    MBLoggerKit.d("Fetched and returned fresh TopViewImages for fin $finOrVin")
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    override fun clearSessionDataForFetchedFins() {
        // After clearing, the next image fetch goes through getAllImageData, which still reuses
        // cached bytes whose eTag matches.
        finsFetched.clear()
    }

    @Suppress("unused")
    @ObservesEvents
    private suspend fun onCachedVehiclesDeleted(event: CacheEvent.CachedVehiclesDeleted) {
        // Each vehicle id is removed from the session map and all of its cached images are
        // deleted.
        event.vehicleIds.forEach { fin ->
            finsFetched.remove(fin)
            localDataSource.deleteByVin(fin)
        }
    }
}
