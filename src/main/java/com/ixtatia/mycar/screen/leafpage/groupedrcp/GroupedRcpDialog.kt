/*
 * Shows a dialog that lists the leaf pages of one settings group, chosen by the GroupedRcpType
 * that newInstance stores in its arguments. In onViewCreated it reads that type, sets the header
 * title and preview image, and asks the view model to load the group's pages. The view model's
 * availableLeafPages then fills the RecyclerView, and its navigation event is passed to
 * UiNavigator with the host activity. The view model observes the fragment lifecycle from onCreate
 * to onDestroy, while the binding exists only from onCreateView to onDestroyView.
 */
package com.ixtatia.mycar.screen.leafpage.groupedrcp

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderType
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.R
import com.ixtatia.ris.enterprise.rcp.databinding.DialogGroupedRcpBinding
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupedRcpDialog : LeafPageDialogFragment() {

    private val navigator: UiNavigator by inject()
    private val viewModel: GroupedRcpDialogViewModel by viewModel()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment instance does not keep a
     * destroyed view hierarchy alive.
     */
    private var viewBinding: DialogGroupedRcpBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model as a DefaultLifecycleObserver of the fragment, not of the view,
        // so it stays attached across view recreation until onDestroy removes it.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogGroupedRcpBinding.inflate(inflater)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shadows the nullable field with a non-null local and stops early if no binding was
        // inflated.
        val viewBinding = viewBinding ?: return
        viewBinding.header.headerType = LeafPageHeaderType.CLOSE_BUTTON
        viewBinding.header.onCloseClickListener = { animateClose() }
        setSwipeToCloseView(viewBinding.header)

        // Null when the arguments are absent or hold no GroupedRcpType under ARG_GROUPED_TYPE;
        // then no title, preview or list load is set up.
        val groupType = arguments?.getGroupedRcpType()
        ifNotNull(groupType, viewBinding.header) { type, header ->
            val title = when (type) {
                GroupedRcpType.GROUP_LIGHTS_SETTINGS ->
                    R.string.mystar_leafpage_group_light_settings_title
                GroupedRcpType.GROUP_VEHICLE_DISPLAY ->
                    R.string.mystar_leafpage_vehicle_displays_title
            }
            header.setTitle(getString(title))
            // Starts the load that the availableLeafPages observer below reacts to; the list stays
            // empty until a value arrives.
            viewModel.fetchAvailableLeafPagesForGroup(type)

            setPreview(type)
        }

        // Each emitted list builds a new adapter that replaces the previous one, and clicks go
        // straight to the view model.
        viewModel.availableLeafPages.observeFilterNotNull(viewLifecycleOwner) { leafPages ->
            viewBinding.rvGroupedRcpFeatures.adapter =
                GroupedRcpListAdapter(leafPages, viewModel::leafPageListListener)
        }

        // Observed with viewLifecycleOwner, so navigation requests stop reaching a view that has
        // been destroyed.
        viewModel.navigation.observe(viewLifecycleOwner) { navigationParams ->
            navigator.navigateTo(navigationParams, requireActivity())
        }
    }

    /**
     * Does nothing once onDestroyView has cleared the binding.
     */
    private fun setPreview(groupType: GroupedRcpType) {
        viewBinding?.preview?.ivPreview?.let { iv ->
            when(groupType) {
                GroupedRcpType.GROUP_LIGHTS_SETTINGS -> iv.setSrcImageDrawable(R.drawable.light_settings_preview)
                GroupedRcpType.GROUP_VEHICLE_DISPLAY -> iv.setSrcImageDrawable(R.drawable.hyperscreen_image)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the observer added in onCreate, keeping the two calls paired over the
        // fragment's whole life.
        lifecycle.removeObserver(viewModel)
    }

    companion object {

        /**
         * Bundle key that putGroupedRcpType writes and getGroupedRcpType reads.
         */
        const val ARG_GROUPED_TYPE = "ARG_GROUPED_TYPE"

        /**
         * The group type travels in the arguments bundle built by DialogParams.create, so a
         * fragment that the system recreates from its arguments shows the same group.
         */
        fun newInstance(type: GroupedRcpType): GroupedRcpDialog {

            val arguments = Bundle()
            DialogParams.create(bundle = arguments)
                .putGroupedRcpType(type)
            val instance = GroupedRcpDialog()
            instance.arguments = arguments
            return instance
        }

        private fun Bundle.putGroupedRcpType(groupedRcpType: GroupedRcpType) {
            putSerializable(ARG_GROUPED_TYPE, groupedRcpType)
        }

        private fun Bundle.getGroupedRcpType(): GroupedRcpType? {
            // API 33 added the typed getSerializable overload. Older versions use the untyped call
            // with a safe cast, which gives null for a missing or mismatched value.
            return if (Build.VERSION.SDK_INT >= 33) {
                getSerializable(
                    ARG_GROUPED_TYPE, GroupedRcpType::class.java
                )
            } else {
                getSerializable(ARG_GROUPED_TYPE) as? GroupedRcpType
            }
        }
    }
}
