/*
 * Shows the vehicle's alerts as a dialog that renders the list AlertsViewModel keeps up to date
 * and reacts to one-shot navigation events raised through the view model. Leaf-page commands go to
 * LeafPageNavigator, while a home-tab command closes the dialog and asks the host activity to open
 * the store tab.
 */
package com.ixtatia.mycar.screen.leafpage.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.databinding.DialogAlertsBinding
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.recyclerview.attachDynamicListAdapterForVerticalLayout
import com.ixtatia.ris.enterprise.mymap.HomeTabNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AlertsDialog : LeafPageDialogFragment() {
    companion object {
        fun newInstance(isSubLeafPage: Boolean): AlertsDialog =
            AlertsDialog().apply {
                // Keeps the flag in the fragment arguments so it survives the system recreating
                // the fragment.
                arguments = DialogParams.create(
                    isSubLeafPage = isSubLeafPage,
                )
            }
    }

    private val viewModel by viewModel<AlertsViewModel>()
    /**
     * Resolved lazily on first use, so the cast to MBAppFamilyActivity runs only when a leaf-page
     * command arrives, and it requires the host to be that activity.
     */
    private val leafPageNavigator by inject<LeafPageNavigator> { parametersOf(activity as MBAppFamilyActivity) }

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var viewBinding: DialogAlertsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogAlertsBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSwipeToCloseView(viewBinding.header)
        viewBinding.header.onCloseClickListener = {
            animateClose()
        }

        viewBinding.alertContainer.attachDynamicListAdapterForVerticalLayout(viewLifecycleOwner, viewModel.items)

        // getContentIfNotHandled hands out each event once, so a re-delivered event, for example
        // after the view is recreated, does not navigate twice; command types other than the two
        // handled here are ignored.
        viewModel.navigation.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { cmd ->
                when (cmd) {
                    is Command.Navigation.LeafPage -> {
                        leafPageNavigator.navigateToLeafPage(cmd)
                    }
                    is Command.Navigation.HomeTab -> {
                        // The dialog is dismissed before the tab switch, and the host activity
                        // must implement HomeTabNavigator or the cast fails.
                        dismiss()
                        (activity as HomeTabNavigator).openStoreTab()
                    }
                    else -> Unit
                }
            }
        }
    }
}
