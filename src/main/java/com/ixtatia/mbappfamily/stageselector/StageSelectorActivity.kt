package com.ixtatia.mbappfamily.stageselector

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityStageSelectorBinding

/**
 * The login's stage selector: the user picks the region and stage the family works against. The pick is stored
 * as the family's endpoint and handed back to the login as the result's region and stage.
 */
class StageSelectorActivity : MBToolbarActivity<ActivityStageSelectorBinding, StageSelectorViewModel>() {

    override fun getToolbarTitle(): String = getString(R.string.stage_selector_title)

    override fun getContentLayoutRes() = R.layout.activity_stage_selector

    override fun getContentModelId() = BR.model

    override fun getInitialStartButtonType() = ButtonType.BACK

    override fun createViewModel(): StageSelectorViewModel =
        ViewModelProvider(this, StageSelectorViewModelFactory())[StageSelectorViewModel::class.java]

    override fun onContentBindingCreated(binding: ActivityStageSelectorBinding) {
        super.onContentBindingCreated(binding)
        viewModel.stageSelectedEvent.observe(this, LiveEventObserver { selection ->
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(ARG_RESULT_REGION, selection.region).putExtra(ARG_RESULT_STAGE, selection.stage)
            )
            finish()
        })
    }

    companion object {
        const val ARG_RESULT_REGION = "arg.result.stage.selector.region"
        const val ARG_RESULT_STAGE = "arg.result.stage.selector.stage"
    }
}
