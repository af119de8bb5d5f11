/*
 * Describes one parcelable news resource with its selection state, and derives a content-based
 * identifier from its hash.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.model

import android.os.Parcelable
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsResource constructor(
    val id: String,
    val title: String,
    val category: String,
    val language: String,
    val isSelected: Boolean,
    val iconUrl: String
) : Parcelable {

    /**
     * Recomputed from hashCode on every read, so equal content always gives the same identifier.
     */
    val identifier: Int
        get() = hashCode()

    // The selection state is left out, so a resource keeps its identifier when toggled.
    override fun hashCode(): Int =
        initHash()
            .addHash(id)
            .addHash(title)
            .addHash(category)
            .addHash(language)
            .addHash(iconUrl)
}
