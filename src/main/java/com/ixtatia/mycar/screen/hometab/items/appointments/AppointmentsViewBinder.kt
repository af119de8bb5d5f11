/*
 * Sets up the home tab's appointments carousel: a paged RecyclerView of appointment items with a
 * snap helper, and a day label that fades in when scrolling reaches an appointment on a different
 * day and fades out again later. bindView builds the list only once per view. The scroll listener
 * maps the centred child to an adapter position and passes it to setDayPopupWithPosition, which
 * reads the popup and adapter fields that bindView stored.
 */
package com.ixtatia.mycar.screen.hometab.items.appointments

import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemHomeAppointmentsBinding
import com.ixtatia.mycar.screen.hometab.items.appointments.items.singleappointment.SingleAppointmentItem
import com.ixtatia.mycar.screen.hometab.items.appointments.items.singleappointment.SingleAppointmentViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerListAdapter
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.Debounce

/**
 * appointmentSwipeTracker defaults to a new tracker, so each binder gets its own unless one is
 * passed in.
 */
class AppointmentsViewBinder(
    private val sendToCarRepository : SendToCarRepository,
    private val appointmentSwipeTracker: AppointmentSwipeTracker = AppointmentSwipeTracker())
    : DynamicViewBinder<AppointmentsItem>() {

    companion object {
        /**
         * Passed as the duration of both the fade-in and the fade-out of the day popup.
         */
        private const val FADE_DURATION = 350L
        private const val POPUP_SHOW_DURATION = 3000L
    }

    /**
     * Schedules the popup fade-out after a date change, and its pending state also marks the popup
     * as visible.
     */
    private val dayPopupDebounce = Debounce(POPUP_SHOW_DURATION)
    /**
     * This field and currentAdapter are set on the first bind of a view and read by
     * scrollListener, and a later first-time bind of another view replaces both.
     */
    private var currentPopup: TextView? = null
    private var currentAdapter : DynamicRecyclerListAdapter<DynamicRecyclerItem>? = null

    override fun bindView(view: View, item: AppointmentsItem, owner: LifecycleOwner) {
        val binding = view.getOrCreateViewBinding(ItemHomeAppointmentsBinding::bind)
        // Setup runs only while the list has no adapter, so rebinding the same view leaves the
        // adapter and its list as they were.
        if (binding.recyclerAppointments.adapter == null) {
            // Capabilities are requested only while sendToCarEnableEvent is false, in the owner's
            // lifecycle scope, so the work is cancelled when that lifecycle is destroyed.
            if (!sendToCarRepository.sendToCarEnableEvent.value) {
                sendToCarRepository.loadCapabilities(scope = owner.lifecycle.coroutineScope)
            }
            binding.recyclerAppointments.apply {
                currentPopup = binding.popup
                currentAdapter = DynamicRecyclerListAdapter(owner, item.appointmentItems)
                adapter = currentAdapter
                // With a cache size of zero, views that scroll out are rebound rather than reused
                // as they are.
                setItemViewCacheSize(0)
                // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so it
                // is cleared first.
                onFlingListener = null
                OffsetPageSnapHelper(
                    betweenItemsOffset = resources.getDimensionPixelSize(R.dimen.common_dimension_6dp)
                )
                    .attachToRecyclerView(this)

                // The listener is added from a posted runnable, so it is registered only after the
                // current message, including this bind, has finished.
                post { addOnScrollListener(scrollListener) }
            }
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Picks the child under the list's centre point, which is x 540 on a list 1080 px
                // wide; if the centre falls in a gap between items or the layout manager is not a
                // LinearLayoutManager, the popup is left alone.
                recyclerView.findChildViewUnder(
                    recyclerView.width / 2f,
                    recyclerView.height / 2f
                )?.let { centerView ->
                    (recyclerView.layoutManager as? LinearLayoutManager)?.getPosition(centerView)
                        ?.let { position ->
                            setDayPopupWithPosition(position)
                        }
                }
            }
        }

    /**
     * Reports every position to the tracker first, then updates the popup only for a
     * SingleAppointmentItem with a utcStart, so other item kinds and out-of-range positions change
     * nothing.
     */
    private fun setDayPopupWithPosition(position: Int) {
        appointmentSwipeTracker.onPositionUpdate(position)
        (currentAdapter?.currentList?.getOrNull(position) as? SingleAppointmentItem)?.utcStart?.let { dateTime ->
            currentPopup?.apply {
                // Only a date string that differs from the shown text has an effect, so scrolling
                // between two appointments on the same day neither changes the text nor re-arms
                // the fade-out.
                SingleAppointmentViewBinder.getDateString(dateTime, resources).takeIf { it != currentPopup?.text }?.run {
                    text = this
                    // While a fade-out is still pending, the popup counts as visible and only its
                    // text changes.
                    if (!dayPopupDebounce.isPending) {
                        AnimationUtils.fadeInView(this@apply, FADE_DURATION)
                    }
                    // Each date change passes the fade-out to the debouncer, which is configured
                    // with POPUP_SHOW_DURATION.
                    dayPopupDebounce.attempt {
                        AnimationUtils.fadeOutView(this@apply, FADE_DURATION)
                    }
                }
            }
        }
    }
}
