/*
 * Shows the user's automated valet parking reservations in a dialog and drives every part of its
 * layout from the view model's LiveData streams. onViewCreated creates the child dialogs, wires
 * the drop-off button and then subscribes to the streams, and the booking state picks one of five
 * layouts. When a booking in the list is selected and passes validation, its id and end time are
 * kept in fields. Later, onPrepareDropOffClicked hands them to the view model before the product
 * liability dialog is shown. All child dialogs are non-cancelable and are shown on
 * parentFragmentManager.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingAdapter
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking.AVPBookingState
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.DriveErrorDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.PreConditionErrorDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.noncancellableinformation.PickUpActivateDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPDriveTypeViewState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

import kotlinx.android.synthetic.main.dialog_avp_reservation.*
import kotlinx.android.synthetic.main.dialog_avp_reservation.view.*

import org.koin.androidx.viewmodel.ext.android.getViewModel

class AutomatedValetParkingDialog : BaseDialogFragment<AutomatedValetParkingViewModel>() {

  /**
   * Shared by the pick-up error and ACP error subscriptions, so whichever error arrives last sets
   * the message shown.
   */
  @JvmField
  internal var driveErrorDialog: DriveErrorDialog? = null

  override val titleRes: Int = R.string.mystar_leafpage_automated_valet_parking_title

  /**
   * Created on the first BOOKING_AVAILABLE state and guarded with isInitialized in
   * updateBookingListView; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var avpBookingAdapter: AVPBookingAdapter

  private var productLiabilityDialog: ProductLiabilityDialog? = null
  private var pickUpActivateDialog: PickUpActivateDialog? = null
  /**
   * Both fields are written only when a selected transaction passes isDropOffValid, and the
   * rejection branches leave them untouched, so they hold the last accepted selection or null.
   */
  private var bookingId: String? = null
  private var bookingEndTime: String? = null

  @JvmField
  internal var preConditionErrorDialog: PreConditionErrorDialog? = null

  /**
   * initDialogs must run before the subscriptions, because the observers reach the dialogs through
   * safe calls that silently do nothing while the fields are still null.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initDialogs()
    with(view) {
      txt_important_info.visibility = View.GONE
      btn_prepare_drop_off.setOnClickListener { onPrepareDropOffClicked() }
    }
    subscribeToBookingState()
    subscribeToPickUpViewState()
    subscribeToPickUpStateDetails()
    subscribeToDismissPickUp()
    subscribeToHidePickUp()
    subscribeToPickUpErrorState()
    subscribeToAcpUpErrorState()
    subscribeToPreConditionError()
  }

  /**
   * The liability dialog's callback continues the flow in the view model, dismisses itself and
   * then fades this dialog out; each call replaces all four dialog instances.
   */
  private fun initDialogs() {
    productLiabilityDialog = ProductLiabilityDialog {
      viewModel.onContinueClicked()
      productLiabilityDialog?.dismiss()
      onCloseButtonClicked(false)
    }

    // Non-cancelable, so back presses and outside taps do not close it; only the dialog's own
    // actions can.
    productLiabilityDialog?.apply {
      this.isCancelable = false
    }
    pickUpActivateDialog = PickUpActivateDialog().apply {
      this.isCancelable = false
    }
    driveErrorDialog = DriveErrorDialog().apply {
      this.isCancelable = false
    }
    preConditionErrorDialog = PreConditionErrorDialog().apply {
      this.isCancelable = false
    }
  }

  /**
   * The flag is not used here; the decor view fades out over the resource duration and the
   * fragment is dismissed when the fade ends. The `!!` throws a NullPointerException if the dialog
   * has no window.
   */
  override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
    val view = this.dialog?.window!!.decorView
    AnimationUtils.fadeOutView(
        view,
        resources.getInteger(R.integer.mycar_avp_leafpage_fade_out_duration)
    ) {
      this.dismiss()
    }
  }

  /**
   * The when covers all five booking states, and every branch also passes prepareDropOffText on to
   * become the button label.
   */
  private fun subscribeToBookingState() {
    viewModel.viewState.observeFilterNotNull(this) { state ->
      when (state.bookingState) {
        AVPBookingState.NO_TRANSACTION -> updateNoBookingUI(state.prepareDropOffText)
        AVPBookingState.LOADING_TRANSACTION -> onTransactionLoading(state.prepareDropOffText)
        AVPBookingState.PARKING_INACTIVE -> {
          showParkingInactiveAlert(state.prepareDropOffText)
        }
        AVPBookingState.BOOKING_AVAILABLE -> {
          updateBookingUI(state.prepareDropOffText)
        }
        AVPBookingState.PICKUP -> {
          updatePickupUI(state.prepareDropOffText)
        }
      }
    }
  }

  /**
   * SHOW_DIALOG shows the pick-up dialog; any other value dismisses it, but only when it is
   * currently added.
   */
  private fun subscribeToPickUpViewState() {
    viewModel.pickUpViewState.observeFilterNotNull(this) { state ->
      if (state == AVPDriveTypeViewState.SHOW_DIALOG) {
        pickUpActivateDialog?.show(parentFragmentManager, null)
      } else if (pickUpActivateDialog?.isAdded == true) {
        pickUpActivateDialog?.dismiss()
      }
    }
  }

  /**
   * The pair carries the parking lot text first and the reservation end time second; a null half
   * leaves the previous text on screen.
   */
  private fun subscribeToPickUpStateDetails() {
    viewModel.pickUpStateDetails.observeFilterNotNull(this) { state ->
      if (state.first != null) {
        tv_parking_lot.text = state.first
      }
      if (state.second != null) {
        tv_reservation_end_time.text = state.second
      }
    }
  }

  /**
   * The message is updated before the show check, so an error dialog that is already visible
   * changes in place instead of being shown a second time, which would make FragmentManager throw
   * for an already added fragment.
   */
  private fun subscribeToPickUpErrorState() {
    viewModel.pickUpErrorState.observeFilterNotNull(this) { state ->
      driveErrorDialog?.updateDialogIconAndMessage(state) { driveErrorDialog?.dismiss() }
      if (driveErrorDialog?.isAdded != true) {
        driveErrorDialog?.show(parentFragmentManager, null)
      }
    }
  }

  /**
   * Same pattern as the pick-up errors, on the same dialog instance.
   */
  private fun subscribeToAcpUpErrorState() {
    viewModel.viewAcpErrorState.observeFilterNotNull(this) { state ->
      driveErrorDialog?.updateDialogIconAndMessage(state) { driveErrorDialog?.dismiss() }
      if (driveErrorDialog?.isAdded != true) {
        driveErrorDialog?.show(parentFragmentManager, null)
      }
    }
  }

  /**
   * Only a true value closes the dialog with the fade-out; false is ignored.
   */
  private fun subscribeToDismissPickUp() {
    viewModel.dismissPickUp.observe(viewLifecycleOwner, Observer {
      if (it) {
        onCloseButtonClicked(false)
      }
    })
  }

  private fun subscribeToHidePickUp() {
    viewModel.hidePickUp.observe(viewLifecycleOwner, Observer {
      if (it) {
        hidePickUpViews()
      }
    })
  }

  /**
   * The emitted value is never read: any emission shows the precondition dialog unless it is
   * already added.
   */
  private fun subscribeToPreConditionError() {
    viewModel.preConditionErrorViewState.observe(
        viewLifecycleOwner,
        Observer {
          if (preConditionErrorDialog?.isAdded != true) {
            preConditionErrorDialog?.show(parentFragmentManager, null)
          }
        }
    )
  }

  /**
   * The positive action dismisses `dialog` and then asks LeafPageNavigator to clear the dialog
   * stack for the hosting activity.
   */
  private fun buildDialog(): MBDialogFragment {

    return MBDialogFragment.Builder().apply {
      withTitle(getString(R.string.mystar_inactive_parking_reservation_service_alert_title))
      withMessage(getString(R.string.mystar_inactive_parking_reservation_service_alert_message))
      withPositiveButton(getString(R.string.okay)) {

        dialog?.dismiss()
        LeafPageNavigator.clearDialogStack(activity)
      }
    }.build()
  }

  /**
   * The button stays enabled here, so a tap on it takes the NO_TRANSACTION branch of
   * onPrepareDropOffClicked and navigates to the detail screen.
   */
  private fun updateNoBookingUI(prepareDropOffText: String?) {
    requireView().apply {
      group_avp_no_bookings.visibility = View.VISIBLE
      load_avp_progress_bar.visibility = View.GONE
      btn_prepare_drop_off.isEnabled = true
    }
    updateButtonLabel(prepareDropOffText)
    requireView().apply {
      rv_avp_bookings.visibility = View.GONE
      txt_dropoff_info.visibility = View.GONE
    }
  }

  /**
   * Leaves the button's enabled state as it was; only the label changes.
   */
  private fun onTransactionLoading(prepareDropOffText: String?) {
    requireView().apply {
      load_avp_progress_bar.visibility = View.VISIBLE
      group_avp_no_bookings.visibility = View.GONE
    }
    updateButtonLabel(prepareDropOffText)

    requireView().apply {
      rv_avp_bookings.visibility = View.GONE
      txt_dropoff_info.visibility = View.GONE
    }
  }

  /**
   * Builds and shows a new alert every time this state is emitted; txt_dropoff_info keeps its
   * previous visibility.
   */
  private fun showParkingInactiveAlert(prepareDropOffText: String?) {
    requireView().apply {
      load_avp_progress_bar.visibility = View.GONE
      group_avp_no_bookings.visibility = View.GONE
    }
    updateButtonLabel(prepareDropOffText)
    requireView().apply {
      rv_avp_bookings.visibility = View.GONE
    }
    val parkingStatusDialog = buildDialog()
    parkingStatusDialog.show(parentFragmentManager, null)
  }

  /**
   * The info text gets a click listener that opens the how-to popup, and the list is rebound on
   * every emission of this state.
   */
  private fun updateBookingUI(prepareDropOffText: String?) {
    requireView().run {
      load_avp_progress_bar.visibility = View.GONE
    }

    updateButtonLabel(prepareDropOffText)
    requireView().run {
      txt_dropoff_info.visibility = View.VISIBLE
      txt_dropoff_info.setOnClickListener { showHowToUseAVPPopUp() }
    }
    updateBookingListView()
  }

  /**
   * Pick-up readiness comes from the view model: ready shows the ready panel and enables the
   * button, otherwise the aborted panel shows and the button is disabled.
   */
  private fun updatePickupUI(prepareDropOffText: String?) {
    requireView().run {
      load_avp_progress_bar.visibility = View.GONE
      txt_dropoff_info.visibility = View.GONE
      bg_pickup_car.visibility = View.VISIBLE
      ll_parking_spot_info.visibility = View.VISIBLE
    }
    if (viewModel.isPickupReady()) {
      requireView().run {
        cl_pickup_aborted.visibility = View.GONE
        cl_pickup_ready.visibility = View.VISIBLE
        btn_prepare_drop_off.isEnabled = true
      }
    } else {
      requireView().run {
        cl_pickup_aborted.visibility = View.VISIBLE
        // INVISIBLE keeps the ready panel's layout space, unlike GONE.
        cl_pickup_ready.visibility = View.INVISIBLE
        btn_prepare_drop_off.isEnabled = false
      }
    }
    updateButtonLabel(prepareDropOffText)
    // The parking lot and end time come back later through the pickUpStateDetails subscription.
    viewModel.updatePickUpScreenDetails()
  }

  /**
   * Joins the three paragraphs with a blank line between each, and adds an OK button that has no
   * extra action.
   */
  fun showHowToUseAVPPopUp() {
    val dialog = MBDialogFragment.Builder().apply {
      val body = getString(R.string.mystar_avp_how_to_use_paragraph1_text) +
          "\n\n" + getString(
          R.string.mystar_avp_how_to_use_paragraph2_text
      ) + "\n\n" + getString(R.string.mystar_avp_how_to_use_paragraph3_text)

      withTitle(getString(R.string.mystar_avp_how_to_use_heading_text))
      withMessage(body)
      withPositiveButton(getString(R.string.okay))
    }.build()

    dialog.show(parentFragmentManager, null)
  }

  private fun updateButtonLabel(buttonLabel: String?) {
    requireView().run {
      btn_prepare_drop_off.text = buttonLabel
    }
  }

  /**
   * The layout manager is replaced on every call, but the adapter is built once and then gets a
   * fresh list each time.
   */
  private fun updateBookingListView() {
    requireView().run {
      rv_avp_bookings.visibility = View.VISIBLE
      rv_avp_bookings.layoutManager = LinearLayoutManager(this@AutomatedValetParkingDialog.context)
    }
    if (!this::avpBookingAdapter.isInitialized) {
      avpBookingAdapter = AVPBookingAdapter(
          viewModel.parkingPaymentHelper,
          viewModel.avpBookingHelper,
          viewLifecycleOwner
      ) { transaction, itemSelected ->
        if (itemSelected) {
          if (viewModel.isDropOffValid(transaction.startTime, transaction.endTime)) {
            this@AutomatedValetParkingDialog.bookingId = transaction.externalBookingId
            this@AutomatedValetParkingDialog.bookingEndTime = transaction.endTime
            enablePrepareDropOffButton()
          } else {
            disablePrepareDropOffButton(itemSelected)
          }
        } else {
          disablePrepareDropOffButton(itemSelected)
        }
        viewModel.setLeafPageStatus(AVPBookingState.BOOKING_AVAILABLE)
      }
      avpBookingAdapter.notifyDataSetChanged()
    }
    requireView().rv_avp_bookings.adapter = this.avpBookingAdapter
    avpBookingAdapter.submitList(viewModel.transactionList)
  }

  /**
   * Marks an upcoming transaction as available and turns the info text back into an
   * accent-coloured link that opens the how-to popup.
   */
  private fun enablePrepareDropOffButton() {
    viewModel.setUpcomingTransAvailable(true)

    requireView().run {
      btn_prepare_drop_off.isEnabled = true
    }
    context?.let { context ->
      requireView().run {
        txt_dropoff_info.run {
          setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
          text = getString(R.string.mystar_avp_how_to_use_heading_text)
          setCompoundDrawablesWithIntrinsicBounds(
              ContextCompat.getDrawable(
                  context,
                  R.drawable.ic_info_blue_14dp
              ), null, null, null
          )
          setOnClickListener { showHowToUseAVPPopUp() }
        }
      }
    }
  }

  /**
   * Both branches remove the info text's click listener, so it opens nothing until updateBookingUI
   * or enablePrepareDropOffButton sets one again.
   */
  private fun disablePrepareDropOffButton(itemSelected: Boolean) {
    requireView().run {
      btn_prepare_drop_off.isEnabled = false
    }
    requireView().run {
      txt_dropoff_info.run {
        setOnClickListener(null)
      }
    }
    // A selected but rejected booking clears the upcoming and current availability flags, marks
    // the selection valid and shows the grey lead-time hint.
    if (itemSelected) {
      viewModel.setUpcomingTransAvailable(false)
      viewModel.setCurrentTransAvailable(false)
      viewModel.setSelectedBookingValid(true)
      context?.let { context ->
        requireView().run {
          txt_dropoff_info.run {
            setTextColor(ContextCompat.getColor(context, R.color.mb_grey1))
            // The format argument is "2", a space and the plural hours string, built from the
            // companion constants.
            text = String.format(
                getString(
                    R.string.mystar_avp_leaf_future_reservation_additional_info_text,
                    DURATION_BEFORE_VEHICLE_IS_DROPPED_OFF + SPACE + getString(
                        R.string.mycar_common_plural_hours
                    )
                )
            )
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_info_darkgrey_16dp
                ), null, null, null
            )
          }
        }
      }
    } else {
      // With nothing selected, the upcoming flag is set back to true and the text is restyled as
      // the blue how-to heading.
      viewModel.setUpcomingTransAvailable(true)
      context?.let { context ->
        requireView().run {
          txt_dropoff_info.run {
            setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            text = getString(R.string.mystar_avp_how_to_use_heading_text)
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_info_blue_14dp
                ), null, null, null
            )
          }
        }
      }
    }
  }

  /**
   * Reads the current viewState value at click time; LOADING_TRANSACTION, PARKING_INACTIVE and a
   * null state do nothing.
   */
  private fun onPrepareDropOffClicked() {
    when (viewModel.viewState.value?.bookingState) {
      AVPBookingState.BOOKING_AVAILABLE -> {
        // Passes the stored id and end time, which are null if no selection has passed validation
        // yet.
        viewModel.updateBookingInfo(bookingId, bookingEndTime)
        productLiabilityDialog?.show(parentFragmentManager, null)
      }
      AVPBookingState.PICKUP -> {
        viewModel.showPickUpVehiclePopUp()
      }
      AVPBookingState.NO_TRANSACTION -> {
        viewModel.commandQueue.send(Command.Navigation.HomeTab.OpenAutomatedValetParkingDetail())
      }
    }
  }

  /**
   * Runs when hidePickUp emits true: it hides every pick-up and info view and disables the button.
   */
  fun hidePickUpViews() {
    requireView().run {
      load_avp_progress_bar.visibility = View.GONE
      txt_dropoff_info.visibility = View.GONE
      bg_pickup_car.visibility = View.GONE
      ll_parking_spot_info.visibility = View.GONE
      cl_pickup_aborted.visibility = View.GONE
      cl_pickup_ready.visibility = View.GONE
      btn_prepare_drop_off.isEnabled = false
    }
  }

  /**
   * Resolves the view model through Koin's getViewModel for this fragment.
   */
  override fun createViewModel(): AutomatedValetParkingViewModel {
    return getViewModel()
  }

  override fun getLayoutRes() = R.layout.dialog_avp_reservation

  companion object {
    /**
     * Used only to build the lead-time hint shown for bookings that cannot be dropped off yet.
     */
    private const val DURATION_BEFORE_VEHICLE_IS_DROPPED_OFF = "2"
    private const val SPACE = " "
  }
}
