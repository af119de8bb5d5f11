/*
 * Each read takes a key and the expected Class. The single Parcelable reads also have reified
 * overloads that pass T::class.java. A missing key gives null in every form. On older devices the
 * array and list reads keep only the elements of the expected class and drop the rest, so a mixed
 * array comes back shorter rather than failing.
 */
package mercedesbenz.feature.common.utils.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/*
 * Typed reads of bundles and intents that use the typed platform calls where the device has them
 * (Android 13 and later) and the untyped ones before; a value of another type gives null.
 */

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getParcelableSafe(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(key, clazz)
    else getParcelable<Parcelable>(key)?.takeIf(clazz::isInstance)?.let(clazz::cast)

inline fun <reified T : Parcelable> Bundle.getParcelableSafe(key: String): T? = getParcelableSafe(key, T::class.java)

@Suppress("DEPRECATION")
fun <T : Serializable> Bundle.getSerializableSafe(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(key, clazz)
    else getSerializable(key)?.takeIf(clazz::isInstance)?.let(clazz::cast)

/**
 * Before Android 13 the untyped read gives an Array<Parcelable>, and filtering turns it into a
 * List. A real array of clazz is then built by reflection, so the result's runtime type really is
 * Array<T>. For example, 3 stored items, 1 of them of another class, give an array of 2.
 */
@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getParcelableArraySafe(key: String, clazz: Class<T>): Array<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArray(key, clazz)
    else getParcelableArray(key)?.filterIsInstance(clazz)?.let { list ->
        @Suppress("UNCHECKED_CAST")
        (java.lang.reflect.Array.newInstance(clazz, list.size) as Array<T>).also { array -> list.forEachIndexed { i, item -> array[i] = item } }
    }

@Suppress("DEPRECATION")
fun <T : Parcelable> Intent.getParcelableExtraSafe(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(key, clazz)
    else getParcelableExtra<Parcelable>(key)?.takeIf(clazz::isInstance)?.let(clazz::cast)

inline fun <reified T : Parcelable> Intent.getParcelableExtraSafe(key: String): T? = getParcelableExtraSafe(key, T::class.java)

@Suppress("DEPRECATION")
fun <T : Serializable> Intent.getSerializableExtraSafe(key: String, clazz: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(key, clazz)
    else getSerializableExtra(key)?.takeIf(clazz::isInstance)?.let(clazz::cast)

/**
 * Before Android 13 the kept items are copied into a new ArrayList, so the caller gets a fresh
 * list holding only the instances of clazz.
 */
@Suppress("DEPRECATION")
fun <T : Parcelable> Intent.getParcelableArrayListExtraSafe(key: String, clazz: Class<T>): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayListExtra(key, clazz)
    else getParcelableArrayListExtra<Parcelable>(key)?.filterIsInstanceTo(ArrayList(), clazz)

/**
 * Whether an installed app can handle this intent.
 */
fun Intent.isResolvable(context: android.content.Context): Boolean = resolveActivity(context.packageManager) != null

@Suppress("DEPRECATION")
fun <T : Parcelable> Bundle.getParcelableArrayListSafe(key: String, clazz: Class<T>): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableArrayList(key, clazz)
    else getParcelableArrayList<Parcelable>(key)?.filterIsInstanceTo(ArrayList(), clazz)
