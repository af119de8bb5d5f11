/*
 * Renders a two-option toggle between cheapest and closest station sorting and holds the choice in
 * currentSorting. A tap on either label switches only away from the other option, then sends a
 * tracking event with a label string. changeSorting is the single path for state changes: it
 * stores the value, optionally notifies the one registered listener, then restyles dividers and
 * label colors. Views are restyled only inside changeSorting, so until it first runs they show
 * what the inflated layout defines.
 */
package com.ixtatia.ris.enterprise.mymap.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ixtatia.ris.enterprise.mymap.domain.StationSorting
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.databinding.LayoutStationSortingViewBinding
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelingEvents

/**
 * A sorting selector for fueling stations.
 */
class StationSortingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attaches the inflated layout's views directly to this ConstraintLayout as their parent.
     */
    private val binding: LayoutStationSortingViewBinding =
        LayoutStationSortingViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Starts as CHEAPEST; the private setter leaves changeSorting as the only writer.
     */
    var currentSorting = StationSorting.CHEAPEST
        private set

    /**
     * Holds at most one listener; each setOnChangedListener call replaces it.
     */
    private var onChangedListener: ((StationSorting) -> Unit)? = null

    private val price = "price"
    private val distance = "distance"

    init {
        binding.textSortingCheapest.setOnClickListener {
            // Re-tapping the selected tab is ignored, so no listener call or tracking happens.
            if (currentSorting == StationSorting.CLOSEST) {
                changeSorting(StationSorting.CHEAPEST)
                FuelingEvents.GasStationListFilterTapped(price).trackEvent()
            }
        }

        binding.textSortingClosest.setOnClickListener {
            if (currentSorting == StationSorting.CHEAPEST) {
                changeSorting(StationSorting.CLOSEST)
                FuelingEvents.GasStationListFilterTapped(distance).trackEvent()
            }
        }
    }

    /**
     * Set a listener that receives all selection changes.
     */
    fun setOnChangedListener(listener: (StationSorting) -> Unit) {
        onChangedListener = listener
    }

    /**
     * Set a [StationSorting] as the selected sorting.
     *
     * Do not forget to handle the new sorting after calling this method.
     *
     * @param invokeListener If false, it will NOT inform the listener, [setOnChangedListener].
     */
    fun changeSorting(sorting: StationSorting, invokeListener: Boolean = true) {
        currentSorting = sorting
        if (invokeListener) {
            // Runs before updateViews, so the listener sees the new currentSorting while the tabs
            // still show the old styling.
            onChangedListener?.invoke(sorting)
        }
        updateViews()
    }

    private fun updateViews() {
        binding.dividerCheapest.visibility =
            if (currentSorting == StationSorting.CHEAPEST) View.VISIBLE else View.GONE
        binding.dividerClosest.visibility =
            if (currentSorting == StationSorting.CLOSEST) View.VISIBLE else View.GONE
        // The selected label gets tab_selector_color and the other gets black_99, matching the
        // divider that is shown.
        binding.textSortingCheapest.setTextColor(
            ContextCompat.getColor(
                context,
                if (currentSorting == StationSorting.CHEAPEST)
                    R.color.tab_selector_color else R.color.black_99
            )
        )
        binding.textSortingClosest.setTextColor(
            ContextCompat.getColor(
                context,
                if (currentSorting == StationSorting.CLOSEST)
                    R.color.tab_selector_color else R.color.black_99
            )
        )
    }
}
