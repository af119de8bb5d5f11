/*
 * Holds Context and Activity extensions for permissions, connectivity, fragment lookup, text
 * lookup and image sharing. Fragment lookup unwraps ContextWrapper chains until it reaches an
 * Activity, so a wrapped context still finds its host activity. Sharing runs in three steps: the
 * image loader delivers a Bitmap to a custom target, saveImageExternal writes it to a file, and
 * the file's path goes to the share handler.
 */
package com.ixtatia.ris.enterprise.shared.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import com.ixtatia.ris.enterprise.shared.utils.image.BitmapImageLoader
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Any result other than PERMISSION_GRANTED gives false.
 */
fun Context.checkSelfPermissionGranted(permission: String): Boolean =
    ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Null when no FragmentActivity sits in this context's wrapper chain, as with an application
 * context.
 */
fun Context.getSupportFragmentManager(): FragmentManager? =
    this.getFragmentActivity()?.supportFragmentManager

/**
 * Loading is asynchronous, so this returns at once and sharing happens later, only if the bitmap
 * loads and saves.
 */
fun Context.shareImageByUrl(pictureUrl: String) {
    val imageLoader = BitmapImageLoader()
    // A new, unattached ImageView fills the required parameter, and the bitmap goes to the custom
    // target.
    val imageLoaderParam = ImageLoader.Param.createNewParam(pictureUrl, imageView = ImageView(this))
    val bitmapCustomTarget = object : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // If saving fails, or the file Uri has no path, the share is dropped without notice.
            saveImageExternal(resource)?.let { imageUri ->
                imageUri.path?.let { picturePath ->
                    ShareIntentHandler.shareAsImage(this@shareImageByUrl, picturePath)
                }
            }
        }
    }

    imageLoader.loadIntoCustomTarget(imageLoaderParam, bitmapCustomTarget)
}

/**
 * Checks only the active network, and only for the INTERNET capability. A missing manager, no
 * active network or absent capabilities all end in false.
 */
fun Context.isConnectedToInternet(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    connectivityManager?.let {
        val capabilities = it.getNetworkCapabilities(it.activeNetwork)
        capabilities?.let { networkCapabilities ->
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
    }
    return false
}

fun Context.getFragmentActivity(): FragmentActivity? =
    getActivity(this) as? FragmentActivity

// Walks the wrapper chain down to the first Activity
private fun getActivity(context: Context?): Activity? {
    if (context == null) {
        return null
    }
    // Activity extends ContextWrapper, so the Activity test sits inside this branch. A context
    // that is not a wrapper ends the search with null.
    if (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        return getActivity(context.baseContext)
    }
    return null
}

/**
 * Returns a file Uri in the app's external pictures folder, or null if writing throws an
 * IOException. The defaults give JPEG at quality 90, and compressImage false forces quality 100.
 * Example: at 1234 ms with PNG, the file is named to-share-1234.png.
 */
fun Context.saveImageExternal(
    image: Bitmap,
    usePngFormat: Boolean = false,
    compressImage: Boolean = true,
    compressToQuality: Int = 90,
): Uri? {
    var newFile: Uri? = null
    try {
        val fileType = if (usePngFormat) "png" else "jpg"
        val outForamt = if (usePngFormat) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        val filename = "to-share-${System.currentTimeMillis()}.$fileType"
        val sdCard = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val shareImage = File(sdCard, filename)

        val out = FileOutputStream(shareImage)
        image.compress(outForamt, if (compressImage) compressToQuality else 100, out)
        out.close()
        newFile = Uri.fromFile(shareImage)
        MyStarLogger.d("saveImageExternal", "Saved image for sharing: $newFile")
    } catch (e: IOException) {
        MyStarLogger.d(
            "saveImageExternal",
            "IOException while trying to write file for sharing: ${e.message}"
        )
    }
    return newFile
}

val Context.screenHeight get() = resources.displayMetrics.heightPixels

/**
 * The data Uri has the form package:<this app's package name>, which aims the app-details settings
 * screen at this app.
 */
fun Activity.getApplicationSettingIntent(): Intent {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    return intent
}

/**
 * Returns a String as it is and reads an Int as a string resource id. Any other type gives an
 * empty string.
 */
inline fun Context.getTextOrResource(textContent: Any): String {
    return when (textContent) {
        is String -> textContent
        is Int -> getString(textContent)
        else -> ""
    }
}

/**
 * The fragment manager of the activity this context belongs to (unwrapping context wrappers);
 * null when it is no fragment activity.
 */
@get:JvmName("supportFragmentManagerOf")
val Context.supportFragmentManager: androidx.fragment.app.FragmentManager?
    get() = when (this) {
        is androidx.fragment.app.FragmentActivity -> supportFragmentManager
        is ContextWrapper -> baseContext?.supportFragmentManager
        else -> null
    }

/** The height of the screen in pixels. */
@JvmName("screenHeightOf")
fun getScreenHeight(context: Context): Int = context.screenHeight
