/*
 * Hosts the dialog that sends either one point of interest or a multi-waypoint route to the car.
 * The factory methods pack the input into the fragment arguments, and lazy properties unpack it
 * again. onViewCreated passes that input to SendToCarViewModel through initSharing, wires clicks,
 * title edits and list shadows to the view model, and observes its items, edit mode and Bluetooth
 * permission events. The view model follows the fragment lifecycle and Bluetooth state changes
 * from onViewCreated until onDestroy. On Android 12 and later, permission requests go through
 * PermissionRequestHelper, which receives its results from onRequestPermissionsResult.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog

import android.Manifest
import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarDialogBinding
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.RouteType
import com.ixtatia.ris.enterprise.shared.tracking.map.OriginTypes
import com.ixtatia.ris.enterprise.shared.utils.BluetoothUtils
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class SendToCarDialog : MBBaseViewModelFragment<FragmentSendtocarDialogBinding, SendToCarViewModel>() {

    companion object {
        /**
         * The single-destination factory writes only this key and the origin type, and the route
         * factory writes only the route keys and the origin type.
         */
        private const val ARG_SINGLE_POI_DESTINATION = "arg.destination"
        private const val ARG_ROUTE_WAYPOINTS = "arg.routeWaypoints"
        private const val ARG_ROUTE_TYPE = "arg.routeType"
        private const val ARG_ROUTE_TITLE = "arg.routeTitle"

        private const val ARG_ORIGIN_TYPE = "arg.origin_type"

        fun newInstance(
            singlePoiDestination: ShareableSendToCarWaypoint,
            originType: OriginTypes
        ): SendToCarDialog =
            SendToCarDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_SINGLE_POI_DESTINATION, singlePoiDestination)
                    putString(ARG_ORIGIN_TYPE, originType.parameter)
                }
            }

        fun newInstance(
            waypoints: List<ShareableSendToCarWaypoint>,
            routeType: RouteType,
            routeTitle: String,
            originType: OriginTypes
        ): SendToCarDialog =
            SendToCarDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_ROUTE_WAYPOINTS, ArrayList(waypoints))
                    // The route type is stored by ordinal and decoded by indexing
                    // RouteType.entries, so reordering the enum changes what stored arguments
                    // mean.
                    putInt(ARG_ROUTE_TYPE, routeType.ordinal)
                    putString(ARG_ROUTE_TITLE, routeTitle)
                    putString(ARG_ORIGIN_TYPE, originType.parameter)
                }
            }
    }

    override fun createViewModel(): SendToCarViewModel = getViewModel()
    override fun getLayoutRes(): Int = R.layout.fragment_sendtocar_dialog
    override fun getModelId(): Int = BR.viewModel

    /**
     * From API 33 on, the typed getter is used; on older versions the deprecated getter is used
     * with a safe cast, so a value of another type gives null.
     */
    private val singlePoiDestination: ShareableSendToCarWaypoint? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_SINGLE_POI_DESTINATION, ShareableSendToCarWaypoint::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_SINGLE_POI_DESTINATION) as? ShareableSendToCarWaypoint
            }
        }
    }
    /**
     * This is null for a dialog built with the single-destination factory, which makes initSharing
     * fall back to singlePoiDestination.
     */
    private val routeWaypointsFromArgs: List<ShareableSendToCarWaypoint>? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARG_ROUTE_WAYPOINTS, ShareableSendToCarWaypoint::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList(ARG_ROUTE_WAYPOINTS)
            }
        }
    }
    private val routeTypeFromArgs: RouteType by lazy {
        // When the key is absent, Bundle.getInt gives 0, so this yields the first entry;
        // STATIC_ROUTE is used only when there are no arguments at all.
        RouteType.entries[arguments?.getInt(ARG_ROUTE_TYPE) ?: RouteType.STATIC_ROUTE.ordinal]
    }
    private val routeTitleFromArgs: String? by lazy {
        arguments?.getString(ARG_ROUTE_TITLE)
    }

    /**
     * This is null below Android 12, where BLUETOOTH_CONNECT is not a runtime permission; the
     * permission events observed below then trigger nothing. It is lazy because requireContext
     * needs an attached fragment.
     */
    private val permissionRequestHelper: PermissionRequestHelper? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionRequestHelper(
                fragment = this,
                requestedSystemPermissions = arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                permissionPromptService = PermissionPromptService(requireContext())
            )
        } else {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is removed again in onDestroy.
        lifecycle.addObserver(viewModel)
        // The view model is the receiver of Bluetooth state changes until onDestroy unregisters
        // it.
        BluetoothUtils.registerForBluetoothStateChanges(requireContext(), viewModel)
        arguments?.let {
            it.getString(ARG_ORIGIN_TYPE)?.let { originType ->
                viewModel.originType.postValue(OriginTypes.getByValue(originType))
            }
        }

        // Removed children vanish at once, while appearing and layout-change animations stay
        // enabled.
        binding.containerLayout.layoutTransition = LayoutTransition().apply {
            disableTransitionType(LayoutTransition.DISAPPEARING)
        }

        /** This adjusts the visibility of the bottomDivider/bottomShadow to the
         * edge of the list: the shadow should only appear if the list can be further scrolled,
         * the divider only once the end of the list is reached.
         * */
        binding.list.viewTreeObserver?.addOnGlobalLayoutListener {
            // This compares the last fully visible position with the last index. With 5 items and
            // position 4 fully visible, it gives true, so the shadow hides and the divider shows.
            // An empty list also gives true, because -1 matches NO_POSITION. A non-linear layout
            // manager gives false.
            val isAtTheBottom = with(binding.list.layoutManager as? LinearLayoutManager) {
                this?.findLastCompletelyVisibleItemPosition() == (viewModel.items.value.size.minus(1))
            } ?: false

            binding.bottomShadow.visibility = if (isAtTheBottom) View.GONE else View.VISIBLE
            binding.bottomDivider.visibility = if (isAtTheBottom) View.VISIBLE else View.GONE
        }

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This runs on every scroll, so the top shadow follows the list's scroll position.
                toggleViewByScroll(binding.list, binding.topShadow)
            }
        })

        binding.cancelAction.setOnClickListener {
            viewModel.onCancelClicked()
            closeKeyboardIfOpen()
        }
        binding.sendAction.setOnClickListener {
            viewModel.onSendClicked()
            closeKeyboardIfOpen()
        }
        binding.titleEdit.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit of the title field is forwarded as a full string.
                viewModel.onTitleChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // This runs after the listeners are attached, so the view model receives the destination
        // or route once the view is wired.
        initSharing()

        // Any change to the list makes the view model re-evaluate whether sending is enabled.
        viewModel.items.observe(viewLifecycleOwner) {
            viewModel.refreshSendActive()
        }

        // Entering edit mode focuses the field, puts the cursor at the end, forces the keyboard
        // open and enables the Done handler. Leaving edit mode detaches the handler.
        viewModel.editMode.observe(viewLifecycleOwner) { editMode: Boolean? ->
            if (editMode == true) {
                binding.edit.requestFocus()
                binding.edit.setSelection(binding.edit.length())
                val imm =
                    ContextCompat.getSystemService(binding.edit.context, InputMethodManager::class.java)
                @Suppress("DEPRECATION")
                imm?.toggleSoftInputFromWindow(
                    binding.edit.applicationWindowToken,
                    InputMethodManager.SHOW_FORCED,
                    0
                )
                binding.edit.setOnEditorActionListener(actionDoneCallback)
            } else {
                binding.edit.setOnEditorActionListener(null)
            }
        }

        // The helper's callback receives whether all permissions were granted.
        // getContentIfNotHandled lets each event's callback run at most once, even if the event is
        // delivered again.
        viewModel.bluetoothPermissionRequestEvent.observe(viewLifecycleOwner) { event ->
            permissionRequestHelper?.requestAll { all: Boolean, _ ->
                event.getContentIfNotHandled()?.invoke(all)
            }
        }
    }

    /**
     * It returns false so that the default handling of the editor action still runs after
     * endEditMode.
     */
    private val actionDoneCallback =
        TextView.OnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                endEditMode()
            }
            false
        }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
        closeKeyboardIfOpen()
        BluetoothUtils.unregisterFromBluetoothStateChanges(requireContext())
    }

    private fun initSharing() {
        // The route arguments are tried first. The single point is used only when the ifNotNull
        // call yields null, and with neither present the view model gets no destination.
        ifNotNull(
            routeWaypointsFromArgs, routeTypeFromArgs, routeTitleFromArgs
        ) { routeWaypoints: List<ShareableSendToCarWaypoint>, routeType: RouteType, routeTitle: String ->
            initWithRoute(routeWaypoints, routeType, routeTitle)
        } ?: singlePoiDestination?.let {
            initWithSinglePoi(it)
        }
    }

    private fun initWithSinglePoi(destination: ShareableSendToCarWaypoint) {
        viewModel.updateSinglePoiDestination(destination)
    }

    private fun initWithRoute(
        routeWaypoints: List<ShareableSendToCarWaypoint>,
        routeType: RouteType,
        routeTitle: String
    ) {
        viewModel.updateRouteDetails(routeWaypoints, routeType, routeTitle)
    }

    /**
     * With no context the call is skipped.
     */
    private fun closeKeyboardIfOpen() {
        (context?.getSystemService(InputMethodManager::class.java))
            ?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun endEditMode() {
        // Done only acts in edit mode. With an empty title, the error is shown and focus is
        // cleared but edit mode stays on. With a non-empty title, the error is cleared and edit
        // mode ends.
        if (viewModel.editMode.value == true) {
            binding.edit.setError(viewModel.title.value.isEmpty(), null)
            if (viewModel.title.value.isNotEmpty()) {
                viewModel.editMode.value = false
            } else {
                binding.edit.clearFocus()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the results lets the helper complete its pending requestAll callback.
        permissionRequestHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
