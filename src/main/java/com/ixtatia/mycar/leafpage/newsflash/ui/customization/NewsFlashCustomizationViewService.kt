/*
 * Builds immutable view states for a news flash channel customization screen: each public method
 * takes the current view state and returns a copy with selected fields replaced. Callers keep an
 * original resource list and an edited list, and comparing the two decides whether the header
 * switches to text buttons. Item lists are rebuilt on the injected dispatcher as a note row, then
 * per-category header rows, resource rows sorted by title and dividers between groups.
 * createSelectionChangeViewState writes into the caller's edited list, so that list carries
 * selection state from one call to the next.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.customization

import android.content.Context
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsFlash
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsResource
import com.ixtatia.mycar.leafpage.newsflash.ui.NewsFlashCategoryMapper
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderType
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderTypeEvaluator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsFlashCustomizationViewService(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val context: Context,
    private val leafPageHeaderTypeEvaluator: LeafPageHeaderTypeEvaluator,
    private val newsFlashCategoryMapper: NewsFlashCategoryMapper
) {
    /**
     * Builds the flat row list shown on screen; the enabled flag is copied into every
     * ResourceItem, so passing false disables all toggles at once.
     */
    private suspend fun createCustomizationItems(sourceList: List<NewsResource>, enabled: Boolean) = withContext(
        dispatcher
    ) {
        mutableListOf<NewsFlashCustomizationItem>().apply {
            val disclaimerItem = NewsFlashCustomizationItem.ImportantNoteItem(
                text = context.getString(R.string.mystar_leafpage_news_flash_available_channels_explanation)
            )
            add(disclaimerItem)

            // Sorting before groupBy fixes the group order, because groupBy keeps the order in
            // which keys first appear; categories B, A, B sort to A, B, B and give groups A then
            // B.
            val groupedList = sourceList
                .sortedBy { it.category }
                .groupBy { it.category }
                .entries
            groupedList.forEachIndexed { index, entry ->
                val mappedCategoryTitle = newsFlashCategoryMapper.map(
                    entry.value.firstOrNull()?.category
                )
                val header = NewsFlashCustomizationItem.HeaderItem(
                    text = mappedCategoryTitle
                )
                add(header)
                // Rows inside a group are ordered by title, and a row's final index here is the
                // position later passed to createSelectionChangeViewState.
                val list = entry.value.map {
                    NewsFlashCustomizationItem.ResourceItem(
                        id = it.id,
                        title = it.title,
                        subTitle = it.language,
                        checked = it.isSelected,
                        iconUrl = it.iconUrl,
                        iconPlaceHolder = R.drawable.ic_shortcut_news_flash_settings,
                        enabled = enabled
                    )
                }.sortedBy { it.title }

                addAll(list)

                // Dividers only go between category groups, not after the last one
                if (index != groupedList.size - 1) {
                    add(NewsFlashCustomizationItem.DividerItem)
                }
            }
        }
    }

    /**
     * An empty list yields ALL, because 0 selected equals a size of 0; 2 of 5 selected gives
     * PARTIALLY and 0 of 5 gives NONE.
     */
    private fun getSelectionState(sourceList: List<NewsResource>): SelectionState {
        val selectedChannels = sourceList.count { it.isSelected }
        return when {
            selectedChannels == sourceList.size -> SelectionState.ALL
            selectedChannels > 0 -> SelectionState.PARTIALLY
            else -> SelectionState.NONE
        }
    }

    private fun createLoadingState(): NewsflashCustomizationLoadingState.Visible {
        return NewsflashCustomizationLoadingState.Visible(
            StatusLineConfig(
                textPrimary = context.getString(R.string.mystar_leafpage_news_flash_loading_title),
                textSecondary = context.getString(R.string.mystar_leafpage_news_flash_loading_subtitle)
            )
        )
    }

    private fun evaluateHeaderType(
        isSubLeafPage: Boolean,
        isDataUpdated: Boolean
    ): LeafPageHeaderType {
        // Any unsaved difference forces text buttons whatever the page type; otherwise the
        // evaluator chooses from isSubLeafPage alone.
        return if (isDataUpdated) {
            LeafPageHeaderType.NEGATIVE_POSITIVE_TEXT_BUTTONS
        } else {
            leafPageHeaderTypeEvaluator.evaluateHeaderType(isSubLeafPage)
        }
    }

    fun createDismissPopupViewState(currentState: NewsFlashCustomizationViewState): NewsFlashCustomizationViewState {
        return currentState.copy(popupState = NewsFlashCustomizationPopupState.NoPopup)
    }

    suspend fun createShowDataViewState(
        originalResources: List<NewsResource>,
        currentResources: List<NewsResource>,
        isSubLeafPage: Boolean,
        viewState: NewsFlashCustomizationViewState
    ): NewsFlashCustomizationViewState {
        // Rows are enabled here because this state also sets modificationsEnabled to true.
        val newsFlashCustomizationItems = createCustomizationItems(currentResources, true)
        val selectionState = getSelectionState(currentResources)
        return viewState.copy(
            leafPageHeaderType = evaluateHeaderType(isSubLeafPage, originalResources != currentResources),
            loadingState = NewsflashCustomizationLoadingState.Hidden,
            items = newsFlashCustomizationItems,
            modificationsEnabled = true,
            selectionState = selectionState
        )
    }

    fun toggleAllResources(
        editedResources: List<NewsResource>,
        checked: Boolean
    ) = editedResources.map {
        // Produces a new list of copies, leaving the input list and its elements unchanged.
        it.copy(isSelected = checked)
    }.toMutableList()

    fun copyOriginalResources(originNewsFlash: NewsFlash): MutableList<NewsResource> {
        return originNewsFlash.resources.map {
            // The result is a fresh mutable list, so later in-place edits to it do not alter the
            // list held by originNewsFlash.
            it.copy()
        }.toMutableList()
    }

    suspend fun createLoadingViewState(
        isSubLeafPage: Boolean,
        viewState: NewsFlashCustomizationViewState,
        editedResources: List<NewsResource>
    ): NewsFlashCustomizationViewState {
        val loadingState = createLoadingState()
        // Rows are rebuilt disabled, so no selection can change while loading is shown.
        val items = createCustomizationItems(editedResources, false)
        return viewState.copy(
            leafPageHeaderType = evaluateHeaderType(isSubLeafPage, false),
            loadingState = loadingState,
            items = items,
            modificationsEnabled = false
        )
    }

    fun createGeneralErrorViewState(viewState: NewsFlashCustomizationViewState): NewsFlashCustomizationViewState {
        val content = NewsflashCustomizationLoadingState.Hidden
        val popupState = NewsFlashCustomizationPopupState.GeneralError(
            title = context.getString(R.string.mystar_leafpage_news_flash_main_page_general_error_dialog_title),
            text = context.getString(R.string.mystar_leafpage_news_flash_main_page_general_error_dialog_text),
            retryButton = context.getString(R.string.mystar_leafpage_news_flash_main_page_general_error_dialog_retry_button),
            closeButton = context.getString(R.string.mystar_leafpage_news_flash_main_page_general_error_dialog_close_button)
        )
        // Only the loading indicator and popup change; rows, header and selection state stay as
        // they were.
        return viewState.copy(
            loadingState = content,
            popupState = popupState
        )
    }

    fun createCloseScreenViewState(viewState: NewsFlashCustomizationViewState): NewsFlashCustomizationViewState {
        // Only the finished flag is set; every other field is carried over unchanged.
        return viewState.copy(
            customizationFinished = true
        )
    }

    fun createSelectionChangeViewState(
        isSubLeafPage: Boolean,
        originalResources: List<NewsResource>,
        editedResources: MutableList<NewsResource>,
        item: NewsFlashCustomizationItem.ResourceItem,
        checked: Boolean,
        position: Int,
        viewState: NewsFlashCustomizationViewState
    ): NewsFlashCustomizationViewState {
        // The resource is found by id, while the displayed row is replaced by position, so
        // position must be the row's index in viewState.items, which includes note, header and
        // divider rows.
        val itemIdToUpdate = editedResources.indexOfFirst { it.id == item.id }
        // This writes into the caller's list, so the change is visible to every later call that
        // receives the same list.
        editedResources[itemIdToUpdate] = editedResources[itemIdToUpdate].copy(isSelected = checked)
        val updatedCustomList = viewState.items.toMutableList()
        updatedCustomList[position] = item.copy(checked = checked)
        // The selection state is recomputed over every edited resource, not only the toggled one.
        val selectionState = getSelectionState(editedResources)

        return viewState.copy(
            leafPageHeaderType = evaluateHeaderType(
                isSubLeafPage,
                originalResources != editedResources
            ),
            items = updatedCustomList,
            selectionState = selectionState
        )
    }
}
