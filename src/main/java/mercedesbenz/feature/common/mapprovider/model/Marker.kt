package mercedesbenz.feature.common.mapprovider.model

import android.graphics.Bitmap

/**
 * A marker that a feature puts on the map of the [mercedesbenz.feature.common.mapprovider.provider.MBSdkMapProvider]:
 * its id, its image, where it stands, where the image is anchored (relative to its width and height) and what a tap
 * on it does.
 */
data class Marker(
    val id: String,
    val icon: Bitmap,
    val position: GeoCoordinate,
    val relativeXAnchor: Float = 0.5f,
    val relativeYAnchor: Float = 1f,
    val onSelection: (() -> Unit)? = null,
) {
    /** The marker's image, as the map providers read it. */
    val bitmap: Bitmap get() = icon

    /** What a tap on the marker does, as the map providers read it. */
    val onClick: (() -> Unit)? get() = onSelection
}
