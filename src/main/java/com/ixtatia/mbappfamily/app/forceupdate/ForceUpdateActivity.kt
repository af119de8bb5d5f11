/*
 * Shows a blocking update screen that can only send the user to a store URL. The URL travels as an
 * intent extra into the factory and then the view model. The view model's update event comes back
 * here and opens that URL. The screen reports itself to tracking once its binding exists.
 */
package com.ixtatia.mbappfamily.app.forceupdate

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.model.AppFamilyTrackingEvent
import com.ixtatia.mbappfamily.databinding.ActivityForceUpdateBinding
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.branovex.mbuidesignkit.interoperability.components.activities.MBBaseViewModelActivity
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import mercedesbenz.feature.common.utils.extensions.isResolvable

class ForceUpdateActivity : MBBaseViewModelActivity<ActivityForceUpdateBinding, ForceUpdateViewModel>() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_force_update
    }

    override fun getModelId(): Int {
        return BR.model
    }

    override fun createViewModel(): ForceUpdateViewModel {
        // A missing extra passes null on, so the view model sets updateVisible to false and
        // ignores clicks.
        val viewModelFactory = ForceUpdateViewModelFactory(
            application,
            intent?.getStringExtra(ARG_STORE_URL)
        )
        return ViewModelProvider(this, viewModelFactory).get(ForceUpdateViewModel::class.java)
    }

    override fun onBindingCreated(binding: ActivityForceUpdateBinding) {
        super.onBindingCreated(binding)
        // The observer is tied to this activity's lifecycle, so an update click is turned into
        // openStore only while the activity can start another one.
        viewModel.onUpdateEvent.observe(this, openStore())

        MBTrackingService.trackEvent(AppFamilyTrackingEvent.ForceUpdateShown)
    }

    /**
     * Not calling super keeps the user on this screen instead of returning to the blocked app.
     */
    override fun onBackPressed() {
        // do nothing if back is pressed.
    }

    private fun openStore(): LiveEventObserver<String> = LiveEventObserver {
        // If no installed app can handle the URL, takeIf yields null and the click does nothing,
        // instead of startActivity throwing.
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it)).takeIf { intent ->
            intent.isResolvable(this)
        }
        storeIntent?.let { intent -> startActivity(intent) }
    }

    companion object {

        const val ARG_STORE_URL = "arg.update.storeurl"

        /**
         * NEW_TASK with CLEAR_TASK makes this activity the root of a fresh task and drops every
         * screen that was in it, so nothing stays behind to go back to. NEW_TASK also lets a
         * non-activity context start it.
         */
        fun getStartIntent(context: Context, storeUrl: String?): Intent {
            return Intent(context, ForceUpdateActivity::class.java)
                .putExtra(ARG_STORE_URL, storeUrl).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
        }
    }
}
