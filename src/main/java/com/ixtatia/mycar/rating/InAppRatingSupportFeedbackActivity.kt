/*
 * Shows a support feedback screen as a toolbar activity with an empty title and a close button at
 * the start of the toolbar. The layout's content container receives a new SupportFeedbackFragment
 * on first creation only. A companion helper opens the screen from any Activity with an explicit
 * intent.
 */
package com.ixtatia.mycar.rating

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.ixtatia.mbappfamily.support.fragments.SupportFeedbackFragment
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.ixtatia.mbuikit.utils.extensions.replaceFragment
import com.ixtatia.mycar.databinding.ActivityInappRatingSupportFeedbackBinding
import com.drasazo.android.R

class InAppRatingSupportFeedbackActivity : MBToolbarActivity<ActivityInappRatingSupportFeedbackBinding,
        InAppRatingSupportFeedbackViewModel>() {
    override val toolbarTitle: String
        get() = ""
    override val initialStartButtonType: ButtonType
        get() = ButtonType.CLOSE

    override val contentLayoutRes: Int
        get() = com.ixtatia.mycar.R.layout.activity_inapp_rating_support_feedback
    override val contentModelId: Int
        get() = 9

    /**
     * Each call builds a new view model, which holds no state of its own.
     */
    override fun createViewModel(): InAppRatingSupportFeedbackViewModel = InAppRatingSupportFeedbackViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container id comes from com.drasazo.android.R, while the layout comes from
        // com.ixtatia.mycar.R. This runs only on the first onCreate, so after recreation the
        // restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(R.id.content_container, SupportFeedbackFragment.newInstance())
        }
    }

    companion object {
        /**
         * Takes no extras, so the screen always opens in the same starting state.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, InAppRatingSupportFeedbackActivity::class.java))
        }
    }
}
