/*
 * Hosts one subscription-cancellation flow, chosen by the type passed through getIntent. onCreate
 * reads that type, adds SubscriptionCancellationFragment for it on first creation, and listens for
 * that fragment's result. The toolbar title is picked from the same type once the content binding
 * exists. When the fragment reports a confirmed action, the activity finishes with RESULT_OK and a
 * true flag under KEY_SUBSCRIPTION_CANCELLATION_ACTION; a missing type finishes it with
 * RESULT_CANCELED instead.
 */
package mercedesbenz.feature.common.subscriptioncancellation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment

import mercedesbenz.feature.common.BR
import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.databinding.ActivitySubscriptionCancellationBinding
import mercedesbenz.feature.common.subscriptioncancellation.model.SubscriptionCancellationType
import mercedesbenz.feature.common.utils.extensions.getSerializableExtraSafe

class SubscriptionCancellationActivity : MBToolbarActivity<ActivitySubscriptionCancellationBinding, ViewModel>() {

    companion object {
        /**
         * Private key: only getIntent writes this extra and only onCreate reads it back.
         */
        private const val ARG_SUBSCRIPTION_CANCELLATION_TYPE: String = "arg.subscription.cancellation.type"

        /**
         * Shared with SubscriptionCancellationFragment, which posts its confirmation result under
         * this request key.
         */
        const val REQUEST_KEY_SUBSCRIPTION_CANCELLATION_ACTION: String = "request.key.subscription.cancellation.action"
        /**
         * Used twice: as the boolean key in the fragment's result bundle and as the boolean extra
         * in the intent returned to the caller.
         */
        const val KEY_SUBSCRIPTION_CANCELLATION_ACTION: String = "key.subscription.cancellation.action"

        fun getIntent(context: Context, subscriptionCancellationType: SubscriptionCancellationType): Intent {
            return Intent(context, SubscriptionCancellationActivity::class.java)
                .apply {
                    putExtra(ARG_SUBSCRIPTION_CANCELLATION_TYPE, subscriptionCancellationType)
                }
        }
    }

    private val toolbarTitle: String = ""
    private lateinit var subscriptionCancellationType: SubscriptionCancellationType

    override fun getToolbarTitle(): String = toolbarTitle
    override fun getContentLayoutRes(): Int = R.layout.activity_subscription_cancellation
    override fun getContentModelId(): Int = BR.viewModel
    override fun getInitialStartButtonType(): ButtonType = ButtonType.BACK

    override fun onCreate(savedInstanceState: Bundle?) {
        // Missing type extra: the caller gets RESULT_CANCELED and no fragment is added. The lateinit
        // type is also read by onContentBindingCreated, so it is assigned first.
        subscriptionCancellationType = intent.getSerializableExtraSafe(ARG_SUBSCRIPTION_CANCELLATION_TYPE, SubscriptionCancellationType::class.java)
            ?: run {
                // super.onCreate must run even on this early exit, because Android rejects an
                // activity whose onCreate returns without calling it.
                super.onCreate(savedInstanceState)
                setResult(Activity.RESULT_CANCELED)
                finish()
                return
            }

        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            replaceFragment(
                R.id.subscriptionCancellationFragmentContainer,
                SubscriptionCancellationFragment.newInstance(subscriptionCancellationType)
            )
        }

        setContentDescriptionForStartButton(R.string.general_back)

        // Bound to this activity's lifecycle, so results are delivered only while it is at least
        // started; a bundle with false or no flag is ignored.
        supportFragmentManager.setFragmentResultListener(
            REQUEST_KEY_SUBSCRIPTION_CANCELLATION_ACTION,
            this
        ) { _, bundle ->
            if (bundle.getBoolean(KEY_SUBSCRIPTION_CANCELLATION_ACTION)) {
                finishWithConfirmActionResult()
            }
        }
    }

    override fun createViewModel(): ViewModel {
        return SubscriptionCancellationViewModelFactory().create(SubscriptionCancellationViewModel::class.java)
    }

    override fun onContentBindingCreated(binding: ActivitySubscriptionCancellationBinding) {
        super.onContentBindingCreated(binding)
        // On the missing-extra path super.onCreate ran before the type was assigned, so this guard
        // skips title setup instead of reading an unset lateinit.
        if (!::subscriptionCancellationType.isInitialized) return
        // Exhaustive over the enum, so a new SubscriptionCancellationType will not compile until
        // it gets a title branch here and in the fragment.
        val title = when (subscriptionCancellationType) {
            SubscriptionCancellationType.TERMS_OF_USE -> getString(R.string.subscription_hints_reject_terms_of_use_title)
            SubscriptionCancellationType.REMOVE_VEHICLE_ASSIGNMENT -> getString(R.string.subscription_hints_unassign_vehicle_title)
            SubscriptionCancellationType.DELETE_ACCOUNT -> getString(R.string.subscription_hints_delete_account_title)
        }
        adjustToolbarTitle(title)
    }

    /**
     * The caller sees RESULT_OK plus the true flag; RESULT_CANCELED from the missing-type path
     * carries no intent.
     */
    private fun finishWithConfirmActionResult() {
        Intent()
            .apply {
                putExtra(KEY_SUBSCRIPTION_CANCELLATION_ACTION, true)
            }
            .also {
                setResult(Activity.RESULT_OK, it)
            }
        finish()
    }
}
