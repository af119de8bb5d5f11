/*
 * Initializes the HERE MapEngine and then builds a HereMapFunctionality as myMap. init skips
 * engine setup when the engine is already running; otherwise it waits on the task from
 * initMapEngine. initMapEngine keeps one task in currentInitTask, so concurrent and later callers
 * all share it. The engine starts on a GlobalScope coroutine, and only after an isolated disk
 * cache path has been set.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapInitError
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermission
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermissionState
import com.here.android.mpa.common.ApplicationContext
import com.here.android.mpa.common.MapEngine
import com.here.android.mpa.common.MapSettings
import com.here.android.mpa.common.OnEngineInitListener
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HereMapManager: MapManager {

    var currentInitTask: FutureTask<Unit, MapInitError>? = null
    override lateinit var myMap: MyMap

    /**
     * initSuccessful(true) is called only after setup has assigned myMap, so callers may read
     * myMap from that callback.
     */
    override fun init(context: Context, longClickListener: MapLongClickListener, initSuccessful: (Boolean) -> Unit) {
        if (isMapEngineInitialized()) {
            setup(context, longClickListener)
            initSuccessful(true)
        } else {
            initMapEngine(context)
                .onComplete {
                    setup(context, longClickListener)
                    initSuccessful(true)
                }
                .onFailure { initSuccessful(false) }
        }
    }

    override fun initMapEngine(context: Context): FutureTask<Unit, MapInitError> {
        // Once a task has been created, this call returns that same task, whether it is pending,
        // completed or failed.
        currentInitTask?.let {
            return it
        }
        return TaskObject<Unit, MapInitError>().also { task ->
            currentInitTask = task
            if(isMapEngineInitialized()) {
                MBLoggerKit.d("HERE Map already initialized")
                task.complete(Unit)
            } else {
                dispatchInit(context, task)
            }
        }
    }

    private fun dispatchInit(context: Context, task: TaskObject<Unit, MapInitError>) {
        GlobalScope.launch {
            // A failure while setting the cache path fails the task with CACHE without touching
            // the engine. An engine error other than NONE fails it with UNKNOWN.
            if(checkCacheWritable(context)) {
                MapEngine.getInstance()
                    .init(getHereApplicationContext(context), OnEngineInitListener { error ->
                        if (error == OnEngineInitListener.Error.NONE) {
                            task.complete(Unit)
                        } else {
                            MBLoggerKit.e("Failed to initialize MapEngine: $error")
                            task.fail(MapInitError.UNKNOWN)
                        }
                    })
            } else {
                MBLoggerKit.e("Failed to initialize MapEngine due to not writable cache!")
                task.fail(MapInitError.CACHE)
            }
        }
    }

    @VisibleForTesting
    fun getHereApplicationContext(context: Context): ApplicationContext {
        return ApplicationContext(context.applicationContext)
    }

    override fun isInitialized(): Boolean {
        // This is true once setup has run, which is separate from isMapEngineInitialized.
        return this::myMap.isInitialized
    }

    override fun isMapEngineInitialized(): Boolean {
        return MapEngine.isInitialized()
    }

    override fun getMapImageUrl(h: Int, w: Int, coordinate: GeoCoordinate): String {
        // Builds the URL with the center given as latitude,longitude, fixed zoom 15 and ppi 320.
        // Note that the parameters arrive as h then w but are written as w then h.
        return "https://image.maps.api.here.com/mia/1.6/?app_id=YOUR_APP_ID&app_code=YOUR_APP_CODE&c=${coordinate.latitude}," +
                "${coordinate.longitude}&t=0&z=15&nodot&nocp&w=$w&h=$h&ppi=320"
    }

    override fun areNeededPermissionsGranted(permissionsState: Array<AppPermissionState>?): Boolean {
        // Returns true only when a LOCATION entry exists and is granted; a missing entry gives
        // null, which does not equal true.
        if(permissionsState == null) return false
        return permissionsState.find { it.permission == AppPermission.LOCATION }?.isGranted == true
    }

    private fun setup(context: Context, longClickListener: MapLongClickListener) {
        myMap = HereMapFunctionality(context, longClickListener)
    }

    @VisibleForTesting
    fun checkCacheWritable(context: Context): Boolean {
        // Any exception from setting the cache root, placed under cacheDir in .isolated-here-maps,
        // is reported as not writable.
        return try {
            MapSettings.setIsolatedDiskCacheRootPath(
                context.cacheDir.path + File.separator + ".isolated-here-maps",
                INTENT_NAME
            )
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun getAdditionalPermissions(): Array<String> {
        // This is an empty array, so no permissions are added.
        return PERMISSIONS
    }

    companion object {
        private const val INTENT_NAME = "com.here.android.MyMap"
        private val PERMISSIONS = arrayOf<String>()
    }
}
