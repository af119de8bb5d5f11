/*
 * Shows a speed alert screen as a dialog fragment: the current limit, an expiry message, a picker
 * for changing the limit and a swipe-to-delete list of past violations. Every non-null view state
 * is rendered in full, so the view model is the one source of what the screen shows. The view
 * model's command queue opens the picker or shows and dismisses an action snackbar. The violation
 * list is handed to the adapter only once the map engine is initialised, so a successful map init
 * dispatches the view state again to fill the list.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogSpeedAlertBinding
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertViolationAdapter
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.extension.setText
import com.ixtatia.mycar.shared.extension.setTextColor
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialog
import com.ixtatia.ris.enterprise.shared.ui.setWarningColor
import com.ixtatia.ris.enterprise.shared.ui.textOrGone
import com.ixtatia.ris.enterprise.shared.utils.SwipeToDeleteCallback
import com.ixtatia.ris.enterprise.shared.utils.UiBindings
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.android.material.snackbar.BaseTransientBottomBar
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The view model is either the NTG6 or the NTG7 variant, chosen in createViewModel; everything
 * below works only through the shared base type.
 */
class SpeedAlertDialog : BaseButtonActionDialogFragment<BaseSpeedAlertViewModel>() {

    /**
     * Created in onViewCreated; the state observer and showSpeedAlertPicker both use it, so
     * neither may run before then.
     */
    private lateinit var dialog: PickerDialog
    protected val serviceIdChecker: ServiceIdChecker by inject()
    override fun getLayoutRes(): Int = R.layout.dialog_speed_alert

    override val titleRes: Int = R.string.mystar_leafpage_speed_alert_title

    override val overlayLegalInfoTitle: Nothing? = null

    override val overlayLegalInfoText: Nothing? = null

    override fun createViewModel(): BaseSpeedAlertViewModel{
        return getSpecificViewModel()
    }

    /**
     * Koin's getViewModel ties the instance to this fragment's ViewModelStore, so a repeat call
     * for the same class returns the same instance.
     */
    private fun getSpecificViewModel(): BaseSpeedAlertViewModel{
        // service id 672 selects the NTG7 variant
        return if(serviceIdChecker.isServiceActivated(672)){
            getViewModel<Ntg7SpeedAlertViewModel>()
        }else {
            getViewModel<Ntg6SpeedAlertViewModel>()
        }
    }

    private var actionSnackbar: MBSnackbar? = null

