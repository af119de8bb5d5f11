/*
 * A wrap-content frame holding two label views, one styled for an active fence and one for an
 * inactive fence, both given the same constructor text. When isElevated is true, both labels are
 * raised by a 2dp dimension. bind then chooses which of the two is shown.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.core.databinding.ViewGeofenceTextBinding

class GeofenceLabelTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var text: String? = null,
    val isElevated:Boolean=false
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = ViewGeofenceTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewBinding.geofenceInactiveLabel.text = text
        viewBinding.geofenceActiveLabel.text = text
        if (isElevated) {
            context.resources.getDimensionPixelSize(R.dimen.common_dimension_2dp).let {
                viewBinding.geofenceInactiveLabel.elevation = it.toFloat()
                viewBinding.geofenceActiveLabel.elevation = it.toFloat()
            }

        }
    }

    /**
     * After each call exactly one label is visible. Until the first call, both keep the visibility
     * set by the inflated layout.
     */
    fun bind(isActive: Boolean) {
        viewBinding.geofenceActiveLabel.isVisible = isActive
        viewBinding.geofenceInactiveLabel.isVisible = !isActive
    }
}
