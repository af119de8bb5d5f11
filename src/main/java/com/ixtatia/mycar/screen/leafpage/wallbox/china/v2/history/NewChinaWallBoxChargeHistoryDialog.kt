/*
 * Shows a wallbox's charging history as a paged list in a dialog fragment, with a year/month
 * picker for changing the start or end date of the range. onViewCreated sets up the adapter,
 * listeners and LiveData observers, then asks the view model for the default history; results come
 * back through viewState, energySumViewState and loadMoreViewState. A tap on a date field in the
 * adapter opens the picker. Confirm validates the picked month through the view model and reloads
 * the list. The picker keeps shared state in the selected year and month, the current lists and
 * positions, and isClickStartDate.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.history

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogChargingHistoryDataPickerBinding
import com.ixtatia.mycar.databinding.DialogChinaWallboxChargeHistoryBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxHelper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChargingDetailItemWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.NewChinaWallBoxChargeHistoryViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.china.reservation.ChinaWallBoxLoopView
import com.ixtatia.mycar.screen.leafpage.wallbox.china.reservation.LoopScrollListener
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.china.ChinaWallboxEvent
import kotlin.properties.Delegates
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NewChinaWallBoxChargeHistoryDialog :
    BaseDialogFragment<NewChinaWallBoxChargeHistoryViewModel>() {
    companion object {
        private const val WALLBOX_NAME = "wallboxName"
        private const val WALLBOX_ID = "wallBoxId"
        const val DEFAULT_POSITION = 0

        /**
         * Both values go into the arguments even when null. onVisualAreaCreated copies them into
         * the view model, and setWallBoxNameAndId hands them to the adapter.
         */
        fun newInstance(wallboxName: String?, wallBoxId: String?): NewChinaWallBoxChargeHistoryDialog =
            NewChinaWallBoxChargeHistoryDialog().apply {
                arguments = Bundle(2).apply {
                    putString(WALLBOX_NAME, wallboxName)
                    putString(WALLBOX_ID, wallBoxId)
                }
            }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_china_wallbox_charge_history

    override val titleRes: Int = R.string.mystar_leafpage_wallbox_charging_history_title

    /**
     * setClickListener reads viewBinding, which is assigned only in onVisualAreaCreated, so that
     * hook must already have run. Observers are registered before getDefaultHistory asks for data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        ChinaWallBoxHelper.showCallCenter(this, baseViewBinding.layoutHeader.btnSaveIcon)
        setClickListener()
        setObservers()
        setWallBoxNameAndId()
        getDefaultHistory()
        ChinaWallboxEvent.OpenChinaWallboxHistoryEvent().trackEvent()
    }

    /**
     * These are assigned only inside the splitDate callback in setDefaultDatePicker; reading them
     * before that callback has run throws.
     */
    private lateinit var defaultYear: String
    private lateinit var defaultMonth: String
    private lateinit var selectedYear: String
    private lateinit var selectedMonth: String
    /**
     * Records whether the open picker edits the start (true) or end (false) date; onPickDate and
     * onResetDateDialog pass it to the view model.
     */
    private var isClickStartDate = false

    private lateinit var yearList: List<String>
    private lateinit var monthList: List<String>

    /**
     * Delegates.notNull throws if these positions are read before setDefaultDatePicker assigns
     * them.
     */
    private var yearPosition by Delegates.notNull<Int>()
    private var monthPosition by Delegates.notNull<Int>()

    override fun createViewModel(): NewChinaWallBoxChargeHistoryViewModel = getViewModel()

    private val adapter = NewChinaWallBoxChargeHistoryAdapter()

    override var hasShadowUnderStatusLine: Boolean = false

    /**
     * Created lazily on the main looper; onDestroyView drops its pending load-more posts.
     */
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private lateinit var viewBinding: DialogChinaWallboxChargeHistoryBinding

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogChinaWallboxChargeHistoryBinding.bind(visualArea)
        viewModel.wallboxName = arguments?.getString(WALLBOX_NAME)
        viewModel.wallBoxId = arguments?.getString(WALLBOX_ID)
    }

    /**
     * Each call inflates a fresh picker and rebuilds the year/month state from the date being
     * edited, so a previous picker's selection is discarded.
     */
    private fun showDatePickerDialog(title: String, defaultDate: String?) {
        val dialogViewBinding = DialogChargingHistoryDataPickerBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogViewBinding.root)
            .create()
        // A transparent background inset by 30 pixels on every side.
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 30))
        // Must run before the pickers are filled, since it initialises yearList, monthList and
        // both positions.
        setDefaultDatePicker(defaultDate)
        val yearLoopView = dialogViewBinding.wallboxPickerYear
        setYearOrMonthList(yearLoopView, yearList, yearPosition)
        dialogViewBinding.datePickerTitle.text = title
        // The confirm button stays disabled while the selection equals the default date. Values
        // compare as integers, so a month "05" against a default "5" counts as unchanged.
        dialogViewBinding.wallboxHistoryDatePickerConfirmBtn.apply {
            isEnabled = !setSaveBtnEnable(selectedYear, selectedMonth)
        }
        dialogViewBinding.wallboxPickerMonth.let {
            setYearOrMonthList(it, monthList, monthPosition)
        }
        dialogViewBinding.wallboxPickerYear.setLoopListener(object : LoopScrollListener {
            override fun onItemSelect(item: Int) {
                // Changing the year reloads that year's month list, selects its first entry and
                // scrolls the month wheel to position 0. This is needed because the old month
                // index may not exist in the new list.
                selectedYear = yearList[item]
                monthList = viewModel.getDefaultMonthList(selectedYear.toInt())
                selectedMonth = monthList[0]
                dialogViewBinding.wallboxHistoryDatePickerConfirmBtn.apply {
                    isEnabled = !setSaveBtnEnable(selectedYear, selectedMonth)
                }
                setYearOrMonthList(dialogViewBinding.wallboxPickerMonth, monthList, DEFAULT_POSITION)
            }
        })
        dialogViewBinding.wallboxPickerMonth.setLoopListener(object : LoopScrollListener {
            override fun onItemSelect(item: Int) {
                // monthList is whatever was last assigned, so after a year change this indexes the
                // new year's list.
                selectedMonth = monthList[item]
                dialogViewBinding.wallboxHistoryDatePickerConfirmBtn.apply {
                    isEnabled = !setSaveBtnEnable(selectedYear, selectedMonth)
                }

            }
        })
        dialogViewBinding.wallboxPickerCancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        // The dialog closes whether or not the date is valid; onPickDate shows a separate error
        // dialog when it is rejected.
        dialogViewBinding.wallboxHistoryDatePickerConfirmBtn.setOnClickListener {
            onPickDate(selectedYear, selectedMonth)
            dialog.dismiss()
        }

        dialogViewBinding.wallboxHistoryDatePickerResetBtn.setOnClickListener {
            onResetDateDialog()
            dialog.dismiss()
        }

        dialog.show()
    }

    // True when the given year and month equal the default date, i.e. nothing was changed
    private fun setSaveBtnEnable(year: String, month: String): Boolean =
        year.toInt() == defaultYear.toInt() && month.toInt() == defaultMonth.toInt()

    /**
     * A null date is turned into an empty string before it reaches splitDate. The month position
     * comes from isValidMonthPosition first. A negative result falls back to getMonthPosition.
     * yearPosition is -1 when the year is not in yearList.
     */
    private fun setDefaultDatePicker(defaultDate: String?) {
        viewModel.splitDate(defaultDate.orEmpty()) { year: Int, month: Int ->
            defaultYear = year.toString()
            defaultMonth = month.toString()
            selectedYear = year.toString()
            selectedMonth = month.toString()
            yearList = viewModel.getDefaultYearList()
            monthList = viewModel.getDefaultMonthList(year)
            yearPosition = yearList.indexOf(year.toString())
            monthPosition = viewModel.isValidMonthPosition(monthList, month)
            if (monthPosition < 0) {
                monthPosition = viewModel.getMonthPosition(monthList, month)
            }
        }
    }

    /**
     * A null loop view is ignored. The data is set and the scroll offset refreshed before the
     * initial position is applied.
     */
    private fun setYearOrMonthList(
        loopView: ChinaWallBoxLoopView?,
        list: List<String>,
        position: Int
    ) {
        loopView?.apply {
            setDataList(list)
            refreshScrollY()
            setInitPosition(position)
        }
    }

    private fun setClickListener() {
        // The adapter reports true for the start date and false for the end date. The title and
        // the date string to edit are chosen from that flag.
        adapter.setOnDatePickerViewClick {
            isClickStartDate = it
            val dateStr = if (isClickStartDate) viewModel.startDateStr else viewModel.endDateStr
            val title = if (isClickStartDate)
                getString(R.string.mystar_leafpage_wallbox_preset_charging_start_time_placeholder_text)
            else getString(R.string.mystar_leafpage_wallbox_preset_charging_end_time_placeholder_text)
            showDatePickerDialog(title, dateStr)
        }

        adapter.setOnLoadMoreListener(object : NewChinaWallBoxCustomAdapter.OnLoadMoreListener {
            // isReload is ignored, so every callback requests the next page the same way.
            override fun onLoadMore(isReload: Boolean) {
                loadMore()
            }

        })

        viewBinding.wallboxHistoryRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@NewChinaWallBoxChargeHistoryDialog.adapter
        }
    }


    /**
     * Loading waits for the info_dialog_popup_delay resource value before asking the view model.
     * The post is cancelled in onDestroyView.
     */
    private fun loadMore() {
        handler.postDelayed(
            {
                viewModel.loadMoreHistoryData()
            },
            resources.getInteger(R.integer.info_dialog_popup_delay).toLong()
        )
    }

    private fun setObservers() {
        // A null list shows the error message, an empty list shows the empty message, and anything
        // else replaces the adapter contents.
        viewModel.viewState.observe(this) {
            when {
                it == null -> showError()
                it.isEmpty() -> showEmpty()
                else -> showContent(it)
            }
        }
        viewModel.energySumViewState.observe(this) {
            adapter.refreshEnergySum(it!!)
        }
        // END and ERROR set the adapter's footer state; any other value, null included, returns it
        // to normal.
        viewModel.loadMoreViewState.observe(this) {
            when (it) {
                NewChinaWallBoxChargeHistoryViewModel.LoadMoreState.END -> adapter.loadEnd()
                NewChinaWallBoxChargeHistoryViewModel.LoadMoreState.ERROR -> adapter.loadFailed()
                else -> adapter.stateNormal()
            }
        }
    }

    private fun showContent(data: List<ChargingDetailItemWrapper>?) {
        viewBinding.wallboxHistoryError.visibility = View.GONE
        adapter.setData(data)
    }

    /**
     * Like showError this clears the list, but it also resets the adapter's load state.
     */
    private fun showEmpty() {
        showErrorText(viewModel.getHistoryDataEmptyMessage())
        adapter.defaultLoadState()
    }

    private fun showError() {
        showErrorText(viewModel.getHistoryDataErrorMessage())
    }

    /**
     * The error text becomes visible and the adapter is cleared, so the message and list rows are
     * never shown together.
     */
    private fun showErrorText(text: String?) {
        viewBinding.wallboxHistoryError.apply {
            visibility = View.VISIBLE
            viewBinding.wallboxHistoryError.text = text
        }
        adapter.clearData()
    }

    private fun setWallBoxNameAndId() {
        adapter.setWallBoxNameAndId(
            arguments?.getString(WALLBOX_NAME),
            arguments?.getString(WALLBOX_ID)
        )
    }

    private fun getDefaultHistory() {
        viewModel.getDefaultHistory()
    }

    /**
     * After the base close handling, the view model is asked to refresh the home page.
     */
    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        viewModel.refreshHomePage()
    }

    /**
     * Removing every pending callback stops a delayed loadMoreHistoryData from running after the
     * view is gone.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Seeds the adapter's date fields with the view model's default range before any history
     * arrives.
     */
    private fun initView() {
        adapter.setDefaultData(viewModel.defaultStartDateStr, viewModel.defaultEndDateStr)
    }

    /**
     * The message text comes from the view model, and the dialog is shown on the parent fragment
     * manager.
     */
    private fun showPickDateErrorMessage() {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.mystar_leafpage_wallbox_infopopup_remind_title))
            withMessage(viewModel.getPickDateErrorMessage())
            withNegativeButton(getString(R.string.okay))
        }.build().show(parentFragmentManager, null)
    }

    /**
     * Only when checkDateValid accepts the month for the edited side are the view model's start
     * and end strings pushed to the adapter and used to reload the history. Otherwise the reminder
     * dialog appears and nothing is reloaded.
     */
    private fun onPickDate(year: String, month: String) {
        if (viewModel.checkDateValid(year.toInt(), month.toInt(), isClickStartDate)) {
            adapter.updateDatePicker(viewModel.startDateStr, viewModel.endDateStr)
            viewModel.refreshHistoryData(viewModel.startDateStr, viewModel.endDateStr)
        } else {
            showPickDateErrorMessage()
        }
    }

    /**
     * Resets only the side being edited, then refreshes the adapter and reloads using both current
     * strings.
     */
    private fun onResetDateDialog() {
        viewModel.resetDateDialog(isClickStartDate)
        adapter.updateDatePicker(viewModel.startDateStr, viewModel.endDateStr)
        viewModel.refreshHistoryData(viewModel.startDateStr, viewModel.endDateStr)
    }

}
