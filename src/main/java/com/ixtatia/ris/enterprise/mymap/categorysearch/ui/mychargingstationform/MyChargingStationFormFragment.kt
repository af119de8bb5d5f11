/*
 * Shows a bottom-sheet form for creating or editing a personal charging station, seeded from an
 * optional station and an optional map coordinate. newInstance packs both into the arguments
 * bundle, lazy properties read them back, and onCreateView hands them to the view model before
 * binding it to the layout. The view model drives the screen through event LiveData observed in
 * onViewCreated. Each event opens a dialog, popup or snackbar, and their buttons call back into
 * the view model. While the fragment exists, the activity window pans for the soft keyboard: the
 * earlier mode is saved in onCreate and restored in onDestroy.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationFormBinding
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.recyclerview.ShadowGapItemDecorator
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDisableDragging
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnRemoveFragmentEvent so that removal of the page through navigation reaches the view
 * model via onRemove.
 */
class MyChargingStationFormFragment : Fragment(), OnRemoveFragmentEvent {

    /**
     * Assigned in onCreateView. Any access before that, such as from an observer registered too
     * early, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentMyChargingStationFormBinding

    private val myChargingStationFormViewModel: MyChargingStationFormViewModel by viewModel()

    /**
     * Read once on first access. API 33+ uses the typed getParcelable, and older versions use the
     * untyped call plus a safe cast. A missing bundle, missing key or wrong type gives null rather
     * than an exception.
     */
    private val station: MyChargingStation? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_STATION, MyChargingStation::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_STATION) as? MyChargingStation
            }
        }
    }

    /**
     * The safe cast applies to the result of either branch. So on both old and new APIs a missing
     * or mismatched value ends as null.
     */
    private val geoCoordinate: GeoCoordinate? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_GEO_COORDINATE, GeoCoordinate::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_GEO_COORDINATE)
            } as? GeoCoordinate
        }
    }

    private val navigator: MapNavigator by inject()

    /**
     * Kept as the fallback when the window attributes cannot be read in onCreate. In that case
     * onDestroy restores ADJUST_NOTHING rather than the activity's real mode.
     */
    private var originallySoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

    companion object {
        private const val ARG_STATION = "arg.station"
        private const val ARG_GEO_COORDINATE = "arg.geo.coordinate"

        /**
         * Either argument may be null. The null is still put into the bundle under its key, and
         * the lazy readers turn it back into null.
         */
        fun newInstance(coordinate: GeoCoordinate?, station: MyChargingStation?) =
            MyChargingStationFormFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_STATION, station)
                    putSerializable(ARG_GEO_COORDINATE, coordinate)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the setSoftInputMode call below; otherwise the saved value would be the
        // pan mode this fragment sets.
        activity?.window?.attributes?.softInputMode?.let { softInputMode ->
            originallySoftInputMode = softInputMode
        }
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the pan mode from onCreate. If the activity is already gone here, the window
        // keeps whatever mode it has.
        activity?.window?.setSoftInputMode(originallySoftInputMode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMyChargingStationFormBinding
            .inflate(inflater, container, false)
            .apply {
                // Both values are forwarded even when null, on every view creation. A recreated
                // view therefore re-feeds the same arguments to the view model.
                with(this@MyChargingStationFormFragment.myChargingStationFormViewModel) {
                    update(this@MyChargingStationFormFragment.station)
                    updateFromLocation(this@MyChargingStationFormFragment.geoCoordinate)
                    viewModel = this
                }
                // Needed so LiveData bound in the layout is observed and the views refresh when
                // the view model changes values.
                lifecycleOwner = this@MyChargingStationFormFragment
            }

        // The sheet opens fully expanded and cannot be dragged. Its collapse position comes from a
        // dimension resource rather than a fixed pixel value.
        viewBinding.root.let { view ->
            view.setBottomSheetDisableDragging(true)
            view.setBottomSheetExpandState(BottomSheetState.EXPANDED)
            view.setBottomSheetCollapseAnchor(R.dimen.my_charging_station_bottom_sheet_anchor)
            return view
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.itemList.addItemDecoration(ShadowGapItemDecorator(view.context))
        // On every scroll callback, dx and dy are ignored and toggleViewByScroll decides from the
        // list itself whether the shadow view is shown.
        viewBinding.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewBinding.itemList.toggleViewByScroll(viewBinding.scrollShadow)
            }
        })

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed.
        // Each reacts only when getContentIfNotHandled returns a non-null value.
        myChargingStationFormViewModel.deleteEvent.observe (viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                showDeleteDialog()
            }
        }
        myChargingStationFormViewModel.mandatoryEvent.observe(viewLifecycleOwner){
            if (it.getContentIfNotHandled() != null) {
                showFillMandatoryFieldsSnackBar()
            }
        }

        // closePage is true only for a LoadingFailedException. A load failure closes the page once
        // the dialog's button is pressed; any other error leaves the form open.
        myChargingStationFormViewModel.errorEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { error ->
                showGeneralErrorDialog(error is LoadingFailedException)
            }
        }

        myChargingStationFormViewModel.homeEnableServiceChargingHistoryEvent.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                showEnableServiceForHomeChargeHistoryPopup()
            }
        }

        myChargingStationFormViewModel.homeChargingSpeedInfoEvent.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                showChargingSpeedPopup()
            }
        }

        // The event's content is the B2B flag that picks which tariff message the popup shows.
        myChargingStationFormViewModel.homeChargingTariffInfoEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { isB2B ->
                showChargingTariffPopup(isB2B)
            }
        }

        // The event carries the VIN the choice applies to and whether the dialog shows its
        // additional info.
        myChargingStationFormViewModel.homeReimbursementTermsOfUseEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { event ->
                showAcceptReimbursementTermsAndConditionsPopup(event.vin, event.showAdditionalInfo)
            }
        }

        myChargingStationFormViewModel.homeReimbursementEnablesHistory.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { event ->
                showAcceptEnableHistoryPopup(event)
            }
        }
    }

    /**
     * The removal arguments are ignored. Any removal just tells the view model the form was
     * closed.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        myChargingStationFormViewModel.onClosed()
    }

    /**
     * Nothing is deleted until the positive button is pressed; cancel only dismisses.
     */
    private fun showDeleteDialog() {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_emsp_my_charging_stations_delete_dialog_title))
            withMessage(getString(R.string.mystar_emsp_my_charging_stations_delete_dialog_msg))

            withNegativeButton(getString(R.string.general_cancel))

            // deleteStation is called from the button callback. Its outcome reaches the screen
            // only through the view model's own state and events.
            withPositiveButton(
                getString(R.string.mystar_emsp_my_charging_stations_delete_simple),
                onClick = {
                    myChargingStationFormViewModel.deleteStation()
                }
            )
        }.build().show(parentFragmentManager, "tag.dialog.generic")
    }

    /**
     * Shown on parentFragmentManager, as the delete dialog is, while the popups further down use
     * childFragmentManager.
     */
    private fun showGeneralErrorDialog(closePage: Boolean) {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_general_error_title))
            withMessage(getString(R.string.mystar_generic_error_message))
            withPositiveButton(getString(R.string.mystar_generic_close), onClick = {
                if (closePage) {
                    navigator.handleBackPressed()
                }
            })
        }.build().show(parentFragmentManager, "tag.dialog.generic")
    }

    /**
     * Only works when the navigator exposes a snackbar container; with none, nothing is shown and
     * the event is still consumed.
     */
    private fun showFillMandatoryFieldsSnackBar() {
        navigator.snackBarContainer?.apply {
            MBSnackbar.make(
                this,
                R.string.mystar_emsp_my_charging_stations_fill_mandatory_fields_text
            ).apply {
                setLayoutType(MBSnackbarLayoutType.SingleLine)
                show()
            }
        }
    }

    /**
     * With no context attached, the popup is skipped. The button launches on the main dispatcher,
     * and requireActivity is evaluated inside that coroutine, which needs the fragment to still be
     * attached.
     */
    private fun showEnableServiceForHomeChargeHistoryPopup() {
        context?.let { context ->
            MBDialogFragment.Builder().apply {
                withTitle(context.getString(R.string.mystar_emsp_my_charging_stations_charge_history_activation_not_possible_alert_title))
                withMessage(context.getString(R.string.mystar_emsp_my_charging_stations_charge_history_activation_not_possible_alert_text))
                withPositiveButton(
                    context.getString(R.string.mystar_emsp_my_charging_stations_charge_history_activation_not_possible_alert_go_to_services_button),
                    onClick = {
                        CoroutineScope(Dispatchers.Main).launch {
                            openServiceActivationOverview(requireActivity())
                        }
                    }
                )
                withNegativeButton(context.getString(R.string.general_cancel))
            }.build().show(childFragmentManager, "tag.dialog.generic")
        }
    }

    private fun showChargingSpeedPopup() {
        context?.let { context ->
            MBDialogFragment.Builder().apply {
                withTitle(context.getString(R.string.mystar_emsp_my_charging_stations_charging_speed_hint_popup_title))
                withMessage(context.getString(R.string.mystar_emsp_my_charging_stations_charging_speed_hint_popup_message))
                withPositiveButton(context.getString(R.string.mystar_generic_close))
            }.build().show(childFragmentManager, "tag.dialog.generic")
        }
    }

    /**
     * isB2B true selects the B2B price text; false selects the general one. Title and button are
     * the same in both cases.
     */
    private fun showChargingTariffPopup(isB2B: Boolean) {
        context?.let { context ->
            MBDialogFragment.Builder().apply {
                withTitle(context.getString(R.string.mystar_emsp_my_charging_stations_popup_energy_price_info_title))
                withMessage(
                    if (isB2B) {
                        context.getString(R.string.mystar_emsp_my_charging_stations_popup_energy_price_b2b_info_message)
                    } else {
                        context.getString(R.string.mystar_emsp_my_charging_stations_popup_energy_price_info_message)
                    }
                )
                withPositiveButton(context.getString(R.string.mystar_generic_close))
            }.build().show(childFragmentManager, "tag.dialog.generic")
        }
    }

    /**
     * Both buttons report a decision for the same VIN: accept enables reimbursement and close
     * disables it. Dismissing the dialog calls the view model either way.
     */
    private fun showAcceptReimbursementTermsAndConditionsPopup(vin: String, showAdditionalInfo: Boolean) {
        HomeChargingReimbursementDialog.Builder()
            .apply {
                withTitle(getString(R.string.mystar_emsp_my_charging_stations_charge_reimbursement_activation_confirmation_alert_title))
                withAdditionalInfo(showAdditionalInfo)
                withPositiveButton(
                    getString(R.string.mystar_emsp_my_charging_stations_charge_reimbursement_activation_confirmation_accept_alert_button),
                    clickAction = {
                        myChargingStationFormViewModel.enableReimbursementForVin(vin, enabled = true)
                    }
                )
                withNegativeButton(
                    getString(R.string.mystar_generic_close),
                    clickAction = {
                        myChargingStationFormViewModel.enableReimbursementForVin(vin, enabled = false)
                    }
                )
            }
            .build().show(childFragmentManager, null)
    }

    /**
     * The confirm action comes from the event itself, so the view model decides what confirming
     * does. Close disables reimbursement for the event's VIN.
     */
    private fun showAcceptEnableHistoryPopup(
        event: MyChargingStationFormViewModel.ReimbursementEnableHistoryEvent
    ) {
        context?.let { context ->
            MBDialogFragment.Builder().apply {
                withTitle(context.getString(R.string.mystar_generic_popup_info_title))
                withMessage(context.getString(R.string.mystar_emsp_my_charging_stations_charge_reimbursement_enable_history_msg))

                withPositiveButton(
                    context.getString(R.string.mystar_emsp_my_charging_stations_charge_reimbursement_enable_history_confirm),
                    onClick = {
                        event.onConfirm()
                    }
                )

                // The button text comes from the fragment's getString, not the captured context
                // like the rest of this popup.
                withNegativeButton(
                    getString(R.string.mystar_generic_close),
                    onClick = {
                        myChargingStationFormViewModel.enableReimbursementForVin(event.vin, enabled = false)
                    }
                )
            }.build().show(childFragmentManager, "tag.dialog.generic")
        }
    }
}
