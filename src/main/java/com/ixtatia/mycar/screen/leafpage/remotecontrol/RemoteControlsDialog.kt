/*
 * Presents the remote-control list as a leaf-page dialog and wires it to the view model and the
 * service. The adapter reports back through three callbacks. New orders of the favorite or
 * non-favorite list go straight to RemoteControlsService. Item taps go to the view model. An
 * expire-soon tap closes the dialog and switches the host to the store tab. The view model's state
 * LiveData feeds the adapter, and its one-off snackbar events are drawn into their own container.
 * The view model also observes this fragment's lifecycle from onCreate to onDestroy.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.databinding.DialogRemoteControlsBinding
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.RemoteControlItemClickListener
import com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.RemoteControlsDialogAdapter
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.RemoteControlsViewState
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderType
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.HomeTabNavigator
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RemoteControlsDialog : LeafPageDialogFragment() {

    /**
     * Set in onCreateView; onViewCreated and the observers read it, so it must not be touched
     * before the view exists.
     */
    private lateinit var viewBinding: DialogRemoteControlsBinding

    private val viewModel: RemoteControlsViewModel by viewModel()
    private val remoteControlsService: RemoteControlsService by inject()
    private lateinit var remoteControlsDialogAdapter: RemoteControlsDialogAdapter

    companion object {
        private const val TAG = "RemoteControlsDialog"

        /**
         * The flag goes into the fragment arguments through DialogParams, so it survives
         * recreation of the fragment.
         */
        fun newInstance(isSubLeafPage: Boolean): RemoteControlsDialog {
            return RemoteControlsDialog().apply {
                arguments = DialogParams.create(isSubLeafPage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added here and removed in onDestroy, so the view model follows the fragment lifecycle
        // rather than the shorter view lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogRemoteControlsBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = viewBinding.header
        setSwipeToCloseView(header)
        remoteControlsDialogAdapter = RemoteControlsDialogAdapter(
            object : RemoteControlsOrderCallback {
                // isFavorite picks which stored list the new order replaces; the favorite and
                // non-favorite orders are saved separately.
                override fun saveControlsPositions(isFavorite: Boolean, list: List<RemoteControl>) {
                    if (isFavorite) {
                        remoteControlsService.setFavoriteRemoteControls(list)
                    } else {
                        remoteControlsService.setNonFavoriteRemoteControls(list)
                    }
                }
            },
            object : RemoteControlItemClickListener {
                override fun onRemoteControlItemClick() {
                    viewModel.onRemoteControlItemClick()
                }
            },
            object : RemoteControlsExpireSoonCallback {
                override fun onExpireSoonClicked() {
                    // The close animation starts first; the cast below requires the host activity
                    // to implement HomeTabNavigator.
                    onClose()
                    (activity as HomeTabNavigator).openStoreTab()
                }
            }
        )
        with(viewBinding) {
            recyclerRemoteControlsParent.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = remoteControlsDialogAdapter
            }
            // With no item animator, submitted lists and moved items are applied without the
            // default item animations.
            recyclerRemoteControlsParent.itemAnimator = null
        }

        with(header) {
            headerType = LeafPageHeaderType.CLOSE_BUTTON
            onCloseClickListener = this@RemoteControlsDialog::onClose
        }

        viewModel.run {
            // Only non-null states reach showData.
            viewState.observeFilterNotNull(viewLifecycleOwner) {
                MyStarLogger.v("New view state published", TAG)
                showData(it)
            }
            explanationSnackBarEvent.observe(viewLifecycleOwner) {
                // A null from getContentIfNotHandled skips the snackbar, so it is shown only when
                // the event yields content.
                it.getContentIfNotHandled()?.let { event ->
                    showDragAndDropExplanationSnackBar(
                        viewBinding.remoteControlsSnackbarContainer,
                        event
                    )
                }
            }
        }
    }

    private fun showData(viewState: RemoteControlsViewState) {
        MyStarLogger.v("Show data $viewState", TAG)
        // toMutableList hands the adapter a fresh list, so later changes to it cannot alter
        // viewState.items.
        remoteControlsDialogAdapter.submitList(viewState.items.toMutableList())
    }

    private fun showDragAndDropExplanationSnackBar(
        snackBarContainer: FrameLayout,
        snackBarEvent: RemoteControlsViewModel.ExplanationSnackBarEvent
    ) {
        // If the container already holds any child view, the call returns without making a new
        // snackbar.
        if (snackBarContainer.childCount > 0) return
        MBSnackbar
            .make(snackBarContainer, snackBarEvent.text).apply {
                duration = snackBarEvent.durationInMs
                setPosition(MBSnackbarPosition.Bottom)
                setLayoutType(MBSnackbarLayoutType.SingleLine)
            }.show()
    }

    internal fun onClose() {
        // Shared by the header close button and the expire-soon callback.
        animateClose()
    }
}
