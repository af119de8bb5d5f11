/*
 * Dialog for picking time and date formats, with a live preview. onVisualAreaCreated binds the
 * content and inflates the preview into the non-scrollable frame. onDialogLoaded asks the view
 * model for settings. settingObserver then reveals only the sections present in the setting and
 * builds their radio adapters, whose selections go back to the view model. Only after that does it
 * start observing view state to fill the preview texts.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.timedate

import android.view.View

import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogTimeAndDateBinding
import com.ixtatia.mycar.databinding.PreviewTimeAndDateBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DateFormatSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeAndDateSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TimeFormatSetting
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver

import org.koin.androidx.viewmodel.ext.android.getViewModel

class TimeAndDateDialog : BaseRcpDialogFragment<TimeAndDateSetting, TimeAndDateViewModel>() {
    private lateinit var viewBinding: DialogTimeAndDateBinding
    /**
     * Assigned only in inflatePreview, and only when flNonScrollablePreview exists. The view-state
     * observer writes to it, so that frame must be present.
     */
    private lateinit var previewViewBinding: PreviewTimeAndDateBinding

    @StringRes
    override val titleRes: Int = R.string.mystar_leafpage_time_and_date_title

    override val hasTopShadowDivider: Boolean = true

    override fun getLayoutRes(): Int = R.layout.dialog_time_and_date

    override fun createViewModel(): TimeAndDateViewModel = getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogTimeAndDateBinding.bind(visualArea)
        inflatePreview()
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        // Settings are requested only after the base dialog has finished loading. The answer
        // arrives through settingObserver.
        viewModel.getSettings()
    }

    private fun inflatePreview() {
        baseViewBinding.flNonScrollablePreview?.run {
            previewViewBinding = PreviewTimeAndDateBinding.inflate(layoutInflater, this, false)
            addView(previewViewBinding.root)
        }
    }

    override val settingObserver: LiveEventObserver<TimeAndDateSetting> =
        LiveEventObserver {
            // The preview frame becomes visible only once a setting arrives. Each format section
            // stays in its default visibility when its setting is null.
            baseViewBinding.flNonScrollablePreview?.visibility = View.VISIBLE
            it.dateFormatSetting?.let {
                viewBinding.viewDateFormat.visibility = View.VISIBLE
                setupDateFormatOptions(it)
            }
            it.timeFormatSetting?.let {
                viewBinding.viewTimeFormat.visibility = View.VISIBLE
                setupTimeFormatOptions(it)
            }
            // Preview updates are wired only after the settings sections are set up, so preview
            // text never arrives before the options.
            attachViewStateObserver()
        }

    private fun attachViewStateObserver() =
        viewModel.viewState.run {
            observeFilterNotNull(viewLifecycleOwner) { viewState ->
                viewState.displayedDate?.let {
                    previewViewBinding.tvDatePreview.text = it
                }
                viewState.displayedTime?.let {
                    previewViewBinding.tvTimePreview.text = it
                }
            }
        }

    private fun setupDateFormatOptions(dateSetting: DateFormatSetting) =
        with(viewBinding.rvDateFormat) {
            // The initial selection is the current value's index in acceptedValues. For example, a
            // value at index 2 yields 2. indexOf gives -1 when the value is not in the list, and
            // that -1 is passed to the adapter unchanged.
            adapter = DateFormatOptionAdapter(
                dateSetting.acceptedValues,
                dateSetting.acceptedValues.indexOf(dateSetting.value)
            ) {
                viewModel.onDateFormatSelected(it)
            }
            layoutManager = LinearLayoutManager(context)
        }

    private fun setupTimeFormatOptions(timeSetting: TimeFormatSetting) =
        with(viewBinding.rvTimeFormat) {
            // Mirrors the date setup: same index rule, and the selection goes to
            // onTimeFormatSelected.
            adapter = TimeFormatOptionAdapter(
                timeSetting.acceptedValues,
                timeSetting.acceptedValues.indexOf(timeSetting.value)
            ) {
                viewModel.onTimeFormatSelected(it)
            }
            layoutManager = LinearLayoutManager(context)
        }
}
