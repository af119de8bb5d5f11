/*
 * Builds immutable NewsFlashViewState snapshots for the news flash leaf page from repository data,
 * feature flags and string resources. The suspend methods switch to the injected dispatcher before
 * calling the repositories. The create*State methods run synchronously and return a copy of the
 * state they are given, changing only the loading, popup, header or item fields. Callers keep the
 * current state and pass each returned copy into the next call, because the class itself stores
 * nothing between calls. Header type evaluation comes from the LeafPageHeaderTypeEvaluator passed
 * in and exposed through Kotlin delegation.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.main

import android.content.Context
import android.text.SpannableStringBuilder
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.leafpage.newsflash.repository.NewsFlashRepository
import com.ixtatia.mycar.leafpage.newsflash.repository.NewsFlashSettingsRepository
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsFlash
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsResource
import com.ixtatia.mycar.leafpage.newsflash.ui.NewsFlashCategoryMapper
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderTypeEvaluator
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithBold
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Because the dispatcher parameter has a default and comes before parameters without one, a caller
 * that leaves it out must name the other arguments.
 */
class NewsFlashViewService(
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val context: Context,
    private val newsFlashSettingsRepository: NewsFlashSettingsRepository,
    private val newsFlashRepository: NewsFlashRepository,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val newsFlashCategoryMapper: NewsFlashCategoryMapper,
    leafPageHeaderTypeEvaluator: LeafPageHeaderTypeEvaluator
) : LeafPageHeaderTypeEvaluator by leafPageHeaderTypeEvaluator {

    /**
     * Reads the flag that setDataUsageAsDisplayed sets to true, so the two together decide whether
     * the first-time data usage dialog is shown.
     */
    suspend fun isDataUsageWarnDisplayed() = withContext(dispatcher) {
        newsFlashSettingsRepository.isDataTrackingFirstTimeDialogShowed()
    }

    /**
     * This no-argument overload builds only the loading indicator, using the title, subtitle and
     * true as the third StatusLineConfig argument; the two-argument overload below wraps it into a
     * full state.
     */
    fun createLoadingViewState() = NewsFlashLoadingState.Visible(
        StatusLineConfig(
            context.getString(R.string.mystar_leafpage_news_flash_loading_title),
            context.getString(R.string.mystar_leafpage_news_flash_loading_subtitle),
            true
        )
    )

    /**
     * The newsFlash argument may be null and is passed to the repository unchanged along with the
     * user's choice.
     */
    suspend fun setDataUsagePermission(newsFlash: NewsFlash?, accepted: Boolean) =
        withContext(dispatcher) {
            newsFlashRepository.setUserPermittedDataUsageValue(newsFlash, accepted)
        }

    suspend fun getAllNewsResources() = withContext(dispatcher) {
        newsFlashRepository.getAllNewsResources()
    }

    /**
     * Returns the NewsFlash that the repository hands back after resetting, which can then be
     * passed to createDataLoadedViewState.
     */
    suspend fun resetSelectedItems(): NewsFlash = withContext(dispatcher) {
        newsFlashRepository.resetSelectedItems()
    }

    /**
     * The block body makes this return Unit whatever the repository call returns.
     */
    suspend fun setDataUsageAsDisplayed() {
        withContext(dispatcher) {
            newsFlashSettingsRepository.showedDataTrackingFirstTimeDialog(true)
        }
    }

    /**
     * Hides loading, marks data as loaded and rebuilds the item list from the selected resources
     * only. For example, with three resources of which one is selected, items holds one entry and
     * showActivatedChannels is true; with none selected, items is empty and the flag is false.
     */
    suspend fun createDataLoadedViewState(
        state: NewsFlashViewState,
        newsFlash: NewsFlash
    ) = withContext(dispatcher) {
        val selectedResources = newsFlash.resources.filter { it.isSelected }

        // The flag is read on every call, so a flag change shows up the next time data is loaded.
        val showVoiceExamples = activeFeatureFlagsManager
            .isFeatureActive("ris-mystar-news-show-voice-command-examples")

        val activatedResources = if (selectedResources.isNotEmpty()) {
            // Each selected resource becomes an ActivatedResourceItem whose subtitle is the mapped
            // category, " | ", then the language, for example "Sports | de", with the settings
            // shortcut drawable attached.
            mapToActivatedResourceList(selectedResources)
        } else {
            emptyList()
        }

        state.copy(
            loadingState = NewsFlashLoadingState.Hidden,
            isDataLoaded = true,
            userPermittedDataUsage = newsFlash.userPermittedDataUsage,
            items = activatedResources,
            showActivatedChannels = activatedResources.isNotEmpty(),
            voiceCommandExamplesAvailable = showVoiceExamples
        )
    }

    //region ViewState creation

    fun createDismissPopupState(value: NewsFlashViewState): NewsFlashViewState {
        // Only popupState changes; loading, items and header stay as they were.
        return value.copy(popupState = NewsFlashPopupState.NoPopup)
    }

    /**
     * Setting isDataLoaded to false while keeping the current items lets a later
     * createDataLoadedViewState switch it back to true together with the new list.
     */
    fun createLoadingViewState(
        userPermittedDataUsage: Boolean,
        viewState: NewsFlashViewState
    ): NewsFlashViewState {
        return viewState.copy(
            loadingState = createLoadingViewState(),
            isDataLoaded = false,
            userPermittedDataUsage = userPermittedDataUsage
        )
    }

    fun createUpdateHeaderState(
        isSubLeafPage: Boolean,
        viewState: NewsFlashViewState
    ): NewsFlashViewState {
        // The header type depends only on whether this is a sub leaf page, as decided by the
        // delegated evaluator.
        return viewState.copy(
            leafPageHeaderType = evaluateHeaderType(isSubLeafPage)
        )
    }

    fun createDataUsageApprovalState(viewState: NewsFlashViewState): NewsFlashViewState {
        val title = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_data_usage_permission_dialog_title
        )
        val text = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_data_usage_permission_dialog_text
        )
        val okLabel = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_data_usage_permission_dialog_allow_text
        )
        val cancelLabel = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_data_usage_permission_dialog_decline_text
        )
        // ShowDataUsageApproval takes title, okLabel, cancelLabel and text in that order, which
        // differs from ShowGeneralError, so keep the order when editing.
        return viewState.copy(
            popupState = NewsFlashPopupState.ShowDataUsageApproval(
                title,
                okLabel,
                cancelLabel,
                text
            )
        )
    }

    fun createVoiceExampleViewState(viewState: NewsFlashViewState): NewsFlashViewState {
        val content = SpannableStringBuilder()
        content.append(
            context.getString(
                R.string.mystar_leafpage_news_flash_examples_dialog_explanation_text
            )
        )
        // Two newlines leave a blank line between the explanation and the examples block.
        content.append('\n')
        content.append('\n')

        // The examples text is appended through the shared appendStringWithBold helper with 0 as
        // its second argument.
        context.getString(R.string.mystar_leafpage_news_flash_examples_dialog_examples_text)
            .also { content.appendStringWithBold(it, 0) }

        val title = context.getString(R.string.mystar_leafpage_news_flash_examples_dialog_title)
        val okLabel = context.getString(R.string.mystar_generic_close)
        // Only one button label is passed, so this popup has only a close action.
        return viewState.copy(
            popupState = NewsFlashPopupState.ShowVoiceCommandExamples(
                title,
                content,
                okLabel
            )
        )
    }

    fun createGeneralErrorViewState(
        retryOperation: RetryOperation,
        viewState: NewsFlashViewState
    ): NewsFlashViewState {
        val title = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_general_error_dialog_title
        )
        val text = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_general_error_dialog_text
        )
        val okLabel = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_general_error_dialog_retry_button
        )
        val cancelLabel = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_general_error_dialog_close_button
        )
        // Besides showing the popup, this hides loading and clears the items so no stale list
        // stays behind the error. The retryOperation travels inside the popup so the retry button
        // can repeat the operation that failed.
        return viewState.copy(
            loadingState = NewsFlashLoadingState.Hidden,
            items = emptyList(),
            popupState = NewsFlashPopupState.ShowGeneralError(
                title,
                text,
                okLabel,
                cancelLabel,
                retryOperation
            )
        )
    }

    fun createDataUsageInfoViewState(viewState: NewsFlashViewState): NewsFlashViewState {
        val title = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_data_usage_info_dialog_title
        )
        val text = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_data_usage_info_dialog_text
        )
        val okLabel = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_data_usage_info_dialog_close_text
        )

        // The info dialog carries a close label but no cancel label, and its arguments come in the
        // same title, okLabel, text order as the approval popup.
        return viewState.copy(
            popupState = NewsFlashPopupState.ShowInfoDialog(
                title,
                okLabel,
                text
            )
        )
    }

    fun createResetPopupViewState(viewState: NewsFlashViewState): NewsFlashViewState {
        val title = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_reset_settings_popup_title
        )
        val text = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_reset_settings_popup_text
        )
        val okLabel = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_reset_settings_popup_confirm_button
        )
        // The cancel label reuses the close-button string of the general error dialog.
        val cancelLabel = context.getString(
            R.string.mystar_leafpage_news_flash_main_page_general_error_dialog_close_button
        )

        // The reset is not done here; once confirmed, the caller is expected to call
        // resetSelectedItems and then rebuild the state from the returned NewsFlash.
        return viewState.copy(
            popupState = NewsFlashPopupState.ShowResetDataDialog(
                title,
                text,
                okLabel,
                cancelLabel
            )
        )
    }

    //endregion ViewState creation

    private fun mapToActivatedResourceList(resources: List<NewsResource>): List<NewsFlashItem> =
        resources.map { newsResource ->
            NewsFlashItem.ActivatedResourceItem(
                newsResource.id,
                newsResource.title,
                newsFlashCategoryMapper.map(newsResource.category) + " | " + newsResource.language,
                newsResource.iconUrl,
                R.drawable.ic_shortcut_news_flash_settings
            )
        }
}
