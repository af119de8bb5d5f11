/*
 * Keeps the picker's list state and its single selection. At construction, the map is turned into
 * items sorted by value and stored as the interactor's raw values. Typing replaces the list with
 * the interactor's filter result, and clearing restores the raw values. Each item reports taps
 * through one shared events object. That object selects by value and records the choice on the
 * interactor, so scrolling can find the choice again after the list is rebuilt.
 */
package com.ixtatia.mbappfamily.picker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.picker.interactor.FilterValuesInteractor
import com.ixtatia.mbappfamily.picker.items.SearchAndPickItem
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlin.Pair

class SearchAndPickViewModel(
    values: Map<String, String>,
    private val filterValuesInteractor: FilterValuesInteractor<SearchAndPickItem>
) : ViewModel() {

    val progressVisible = MutableLiveData(false)
    val items = MutableLiveArrayList<SearchAndPickItem>()
    /**
     * This holds the list index to scroll to. It is set with postValue, so the update is delivered
     * later on the main thread.
     */
    val scrollPosition = MutableLiveData(0)
    val itemSelectedEvent = MutableLiveEvent<Pair<String, String>>()
    val clearSearchEvent = MutableLiveEvent<Unit>()
    val showClearButtonEvent = MutableLiveData(false)

    private val events = object : SearchAndPickItem.Events {

        // Every item gets this same object. Selecting matches on value, so if several items share
        // a value, each is selected and each sends its own event.
        override fun onSelectionChanged(key: String, value: String, selected: Boolean) {

            when (selected) {

                true -> selectItemAndDeselectOthers(value)

                else -> resetSelection()
            }
        }
    }

    init {

        createItemList(values)
    }

    override fun onCleared() {

        super.onCleared()

        filterValuesInteractor.clear()
    }


    fun onTextChanged(text: String) {

        // The visible list is emptied and refilled from the filter result. It scrolls only when
        // that result reports that it contains the selection.
        filterValuesInteractor.filter(query = text).let {

            items.value.clear()
            items.addAllAndDispatch(items = it.items)

            if (it.containsSelection) {

                adjustScrolling()
            }

            // Any non-empty text shows the button, including a single space.
            showClearButtonEvent.value = text.isNotEmpty()
        }
    }

    fun onClearSearchClicked() {

        resetSelection()

        items.value.clear()
        items.addAllAndDispatch(filterValuesInteractor.rawValues)

        scrollPosition.postValue(0)
        clearSearchEvent.sendEvent(Unit)
        showClearButtonEvent.value = false
    }

    private fun createItemList(values: Map<String, String>) {

        // Items are sorted by value, not by key. For example, {"b" to "Apple", "a" to "Zoo"} is
        // shown as Apple, then Zoo.
        val list = values.map { SearchAndPickItem(key = it.key, value = it.value, events = events) }.sortedBy {

            it.value
        }

        filterValuesInteractor.rawValues = list

        items.value.clear()
        items.addAllAndDispatch(list)

        // This scrolls only if the interactor already has a selected value.
        adjustScrolling()
    }

    private fun selectItem(item: SearchAndPickItem) {

        item.select()

        filterValuesInteractor.selectedValue = item

        itemSelectedEvent.sendEvent(Pair(item.key, item.value))
    }

    private fun selectItemAndDeselectOthers(value: String) {

        items.value.forEach { item ->

            when (item.value == value) {
                true -> selectItem(item)

                else -> item.deselect()
            }
        }
    }

    private fun resetSelection() {

        items.value.forEach {

            it.deselect()
        }

        filterValuesInteractor.selectedValue = null
    }

    /**
     * This looks up the first item whose value equals the stored selection. For example, with
     * [Apple, Pear, Zoo] and Pear selected, it posts 1. A missing value gives -1, which is
     * skipped.
     */
    private fun adjustScrolling() {

        (filterValuesInteractor.selectedValue)?.value?.let { selectedValue ->

            items.value.indexOfFirst {

                it.value == selectedValue

            }.takeIf {

                it != -1

            }?.let {

                scrollPosition.postValue(it)
            }
        }
    }
}
