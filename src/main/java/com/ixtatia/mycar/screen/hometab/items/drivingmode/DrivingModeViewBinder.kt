/*
 * Binds a DrivingModeItem to its card by observing the item's drivingModeType for the given
 * lifecycle owner. On each emission it sets the activated text and icon, aligns the mode container
 * from its horizontal position, and makes the card click send a valet or teenage leaf-page
 * command. A weak per-view map keeps a remover for the last observer, so a rebound view stops
 * reacting to its old item.
 */
package com.ixtatia.mycar.screen.hometab.items.drivingmode

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import java.util.WeakHashMap
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModeType
import com.ixtatia.ris.enterprise.shared.ui.setTextResource
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner

class DrivingModeViewBinder(
    val commandQueue: SingleLiveEvent<Command>
) : DynamicViewBinder<DrivingModeItem>() {

    /**
     * Keys are weakly held, so an entry disappears once its view is collected; each value removes
     * the observer added by that view's last bind.
     */
    private val boundObservers = WeakHashMap<View, () -> Unit>()

    override fun bindView(
        view: View,
        item: DrivingModeItem,
        owner: LifecycleOwner
    ) {
        // Each bindView call first removes the observer left by the previous bind of this view.
        // The click listener is replaced on every emission.
        boundObservers.remove(view)?.invoke()
        val liveData = item.drivingModeType
        // A null type leaves the text, icon and alignment untouched but still sets the click
        // listener.
        val observer = Observer<DrivingModeType?> { type ->
            type?.let {
                val drivingHomeTitle = view.findViewById<TextView>(R.id.tv_home_driving_home_activated_text)
                drivingHomeTitle.setTextResource(type.getActivatedTextRes())

                val drivingModeIcon = view.findViewById<ImageView>(R.id.item_driving_mode_icon)
                drivingModeIcon.setImageResource(type.getActivatedIconRes())

                val drivingModeContainer = view.findViewById<LinearLayout>(R.id.item_driving_mode_container)
                // Repeats the check after the container's next layout pass, since its x may change
                // once it is laid out; the call below uses the current x.
                drivingModeContainer.post {
                    updateLayoutAlignment(view)
                }

                updateLayoutAlignment(view)
            }

            view.findViewById<CardView>(R.id.content_container).setOnClickListenerWithLifecycleOwner(owner) {
                // Only VALET opens the valet page; TEENAGE and null both open the teenage page.
                if (DrivingModeType.VALET == type) {
                    commandQueue.send(Command.Navigation.LeafPage.ValetDrivingMode(false))
                } else {
                    commandQueue.send(Command.Navigation.LeafPage.TeenageDrivingMode(false))
                }
            }
        }
        liveData.observe(owner, observer)
        boundObservers[view] = { liveData.removeObserver(observer) }
    }

    private fun updateLayoutAlignment(view: View?) {
        if (view == null) {
            return
        }
        val drivingModeContainer = view.findViewById<LinearLayout>(R.id.item_driving_mode_container) ?: return

        val maxLeftMargin = drivingModeContainer.resources
            .getDimensionPixelSize(R.dimen.driving_mode_home_item_max_start_margin)
        val viewStartPosition = drivingModeContainer.x

        // For example, with a 48 px limit an x of 60 centers the content with no padding, while an
        // x of 20 aligns it to the start with default-margin padding on both sides.
        if (viewStartPosition >= maxLeftMargin) {
            alignDrivingModeContainer(Gravity.CENTER, drivingModeContainer)
        } else {
            alignDrivingModeContainer(Gravity.START, drivingModeContainer)
        }
    }

    private fun alignDrivingModeContainer(gravity: Int, container: LinearLayout) {
        if (Gravity.CENTER == gravity) {
            container.setPadding(0, 0, 0, 0)
        } else {
            val horizontalPadding = container.resources.getDimensionPixelSize(R.dimen.mb_margin_default)
            container.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
        container.gravity = gravity
    }
}
