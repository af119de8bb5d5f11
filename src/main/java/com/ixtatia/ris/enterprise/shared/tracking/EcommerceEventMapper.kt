/*
 * Turns an ecommerce value map into an Android Bundle. convertToBundle stores each entry under its
 * key with the put call that matches its runtime type. A List becomes a parcelable list of
 * Bundles, one for each Map element. Entries of any other type are logged as warnings and left
 * out.
 */
package com.ixtatia.ris.enterprise.shared.tracking

import android.os.Bundle
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

data class EcommerceEventMapper(val map: Map<String, Any>) {
	fun convertToBundle(): Bundle {
		return map.toEcommerceBundle()
	}

	private fun Map<String, Any>.toEcommerceBundle() = Bundle().apply {
		this@toEcommerceBundle.forEach { entry ->
			when (val value = entry.value) {
				is String -> putString(entry.key, value)
				is Int -> putInt(entry.key, value)
				is Double -> putDouble(entry.key, value)
				is Long -> putLong(entry.key, value)
				is Boolean -> putBoolean(entry.key, value)
				is List<*> -> {
					// List elements that are not maps are dropped without a warning.
					val list = value.filterIsInstance<Map<String, Any>>()
					val bundleList = list.toItemsBundle()
					putParcelableArrayList(entry.key, bundleList)
				}
				else -> {
					MyStarLogger.w("Unsupported type for key: ${entry.key}, value: $value", "EcommerceEventMapper")
				}
			}
		}
	}

	private fun List<Map<String, Any>>.toItemsBundle(): ArrayList<Bundle> {
		val bundleList = ArrayList<Bundle>()

		for (map in this) {
			val bundle = Bundle()

			// Item values are flat: a nested list or map inside an item is only logged, not
			// stored.
			for ((key, value) in map) {
				when (value) {
					is String -> bundle.putString(key, value)
					is Int -> bundle.putInt(key, value)
					is Double -> bundle.putDouble(key, value)
					is Long -> bundle.putLong(key, value)
					is Boolean -> bundle.putBoolean(key, value)
					else -> {
						MyStarLogger.w("Unsupported type for key: $key, value: $value", "EcommerceEventMapper")
					}
				}
			}
			bundleList.add(bundle)
		}

		return bundleList
	}
}
