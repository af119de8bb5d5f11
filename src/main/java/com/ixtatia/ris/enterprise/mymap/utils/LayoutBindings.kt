/*
 * Data binding adapters that set up views from layout attributes. They rebuild a LinearLayout or
 * ConstraintLayout from a list of recycler items, edit constraint and margin layout params, wire
 * StarRatingView touch, rating and scroll callbacks, and pick a charging-station icon. Both list
 * adapters follow one path: clear the old children, inflate each item's layout through
 * DataBindingUtil, pass the item to its binding variable, set the context as lifecycle owner when
 * it is one, and add the root. The rating attribute is two-way: bindRatingChanged signals a change
 * and bindRatingInverseBindingAdapter supplies the value that is read back.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.ui.view.StarRatingView

/** Binding adapters for layout related properties */
object LayoutBindings {
    @BindingAdapter("linearListItems")
    @JvmStatic
    fun <T : MultipleRecyclerItem> LinearLayout.bindItemsToLayout(items: List<T>?) {

        val layout = this
        // Old children are removed first, so binding the same list again never duplicates rows;
        // nothing is reused, and every call rebuilds all rows.
        layout.removeAllViews()
        // A null list stops after the clear and leaves the layout empty.
        items?.let {
            it.forEach { recyclerItem ->
                val context = layout.context
                val inflater = LayoutInflater.from(context)
                // Passing the layout as parent without attaching gives the root LinearLayout
                // params built from its XML attributes. The cast throws unless the item is also an
                // MBBaseRecyclerItem.
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        inflater,
                        (recyclerItem as MBBaseRecyclerItem).layoutRes,
                        layout,
                        false
                    )
                // The item goes into the binding variable identified by modelId, so expressions in
                // the item layout read from it.
                binding.setVariable(recyclerItem.modelId, recyclerItem)
                // Only with a LifecycleOwner context does LiveData used in the item layout keep
                // updating the views; otherwise its values are not observed.
                if (context is LifecycleOwner) {
                    binding.lifecycleOwner = context
                }
                layout.addView(binding.root)
            }
        }
    }

    /**
     * This acts only when the view sits in a ConstraintLayout; with any other layout params the
     * call does nothing.
     */
    @BindingAdapter("layout_constraintTop_toBottomOf")
    @JvmStatic
    fun View.setTopToBottom(id: Int) {
        (layoutParams as? ConstraintLayout.LayoutParams)?.let { constraintLayoutParams ->
            constraintLayoutParams.topToBottom = id
            // The params are changed in place, which does not start a layout pass by itself, so
            // one is requested here.
            requestLayout()
        }
    }

    /**
     * The float pixel value is truncated, so 12.7 becomes a 12 px margin. Views whose params have
     * no margins are left unchanged, and the same holds for the three margin adapters below.
     */
    @BindingAdapter("marginTop")
    @JvmStatic
    fun View.setTopMargin(offset: Float) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
            marginLayoutParams.topMargin = offset.toInt()
            requestLayout()
        }
    }

    @BindingAdapter("marginBottom")
    @JvmStatic
    fun View.setBottomMargin(offset: Float) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
            marginLayoutParams.bottomMargin = offset.toInt()
            requestLayout()
        }
    }

    /**
     * Start and end margins follow layout direction, so in a right-to-left layout start is the
     * right edge.
     */
    @BindingAdapter("marginStart")
    @JvmStatic
    fun View.setStartMargin(offset: Float) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
            marginLayoutParams.marginStart = offset.toInt()
            requestLayout()
        }
    }

    @BindingAdapter("marginEnd")
    @JvmStatic
    fun View.setEndMargin(offset: Float) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { marginLayoutParams ->
            marginLayoutParams.marginEnd = offset.toInt()
            requestLayout()
        }
    }

    @BindingAdapter("bindTouchEnabled")
    @JvmStatic
    fun StarRatingView.bindTouchEnabledForStarView(isTouchEnabled: Boolean) {
        this.isTouchEnabled = isTouchEnabled
    }

    @BindingAdapter("bindScrollBlockingForStarView")
    @JvmStatic
    fun StarRatingView.bindScrollBlockingForStarView(scrollingBlockable: ScrollingBlockable) {
        // Each run of this adapter adds one more callback, and every touch-state value it reports
        // is forwarded to blockScrollEvent.
        addTouchStateCallback {
            scrollingBlockable.blockScrollEvent.sendEvent(it)
        }
    }

    @BindingAdapter("bindRating")
    @JvmStatic
    fun StarRatingView.bindRating(rating: Int) {
        setupStars(rating)
    }

    /**
     * With requireAll set, this runs only when all three attributes appear on the view. A private
     * station always gets the home icon. Otherwise the speed picks the icon and isContract picks
     * colour or grey: not private, LEVEL_2 and no contract gives ic_chargingstation_mini_2_grey.
     */
    @BindingAdapter("isChargingStationPrivate", "chargingStationSpeed", "isContract", requireAll = true)
    @JvmStatic
    fun ImageView.setChargingStationIcon(
        isChargingStationPrivate: Boolean,
        chargingStationSpeed: ChargingStationSpeed?,
        isContract: Boolean
    ) {
        val iconResId = if (isChargingStationPrivate) {
            R.drawable.ic_chargingstation_home
        } else {
            // A null speed or any level not listed falls to ic_chargingstation_mini_0, whatever
            // isContract is.
            when (chargingStationSpeed) {
                ChargingStationSpeed.LEVEL_1 -> if (isContract) R.drawable.ic_chargingstation_mini_1 else R.drawable.ic_chargingstation_mini_1_grey
                ChargingStationSpeed.LEVEL_2 -> if (isContract) R.drawable.ic_chargingstation_mini_2 else R.drawable.ic_chargingstation_mini_2_grey
                ChargingStationSpeed.LEVEL_3 -> if (isContract) R.drawable.ic_chargingstation_mini_3 else R.drawable.ic_chargingstation_mini_3_grey
                else -> R.drawable.ic_chargingstation_mini_0
            }
        }
        setImageResource(iconResId)
    }

    /**
     * Each rating callback tells data binding to read currentRating back, through the inverse
     * adapter below, into the bound model.
     */
    @BindingAdapter("bindRatingAttrChanged", requireAll = false)
    @JvmStatic
    fun StarRatingView.bindRatingChanged(changed: InverseBindingListener) {
        addRatingCallback {
            changed.onChange()
        }
    }

    @InverseBindingAdapter(attribute = "bindRating", event = "bindRatingAttrChanged")
    @JvmStatic
    fun StarRatingView.bindRatingInverseBindingAdapter(): Int {
        return currentRating
    }

    @BindingAdapter("listItems")
    @JvmStatic
    fun <T : MultipleRecyclerItem> ConstraintLayout.bindItemsToConstraintLayout(items: List<T>?) {
        // Flow helpers stay in place so their constraints survive the rebuild; if there are
        // several, only the last one found gets the new ids.
        var flow: Flow? = null
        // The children are copied to a list first, so views are not removed from the sequence
        // being walked.
        children.toList().forEach {
            when (it) {
                is Flow -> flow = it
                else -> removeView(it)
            }
        }
        // Collects the generated ids in item order, and that order becomes the Flow's order.
        val ids = arrayListOf<Int>()
        items?.let {
            it.forEach { recyclerItem ->
                val context = this.context
                val inflater = LayoutInflater.from(context)
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        inflater,
                        (recyclerItem as MBBaseRecyclerItem).layoutRes,
                        this,
                        false
                    )
                binding.setVariable(recyclerItem.modelId, recyclerItem)
                if (context is LifecycleOwner) {
                    binding.lifecycleOwner = context
                }
                // Flow refers to children by id, and several items may share one layout, so each
                // root gets a fresh id.
                binding.root.id = View.generateViewId()
                ids.add(binding.root.id)
                addView(binding.root)
            }
        }
        // The Flow's reference list is replaced. A null or empty list leaves it referencing
        // nothing, and without a Flow the new views get no constraints.
        flow?.setReferencedIds(ids.toIntArray())
    }
}
