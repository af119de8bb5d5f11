/*
 * Shows the booking details of one parking point, binding its layout to a BookingViewModel and
 * turning that view model's one-shot events into date-time pickers, dialogs, a browser link or a
 * jump to the profile screen. The parking point is stored in the fragment arguments by
 * newInstance, read lazily and handed to the view model in onViewCreated, before any observer is
 * registered. The pickers report back through the DateTimePicker callbacks. onPickDateTime
 * forwards the chosen date with its picker id, and the view model uses that id to tell arrival
 * from departure.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.booking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingBookingBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.BookingErrorType
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.ui.dialog.DateTimePicker
import com.ixtatia.ris.enterprise.shared.ui.dialog.DateTimePickerDialogFragment
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * This class is responsible for showing details & booking process of a [ParkingPoint].
 */
class BookingLeafPage : LeafPage(),
    DateTimePicker {

    private val bookingViewModel: BookingViewModel by viewModel()

    /**
     * Assigned in createContentView; the !! there relies on the assignment made just before it.
     */
    private var binding: LeafpageParkingBookingBinding? = null

    private val navigator: MapNavigator by inject()

    /**
     * API 33 and later use the typed getSerializable overload; older versions use the untyped one
     * with a safe cast, so a value of another type gives null instead of throwing. Missing
     * arguments or a missing key also give null.
     */
    private val parkingPoint: ParkingPoint? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= 33)
                getSerializable(PARKING_POINT, ParkingPoint::class.java)
            else
                @Suppress("DEPRECATION") getSerializable(PARKING_POINT) as? ParkingPoint
        }
    }

    companion object {
        /**
         * The same key is used to write the point in newInstance and to read it in parkingPoint.
         */
        const val PARKING_POINT = "parkingPoint"

        /**
         * Create new instance of [BookingLeafPage].
         */
        fun newInstance(parkingPoint: ParkingPoint) = BookingLeafPage().apply {
            arguments = Bundle().apply {
                putSerializable(PARKING_POINT, parkingPoint)
            }
        }

        /**
         * These ids are given to the picker and come back as dialogId in onPickDateTime, which is
         * how dateTimePickerUpdated knows whether the arrival (1) or the departure (2) was picked.
         */
        const val ARRIVAL_DATE_PICKER_ID = 1
        const val DEPARTURE_DATE_PICKER_ID = 2
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LeafpageParkingBookingBinding.inflate(inflater, container, false).apply {
            viewModel = bookingViewModel
            // With the view's lifecycle owner set, LiveData bound in the layout updates only while
            // the view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a parking point the view model is not updated, but the observers are still
        // registered.
        parkingPoint?.let { bookingViewModel.updateView(it) }
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // Each event's content is used only once; an event that was already handled makes the
        // observer return. The departure picker is bounded by the current arrival time: that time
        // is the minimum, and the maximum is derived from it by getDepartureMaxDate.
        bookingViewModel.departureTimeClicked.observe(viewLifecycleOwner) { event ->
            val preSelectedDate = event.getContentIfNotHandled() ?: return@observe
            val title = resources.getString(R.string.mystar_map_search_categories_parking_booking_button_departure)
            createAndShowDateTimePicker(
                title = title,
                pickerId = DEPARTURE_DATE_PICKER_ID,
                preSelectedDate = preSelectedDate,
                maxDate = bookingViewModel.getDepartureMaxDate(bookingViewModel.arrivalTime.value),
                minDate = bookingViewModel.arrivalTime.value
            )
        }

        // The arrival picker allows dates from the view model's current date up to
        // maxDurationBookingAllowed.
        bookingViewModel.arrivalTimeClicked.observe(viewLifecycleOwner) { event ->
            val preSelectedDate = event.getContentIfNotHandled() ?: return@observe
            val title = resources.getString(R.string.mystar_map_search_categories_parking_booking_button_arrival)
            createAndShowDateTimePicker(
                title = title,
                pickerId = ARRIVAL_DATE_PICKER_ID,
                preSelectedDate = preSelectedDate,
                maxDate = bookingViewModel.maxDurationBookingAllowed,
                minDate = bookingViewModel.getCurrentDate()
            )
        }

        // This reads contentIfNotHandled, like the failure observers below.
        bookingViewModel.selectedTimeError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                createDialog(
                    it, resources.getString(R.string.okay)
                ).show(childFragmentManager, null)
            }
        }

        // The first element of the failure pair carries the string resource id of the message.
        bookingViewModel.bookingFailed.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.run {
                createDialog(
                    message = resources.getString(first.message),
                    buttonText = resources.getString(R.string.okay),
                    title = resources.getString(R.string.mystar_map_search_categories_parking_booking_error_title)
                ).show(childFragmentManager, null)
            }
        }

        // Only the presence of the success content matters. Pressing OK calls handleBackPressed,
        // which leaves the page.
        bookingViewModel.bookingSucceed.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled() ?: return@observe
            createDialog(
                message = resources.getString(R.string.mystar_map_search_categories_parking_booking_success),
                buttonText = resources.getString(R.string.okay),
                title = resources.getString(R.string.mystar_map_search_categories_parking_booking_success_title),
                clickAction = {
                    handleBackPressed()
                }
            ).show(childFragmentManager, null)
        }

        bookingViewModel.openLinkInBrowser.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { openLinkInBrowser(it) }
        }

        bookingViewModel.createQuoteFailed.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // peekContent returns the content that getContentIfNotHandled just took, so this
                // is the same value as it.first. A missing phone number leads to the profile
                // popup; any other error shows its own title and message resources.
                if (event.peekContent().first == BookingErrorType.ERROR_PHONE_NUMBER_MISSING) {
                    navigateToProfileScreenErrorPopup(it.first.title, it.first.message)
                } else {
                    createDialog(
                        message = resources.getString(it.first.message),
                        buttonText = resources.getString(R.string.okay),
                        title = resources.getString(it.first.title)
                    ).show(childFragmentManager, null)
                }
            }
        }
    }

    /**
     * title and message are string resource ids. Both buttons call handleBackPressed; the positive
     * button first opens the profile activity.
     */
    private fun navigateToProfileScreenErrorPopup(title: Int, message: Int) {
        MBDialogFragment.Builder().apply {
            withTitle(resources.getString(title))
            withMessage(resources.getString(message))

            withPositiveButton(getString(R.string.mystar_parking_reservation_without_phone_number_error_popup_profile_button)) {
                navigator.showProfileActivity()
                handleBackPressed()
            }

            withNegativeButton(getString(R.string.mystar_parking_reservation_without_phone_number_error_popup_cancel_button)) {
                handleBackPressed()
            }
        }.build().show(childFragmentManager, "tag.dialog.generic")
    }

    /**
     * A null maxDate or minDate is passed to the builder unchanged.
     */
    private fun createAndShowDateTimePicker(
        title: String,
        pickerId: Int,
        preSelectedDate: Date,
        maxDate: Date? = null,
        minDate: Date? = null
    ) {
        // The builder gets this page, which implements DateTimePicker, as the target for the
        // picker's results.
        val data = DateTimePickerDialogFragment.Builder(this)
            .apply {
                withTitle(title)
                setMaxDate(maxDate)
                setMinDate(minDate)
                setPickerId(pickerId)
                withPreselectedDate(preSelectedDate)
                withNegativeButton(resources.getString(R.string.mystar_map_search_categories_parking_dialog_cancel))
                withPositiveButton(resources.getString(R.string.okay))
            }.build()
        data.show(childFragmentManager, null)
    }

    /**
     * The dialog is only built here; callers show it through childFragmentManager. A null title
     * leaves out the title, and a null clickAction makes the positive button only close the
     * dialog.
     */
    private fun createDialog(
        message: String,
        buttonText: String,
        title: String? = null,
        clickAction: (() -> Unit)? = null
    ): MBDialogFragment {
        val builder = MBDialogFragment.Builder()
            .withMessage(message)
        title?.let {
            builder.withTitle(it)
        }
        builder.withPositiveButton(buttonText) {
            clickAction?.invoke()
        }
        return builder.build()
    }

    /**
     * Cancelling or the neutral button leaves the view model untouched, so the previous selection
     * stays.
     */
    override fun onCancelSelectDateDialog(dialogId: Int) {
        // nop
    }

    override fun onNeutralSelectDateDialog(dialogId: Int) {
        // nop
    }

    override fun onPickDateTime(selectedDate: Date, dialogId: Int) {
        bookingViewModel.dateTimePickerUpdated(selectedDate, dialogId)
    }

    /**
     * If no app can handle the ACTION_VIEW intent, the error is logged and the user sees nothing.
     */
    private fun openLinkInBrowser(linkToToC: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkToToC))
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            MyStarLogger.e("No activity found to open link $linkToToC")
        }
    }

}
