package com.ixtatia.mbappfamily.push.dialog

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.databinding.ActivityPushDialogBinding
import com.ixtatia.mbappfamily.push.model.PushData
import com.ixtatia.mbuikit.components.activities.MBBaseViewModelActivity
import mercedesbenz.feature.common.utils.extensions.getSerializableExtraSafe
import mercedesbenz.feature.common.utils.extensions.isResolvable

/**
 * Shows a push message (the [PushData] under [ARG_PUSH_DATA]) as a dialog. The app's subclass
 * decides which deep link references it can handle ([couldHandleDeepLink]) and opens them
 * ([onPushDeepLink]); a message with only a URL opens it in the browser.
 */
abstract class PushDialogActivity : MBBaseViewModelActivity<ActivityPushDialogBinding, PushDialogViewModel>() {

    /** Opens the push message's deep link reference [deepLink]. */
    abstract fun onPushDeepLink(deepLink: String)

    /** Whether [onPushDeepLink] can open [deepLink] now. */
    open fun couldHandleDeepLink(deepLink: String): Boolean = false

    override fun getLayoutRes(): Int = R.layout.activity_push_dialog

    override fun getModelId(): Int = BR.model

    override fun createViewModel(): PushDialogViewModel {
        val pushData = intent?.getSerializableExtraSafe(ARG_PUSH_DATA, PushData::class.java)
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PushDialogViewModel(pushData) { couldHandleDeepLink(it) } as T
        }
        return ViewModelProvider(this, factory).get(PushDialogViewModel::class.java)
    }

    override fun onBindingCreated(binding: ActivityPushDialogBinding) {
        super.onBindingCreated(binding)
        viewModel.deepLinkEvent.observe(this, LiveEventObserver { onPushDeepLink(it) })
        viewModel.urlEvent.observe(this, LiveEventObserver { url ->
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).takeIf { it.isResolvable(this) }?.let { startActivity(it) }
            finish()
        })
        viewModel.closeEvent.observe(this, LiveEventObserver { finish() })
    }

    companion object {
        /** The key of the shown [PushData] in the start intent (the app's subclass puts it). */
        const val ARG_PUSH_DATA = "arg.push.dialog.data"
    }
}
