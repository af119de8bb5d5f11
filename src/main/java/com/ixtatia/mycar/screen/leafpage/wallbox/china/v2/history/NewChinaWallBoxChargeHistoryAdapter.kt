/*
 * Shows a China wallbox's charging history in one list whose first row is always the date picker.
 * The adapter itself keeps the picker's state (default and picked dates, energy totals, wallbox
 * name and id): each setter stores it and rebinds only that row, and onBindViewHolder pushes it
 * into the picker holder. History rows come from setData after the picker. Each row's view type is
 * its ChargingDetailItemType ordinal, which getViewHolder maps back to a holder.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixtatia.mycar.databinding.ItemChinaWallboxHistoryDateNewBinding
import com.ixtatia.mycar.databinding.ItemChinaWallboxHistoryGroupDateNewBinding
import com.ixtatia.mycar.databinding.ItemChinaWallboxHistoryRecordNewBinding
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChargingDetailItemType
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChargingDetailItemWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChinaWallBoxHistoryEnergySumWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChinaWallBoxHistoryPickDateWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.NewChinaWallBoxCustomViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.holders.NewChinaWallBoxHistoryGroupDateViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.holders.NewChinaWallBoxHistoryItemViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.history.holders.NewChinaWallBoxHistoryDatePickerViewHolder

/**
 * The China wallbox's charging history: the date picker with the period's totals first, then per
 * month its header, its sessions and a divider, then the load-more footer.
 */
class NewChinaWallBoxChargeHistoryAdapter : NewChinaWallBoxCustomAdapter<ChargingDetailItemWrapper>() {

    /**
     * One wrapper instance for the picker row, put back at dataList index 0 by init and by each
     * setData, so it is always the first data row.
     */
    private val datePickerRow = ChargingDetailItemWrapper.getTypedDetailWrapper(ChargingDetailItemType.TYPE_DATE_PICKER)
    /**
     * Kept in the adapter and handed to the picker holder on every bind, so a new or recycled
     * holder gets it too.
     */
    private var onDatePickerViewClick: ((Boolean) -> Unit)? = null
    /**
     * Kept apart from startDate/endDate: setDefaultData sets both the defaults and the current
     * picks, updateDatePicker only the current picks.
     */
    private var defaultDates = ChinaWallBoxHistoryPickDateWrapper("", "")
    private var startDate = ""
    private var endDate = ""
    /**
     * Empty totals until refreshEnergySum is called.
     */
    private var energySum = ChinaWallBoxHistoryEnergySumWrapper()
    private var wallBoxName: String? = null
    private var wallBoxId: String? = null

    init {
        // The picker shows even before any history is set.
        dataList.add(datePickerRow)
    }

    /** Told true when the start date was tapped, false for the end date. */
    fun setOnDatePickerViewClick(listener: (Boolean) -> Unit) {
        onDatePickerViewClick = listener
    }

    fun setDefaultData(defaultStartDate: String, defaultEndDate: String) {
        defaultDates = ChinaWallBoxHistoryPickDateWrapper(defaultStartDate, defaultEndDate)
        updateDatePicker(defaultStartDate, defaultEndDate)
    }

    fun updateDatePicker(startDate: String, endDate: String) {
        this.startDate = startDate
        this.endDate = endDate
        // Only the picker row is rebound; the history rows are left as they are.
        notifyItemChanged(DATE_PICKER_POSITION)
    }

    fun refreshEnergySum(energySum: ChinaWallBoxHistoryEnergySumWrapper) {
        this.energySum = energySum
        notifyItemChanged(DATE_PICKER_POSITION)
    }

    fun setWallBoxNameAndId(wallBoxName: String?, wallBoxId: String?) {
        this.wallBoxName = wallBoxName
        this.wallBoxId = wallBoxId
        notifyItemChanged(DATE_PICKER_POSITION)
    }

    /**
     * Replaces all history rows; for example three rows passed give four in dataList with the
     * picker first, and null leaves only the picker.
     */
    fun setData(data: List<ChargingDetailItemWrapper>?) {
        dataList.clear()
        dataList.add(datePickerRow)
        data?.let { dataList.addAll(it) }
        stateDefault()
        // The whole list is redrawn, since any row after the picker may have changed.
        notifyDataSetChanged()
    }

    /** Leaves only the date picker, so another period can be picked. */
    fun clearData() {
        setData(null)
    }

    override fun getItemViewType(position: Int): Int {
        val type = super.getItemViewType(position)
        // Types other than content from the superclass pass through unchanged; a content position
        // is shifted back by the header count to index dataList, so with one header, position 1
        // reads dataList[0], the picker.
        return if (type == TYPE_CONTENT_VIEW) dataList[position - getHeaderViewCount()].type.ordinal else type
    }

    override fun getViewHolder(parent: ViewGroup, viewType: Int): NewChinaWallBoxCustomViewHolder<ChargingDetailItemWrapper> {
        val inflater = LayoutInflater.from(parent.context)
        // Reverses getItemViewType by reading the type number as an ordinal; a number matching no
        // entry gives null, and that case, like any type not listed, gets a bare divider row.
        return when (ChargingDetailItemType.entries.getOrNull(viewType)) {
            ChargingDetailItemType.TYPE_DATE_PICKER ->
                NewChinaWallBoxHistoryDatePickerViewHolder(ItemChinaWallboxHistoryDateNewBinding.inflate(inflater, parent, false))
            ChargingDetailItemType.TYPE_GROUP_DATE ->
                NewChinaWallBoxHistoryGroupDateViewHolder(ItemChinaWallboxHistoryGroupDateNewBinding.inflate(inflater, parent, false))
            ChargingDetailItemType.TYPE_HISTORY_ITEM ->
                NewChinaWallBoxHistoryItemViewHolder(ItemChinaWallboxHistoryRecordNewBinding.inflate(inflater, parent, false))
            else -> NewChinaWallBoxCustomViewHolder(dividerBinding(parent))
        }
    }

    override fun onBindViewHolder(holder: NewChinaWallBoxCustomViewHolder<ChargingDetailItemWrapper>, position: Int) {
        // The picker's state lives in the adapter rather than in its wrapper, so it is pushed into
        // the holder here, before the common bind.
        if (holder is NewChinaWallBoxHistoryDatePickerViewHolder) {
            holder.initFields(onDatePickerViewClick, null, defaultDates, energySum)
            holder.updatePickDate(startDate, endDate)
            holder.setWallBoxNameAndId(wallBoxName, wallBoxId)
        }
        super.onBindViewHolder(holder, position)
    }

    /**
     * Wraps a full-width View DIVIDER_HEIGHT_PX pixels tall as a binding; ViewBinding's single
     * method returns it as the root, and RecyclerView.LayoutParams suit it as a child of the list.
     */
    private fun dividerBinding(parent: ViewGroup): ViewBinding {
        val divider = View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DIVIDER_HEIGHT_PX)
        }
        return ViewBinding { divider }
    }

    private companion object {
        /**
         * Position that every setter rebinds, the picker row's place.
         */
        const val DATE_PICKER_POSITION = 0
        const val DIVIDER_HEIGHT_PX = 1
    }
}
