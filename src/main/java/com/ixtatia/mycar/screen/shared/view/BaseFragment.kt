/*
 * Base for screens that own a view model: on view creation it hooks the view model to the fragment
 * lifecycle, starts its data observation and routes commands from its queue to popups or
 * navigation. The view model is built lazily by the subclass's createViewModel, and collaborators
 * are injected through Koin on first access. onDestroyView detaches the view model again, pairing
 * with the attach in onCreateView.
 */
package com.ixtatia.mycar.screen.shared.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.shared.singleevent.PopupViewCreateHelper
import com.ixtatia.mycar.screen.main.inbox.InboxMessageProvider
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.deeplink.resolver.ecom.EComDeepLinkResolver
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.HomeTabNavigator
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import org.koin.android.ext.android.inject

abstract class BaseFragment<out T : BaseViewModel> : Fragment(), ViewModelOwner<T> {

    /**
     * Koin's inject delegates resolve on first access, not when the fragment is constructed.
     */
    val mbCarKit by inject<MyCarProvider>()

    val mHelper by inject<MHelper>()

    private var forceUpdatePrompt: MBDialogFragment? = null


    internal var permissionRequestHelper: PermissionRequestHelper? = null

    /**
     * Lazy creation means createViewModel runs on first access, at the latest in onCreateView.
     */
    val viewModel: T by lazy { createViewModel() }

    /**
     * The cast throws when the host activity is not an MBAppFamilyActivity; because the value is
     * lazy, that happens at first use rather than at construction.
     */
    val leafPageNavigator by lazy { LeafPageNavigator(activity as MBAppFamilyActivity) }

    private val inboxMessageProvider: InboxMessageProvider by inject()

    private val eComDeepLinkResolver: EComDeepLinkResolver by inject()

    private val uiCommandNavigator: UICommandNavigator by lazy {
        UICommandNavigator(
            inboxMessageProvider,
            eComDeepLinkResolver
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on each view creation, so a fragment whose view is recreated attaches the view
        // model again; onDestroyView removes it first so it does not stay attached between views.
        lifecycle.addObserver(viewModel)
        viewModel.initDataObservation()
        observeCommand()
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onDestroyView() {
        lifecycle.removeObserver(viewModel)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results also go to the helper when one has been set; while it is null only the base
        // class sees them.
        permissionRequestHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun observeCommand() {
        // Emptied before subscribing, so whatever the queue held before this view is dropped
        // rather than delivered to it; the observer is bound to viewLifecycleOwner and ends with
        // the view.
        viewModel.commandQueue.clear()
        viewModel.commandQueue.observe(viewLifecycleOwner) { command ->
            when (command) {
                is Command.PopUp.Info -> PopupViewCreateHelper.openInfoDialog(
                    this, command
                )
                is Command.PopUp.Error -> PopupViewCreateHelper.displayErrorPopup(
                    this, getString(command.titleRes), command.text
                )
                is Command.Navigation -> {
                    uiCommandNavigator.navigate(command,this)
                }
                else -> Unit
            }
        }
    }

    private fun openIncompleteConfigFlow(finOrVin: String) {
        (activity as HomeTabNavigator).openIncompleteConfigFlow(finOrVin)
    }

    private fun openIncompleteFuelingFlow() {
        (activity as HomeTabNavigator).continueFuelingFlow()
    }

    private fun openLeafPage(leafPage: Command.Navigation.LeafPage) {
        leafPageNavigator.navigateToLeafPage(leafPage)
    }
}
