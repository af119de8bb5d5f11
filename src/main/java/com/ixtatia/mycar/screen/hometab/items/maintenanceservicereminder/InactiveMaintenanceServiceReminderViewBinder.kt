/*
 * Binds the inactive maintenance reminder card. Its button starts a coroutine in the owner's
 * lifecycleScope that first records the click through the tracker and then opens the maintenance
 * service screen for the view's context.
 */
package com.ixtatia.mycar.screen.hometab.items.maintenanceservicereminder

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.aftersales.data.domain.utils.services.AftersalesServiceIds
import com.ixtatia.mycar.databinding.ItemHomeInactiveServiceReminderMaintenanceCardBinding
import com.ixtatia.mycar.screen.hometab.items.maintenanceservicereminder.tracking.InactiveMaintenanceServiceReminderTracker
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import kotlinx.coroutines.launch

/**
 * view binder for the [InactiveMaintenanceServiceReminderItem]
 */
class InactiveMaintenanceServiceReminderViewBinder(
    internal val aftersalesServiceIds: AftersalesServiceIds,
    internal val tracker: InactiveMaintenanceServiceReminderTracker,
) : DynamicViewBinder<InactiveMaintenanceServiceReminderItem>() {

    override fun bindView(
        view: View,
        item: InactiveMaintenanceServiceReminderItem,
        owner: LifecycleOwner,
    ) {
        // The binding class's bind function is passed as a reference to serve as the binding
        // factory.
        val binding = view.getOrCreateViewBinding(ItemHomeInactiveServiceReminderMaintenanceCardBinding::bind)

        binding.inactiveServiceReminderButton.setOnClickListenerWithLifecycleOwner(owner) {
            // Both calls run in order inside one coroutine, so tracking happens before navigation.
            // Because the coroutine belongs to the owner's lifecycleScope, cancelling that scope
            // stops any step not yet run.
            owner.lifecycleScope.launch {
                    tracker.trackMaintenanceReminderClicked()
                    aftersalesServiceIds.openMaintenanceServiceScreen(view.context)
                }
        }
    }
}
