/*
 * Holds news resources and a data-usage flag, and answers selection questions: whether all are
 * selected, whether only some are, or whether the selections match another instance.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsFlash constructor(
    val resources: List<NewsResource>,
    val userPermittedDataUsage: Boolean
) : Parcelable {

    /**
     * Also true when the list is empty.
     */
    fun allResourcesSelected(): Boolean =
        resources.none { !it.isSelected }

    fun isPartiallySelected(): Boolean =
        if (allResourcesSelected()) {
            false
        } else {
            resources.any { it.isSelected }
        }

    fun isTheSameAsOriginal(original: NewsFlash): Boolean {
        if (this.resources.size != original.resources.size) {
            return false
        }
        // Keyed by identifier, which ignores isSelected, so a toggled resource still finds its
        // pair and differs only in its value.
        val mapSelection: MutableMap<Int, Boolean> = mutableMapOf()
        resources.forEach { resource ->
            mapSelection[resource.identifier] = resource.isSelected
        }
        original.resources.forEach { resource ->
            if (!mapSelection.containsKey(resource.identifier) || mapSelection[resource.identifier] != resource.isSelected) {
                return false
            }
        }
        return true
    }
}
