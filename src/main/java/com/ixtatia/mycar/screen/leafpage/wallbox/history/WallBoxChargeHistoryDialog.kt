/*
 * Shows the wallbox charging history as a dialog with a list whose header rows hold a start and
 * end date. The dialog owns a date picker and passes user actions to its view model, which reloads
 * the data. The view model's LiveData then pushes the result lists, energy sums and paging state
 * back into the adapter. The field isClickStartDate links two callbacks: it records which date the
 * picker is editing when opened, and onDateSet reads it when a date comes back.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.utils.extensions.toast
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxHelper
import java.util.Calendar
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel

class WallBoxChargeHistoryDialog : BaseDialogFragment<WallBoxChargeHistoryViewModel>(),
        DatePickerDialog.OnDateSetListener {

    override val titleRes: Int = R.string.mystar_leafpage_wallbox_charging_history_title

    /**
     * onDateSet does not say which date was picked, so this remembers whether the start or end
     * date row opened the picker.
     */
    private var isClickStartDate = false
    private lateinit var datePickerDialog: DatePickerDialog
    private val adapter = WallBoxChargeHistoryAdapter()
    private val handler: Handler by lazy { Handler() }

    /**
     * initView must run first, because it creates datePickerDialog, which the click handlers use.
     * Observers are set before the first load so its result reaches the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.context.apply {
            initView(this)
        }
        WallBoxHelper.showCallCenter(this, requireView().findViewById<ImageView>(R.id.btn_save_icon))
        setClickListener()
        setObservers()
        getDefaultHistory()
    }

    private fun setClickListener() {
        adapter.setOnDatePickerViewClick { isStartDate ->
            isClickStartDate = isStartDate
            showDatePickerDialog(isClickStartDate)
        }

        // Restores default dates in the adapter and the view model before reloading, so all three
        // agree on the range.
        adapter.setOnDataBackDefaultClick { isStartDate ->
            val backStart = viewModel.getBackDefaultStartDate(isStartDate)
            val backEnd = viewModel.getBackDefaultEndDate(isStartDate)
            adapter.resetDatePicker(backStart, backEnd, isStartDate)
            viewModel.resetDate()
            viewModel.refreshHistoryData(backStart, backEnd)
        }

        // The isReload flag is ignored; every request goes through the same delayed load.
        adapter.setOnLoadMoreListener(object : WallBoxCustomAdapter.OnLoadMoreListener {
            override fun onLoadMore(isReload: Boolean) {
                loadMore()
            }
        })

        requireView().findViewById<RecyclerView>(R.id.wallbox_history_recycler).apply {
            layoutManager = LinearLayoutManager(activity)
            // The qualified name is needed because inside apply a bare adapter would be the
            // RecyclerView's own property.
            adapter = this@WallBoxChargeHistoryDialog.adapter
        }
    }

    private fun loadMore() {
        // Waits for the delay set in the integer resource before asking for the next page.
        handler.postDelayed({
            viewModel.loadMoreHistoryData()
        }, resources.getInteger(R.integer.info_dialog_popup_delay).toLong())
    }

    private fun showDatePickerDialog(isStart: Boolean) {
        // The view model gives the date now stored for that side. It is set before show so the
        // picker opens on it.
        viewModel.splitDate(isStart) { year, month, day ->
            datePickerDialog.apply {
                updateDate(year, month, day)
                show()
            }
        }
    }

    private fun setObservers() {
        viewModel.viewState.observe(this, Observer { details ->
            when {
                // A null list means the load failed; an empty list shows the empty message
                // instead.
                details == null -> showError()
                details.isEmpty() -> showEmpty()
                else -> showContent(details)
            }
        })

        viewModel.energySumViewState.observe(this, Observer { wrapper ->
            adapter.refreshEnergySum(wrapper)
        })

        viewModel.loadMoreViewState.observe(this, Observer { state ->
            when (state) {
                WallBoxChargeHistoryViewModel.LoadMoreState.END -> adapter.loadEnd()
                WallBoxChargeHistoryViewModel.LoadMoreState.ERROR -> adapter.loadFailed()
                else -> adapter.stateNormal()
            }
        })
    }

    private fun showContent(data: List<ChargingDetailItemWrapper>) {
        requireView().findViewById<TextView>(R.id.wallbox_history_error).visibility = View.GONE
        adapter.setData(data)
    }

    private fun showEmpty() {
        showErrorText(viewModel.getHistoryDataEmptyMessage())
    }

    private fun showError() {
        showErrorText(viewModel.getHistoryDataErrorMessage())
    }

    private fun showErrorText(text: String) {
        requireView().findViewById<TextView>(R.id.wallbox_history_error).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.wallbox_history_error).text = text
        // Clears the list so old rows do not stay under the message.
        adapter.clearData()
    }

    private fun getDefaultHistory() {
        viewModel.getDefaultHistory()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // An invalid date only shows a toast; the list and the stored range stay as they were.
        if (viewModel.checkDateValid(year, month, dayOfMonth, isClickStartDate)) {
            val startDate = viewModel.startDateStr
            val endDate = viewModel.endDateStr
            // The view model strings are read after validation, so they include the date just
            // picked. The last two flags mark which side changed.
            adapter.updatePickDate(startDate, endDate, isClickStartDate, !isClickStartDate)
            viewModel.refreshHistoryData(viewModel.startDateStr, viewModel.endDateStr)
        } else {
            toast(viewModel.getPickDateErrorMessage())
        }
    }

    private fun initView(context: Context) {
        adapter.setDefaultData(viewModel.defaultStartDateStr, viewModel.defaultEndDateStr)
        // The picker first shows today; later it is moved to the stored date before each show.
        val calendar = Calendar.getInstance()
        datePickerDialog = DatePickerDialog(context,
                R.style.MBDatePickerDialogTheme,
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))
        // Limits picking to the view model's default range, so dates outside it cannot be chosen.
        datePickerDialog.datePicker.apply {
            maxDate = viewModel.defaultEndDateLong
        }
        datePickerDialog.datePicker.apply {
            minDate = viewModel.defaultStartDateLong
        }
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        // Asks the view model to refresh the home page after the base close handling.
        viewModel.refreshHomePage()
    }

    override fun createViewModel(): WallBoxChargeHistoryViewModel {
        // Koin gives a view model owned by this dialog, with no qualifier.
        return getViewModel(null, { ViewModelOwner.from(this) })
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_wallbox_charge_history
    }
}