    /**
     * Lazy because requireContext works only once the fragment is attached; the colour is resolved
     * the first time a state is rendered.
     */
    private val activatedColor : Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.text_primary)
    }

    private val deactivatedColor : Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.ris_text_disabled_alpha)
    }

    private val contrastColor : Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.contrast_color)
    }

    private val addressRepository: AddressRepository by inject()

    internal lateinit var viewBinding: DialogSpeedAlertBinding
    /**
     * Property initialisers run in declaration order, so the addressRepository delegate above must
     * be declared first. The click lambda reads viewModel only when a row is tapped, after the
     * view model exists.
     */
    internal val violationAdapter = SpeedAlertViolationAdapter( addressRepository ) { speedAlertUiModel: SpeedAlertUiModel ->
        leafPageNavigator.navigateToSpeedViolationScreen(
            speedAlertUiModel
        )
        viewModel.onSpeedAlertEventClicked()
    }

    private val mapManager: MapManager by inject()

    override fun onVisualAreaCreated(visualArea: View) {
        // Must run before onViewCreated, which reads viewBinding without a check.
        viewBinding = DialogSpeedAlertBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        dialog = PickerDialog(context)
        viewBinding.apply {
            // Stays disabled until the first view state shows the alert is activated and idle.
            btnSpeedAlertChangeLimit.isEnabled = false
            recyclerSpeedAlertViolations.layoutManager = LinearLayoutManager(this@SpeedAlertDialog.context)
            recyclerSpeedAlertViolations.adapter = violationAdapter

            val swipeHandler = object : SwipeToDeleteCallback(requireContext()) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The item id is read before the row is removed, since removal shifts the
                    // positions. A row with no item or no id is still removed locally, but nothing
                    // is deleted in the view model.
                    violationAdapter.getItem(viewHolder.bindingAdapterPosition)?.id?.let { id ->
                        viewModel.deleteSpeedAlertViolation(id)
                    }
                    violationAdapter.removeItemAtPosition(viewHolder.bindingAdapterPosition)

                    // The deletion bypasses the view state, so the empty-list views are updated
                    // here from the adapter's own count.
                    viewBinding.viewSpeedAlertNoViolations.visibility = if(violationAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    viewBinding.viewSpeedAlertNoViolationsIcon.visibility = if(violationAdapter.itemCount != 0) View.GONE else View.VISIBLE
                }
            }

            val itemTouchHelper = ItemTouchHelper(swipeHandler)
            itemTouchHelper.attachToRecyclerView(recyclerSpeedAlertViolations)

        }

        viewModel.viewState.observeFilterNotNull(this) { state ->
            if (state.activated) {
                viewBinding.tvSpeedAlertLimit.setText(state.speedLimitText)
            }else{
                viewBinding.tvSpeedAlertLimit.setText(R.string.mystar_leafpage_speed_alert_deactivated_headline_label)
            }

            with(UiBindings) { viewBinding.ivSpeedAlertIcon.setImageTint(if (state.activated) contrastColor else deactivatedColor) }

            val color: Int = if (state.activated) activatedColor else deactivatedColor
            viewBinding.tvSpeedAlertLimit.setTextColor(color)
            viewBinding.tvSpeedAlertNotify.setTextColor(color)

            // For example, activated with a command still running gives false, and activated, idle
            // and unblocked gives true.
            viewBinding.btnSpeedAlertChangeLimit.isEnabled =
                !state.hasBlockingCondition && state.activated && !state.runningCommand

            viewBinding.tvSpeedAlertExpireMessage.setText(state.expireMessage.label)
            viewBinding.tvSpeedAlertExpireDetails.textOrGone(state.expireMessage.details)
            viewBinding.tvSpeedAlertExpireDetails.setWarningColor(state.expireMessage.warning)
            // The demi font marks a warning and matches the warning colour set on the line above.
            viewBinding.tvSpeedAlertExpireDetails.typeface = ResourcesCompat.getFont(
                view.context, if(state.expireMessage.warning) R.font.mb_font_sans_demi else R.font.mb_font_sans
            )

            // Reconfigured on every state, so the picker always holds the latest config and
            // callbacks; a cancel reports back to the view model.
            dialog.setup(state.pickerDialogConfig, { value: Int -> viewModel.onSpinnerValueChanged(value) }, null, { viewModel.onSpinnerValueCanceled() })

            // Without an initialised map engine the adapter keeps its old list. initMap dispatches
            // the state again after a successful init, which then fills the list.
            if(mapManager.isMapEngineInitialized()){
                violationAdapter.setViolationList(state.speedAlertViolationList)
            }

            // These visibilities follow the state's list even when the adapter was not updated
            // above.
            viewBinding.viewSpeedAlertNoViolations.visibility = if(state.speedAlertViolationList.isEmpty()) View.VISIBLE else View.GONE
            viewBinding.viewSpeedAlertNoViolationsIcon.visibility = if(state.speedAlertViolationList.isEmpty()) View.VISIBLE else View.GONE
            viewBinding.tvSpeedAlertListHeadline.visibility = if(state.speedAlertViolationList.isEmpty()) View.GONE else View.VISIBLE
            // Uses the total count, not the shown list: a total of 5 shows "see all", and a total
            // of 3 hides it.
            viewBinding.tvSpeedAlertSeeallHeadline.visibility = if(state.allSpeedViolationsCount > 3) View.VISIBLE else View.GONE
            // The bottom margin is dropped when there are no violations, so no gap is left under
            // the empty state.
            val margin = if(state.speedAlertViolationList.isEmpty()) 0 else resources.getDimensionPixelSize(R.dimen.common_dimension_18dp)
            (viewBinding.viewGroupViolations.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin
        }

        viewBinding.btnSpeedAlertChangeLimit.setOnClickListener {
            showSpeedAlertPicker()
            viewModel.onChangeSpeedLimitClicked()
        }

        viewBinding.tvSpeedAlertSeeallHeadline.setOnClickListener{
            viewModel.openAllViolations()
        }

        viewModel.updateEvent?.observe(viewLifecycleOwner){
            // Only content not yet handled is applied, so the same vehicle status does not update
            // the alert twice. It is a status update: the running state (the speed fence's sync) and
            // the action button follow it, then the alert.
            it.getContentIfNotHandled()?.let { vehicleStatus ->
                viewModel.onVehicleStatusUpdate(vehicleStatus)
            }
        }

        // Only these three commands are handled; any other command is ignored here.
        viewModel.commandQueue.observeFilterNotNull(this) { it ->
            when (it) {
                is Command.Picker.Open -> showSpeedAlertPicker()
                is Command.PopUp.ActionSnackbar -> {
                    openActionPopup(it)
                }
                is Command.PopUp.CloseActionSnackbar -> {
                    actionSnackbar?.dismiss()
                }
                else -> { }
            }
        }

        initMap()

        // Once the map permissions are handled, the current view state is dispatched again so the
        // observer renders it once more.
        checkForPermissions(mapManager.getNeededPermissions()) {
            viewModel.viewState. dispatch()
        }
    }

    /**
     * Does nothing if the engine is already running or the fragment has no context. The coroutine
     * lives in the fragment's lifecycleScope, so it is cancelled when the fragment is destroyed. A
     * failed init is only logged and is not retried.
     */
    private fun initMap(){
        if(!mapManager.isMapEngineInitialized()){
            context?.let { context ->
                lifecycleScope.launch {
                    val error = mapManager.initMapEngine(context)

                    if (error != null) {
                        MyStarLogger.w("Not able to initialized the map " + error + " ", TAG)
                    } else {
                        MyStarLogger.d("Map initialized", TAG)
                        // Triggers update of View State
                        viewModel.viewState.dispatch()
                    }
                }
            }
        }
    }


    private fun openActionPopup(it : Command.PopUp.ActionSnackbar){
        // Stays null when the base binding has no snackbar container, and then no snackbar is
        // shown.
        actionSnackbar = baseViewBinding.snackbarContainer?.let { rootview ->
            val snackbar = MBSnackbar.make(rootview, it.text).apply {
                setAdditionalTopMargin(resources.getDimensionPixelSize(R.dimen.status_line_height))
                setIcon(it.iconRes)
                setPosition(it.position)
                setLayoutType(it.layout)
                // Keeps the snackbar on screen until the user acts on it or dismisses it.
                setWaitForConfirmation(true)
                setAction(it.actionText, it.actionClick)
            }
            snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<MBSnackbar>() {
                override fun onDismissed(transientBottomBar: MBSnackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    // Only a swipe runs the command's onSwipedDismissed; a dismissal from the
                    // action or from code does not.
                    if (event == DISMISS_EVENT_SWIPE) {
                        it.onSwipedDismissed.invoke()
                    }
                }
            })
            snackbar.show()
            snackbar
        }
    }

    private fun showSpeedAlertPicker() {
        // Does nothing if no state has arrived yet; otherwise the picker opens at the state's
        // currentIndex.
        viewModel.viewState.value?.run {
            dialog.showOnPosition(currentIndex)
        }
    }

    companion object {
        /**
         * Tag passed with every MyStarLogger call in this class.
         */
        private const val TAG = "SpeedAlertDialog"
    }
}
