/*
 * Hosts the user PIN flow in a toolbar screen. A caller builds the launch intent with
 * getStartIntent, and onCreate places a UserPinFragment for the given PinCategory. The fragment
 * then reports back through the UserPinCallback methods, and each of those finishes with RESULT_OK
 * plus a boolean extra saying either that a PIN was set or that the user is locked. A fragment
 * result under REQUEST_KEY_PIN_STATUS can also record the locked result, but it does not finish
 * the screen. The toolbar starts with a back button, switches to close when the closeable extra is
 * true, and its end button opens the legal screen.
 */
package com.ixtatia.mbappfamily.pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.databinding.ActivityUserPinBinding
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity
import com.branovex.mbuidesignkit.interoperability.utils.extensions.replaceFragment
import java.io.Serializable
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.utils.extensions.getSerializableExtraSafe
import mercedesbenz.feature.legal.legal.LegalActivity

class UserPinActivity :
    MBToolbarActivity<ActivityUserPinBinding, UserPinActivityViewModel>(),
    UserPinCallback {

    companion object {

        /**
         * Both extras are read back from the launch intent: the category in onCreate and
         * onUserPinCancelled, and the closeable flag in onContentBindingCreated.
         */
        private const val ARG_PIN_CATEGORY = "arg.pin.category"
        private const val ARG_CLOSEABLE = "arg.pin.closeable"

        /**
         * Key to receive the result
         */
        const val REQUEST_KEY_PIN_STATUS = "request.key.pin.status"

        /**
         * Key for a boolean indicating whether a new PIN has been set or not
         */
        const val KEY_PIN_STATUS_SET = "key.pin.status.set"

        /**
         * Key for a boolean indicating whether the user is locked or not
         */
        const val KEY_PIN_STATUS_LOCKED = "key.pin.status.locked"

        /**
         * The category is required, because onCreate throws without it. isCloseable may be null,
         * which stores a null extra that later reads as not closeable, the same as false.
         */
        fun getStartIntent(
            context: Context,
            pinCategory: PinCategory,
            isCloseable: Boolean? = false,
            singleTop: Boolean = false
        ): Intent {
            val intent = Intent(context, UserPinActivity::class.java)
            intent.putExtra(ARG_PIN_CATEGORY, pinCategory as Serializable)
            intent.putExtra(ARG_CLOSEABLE, isCloseable as Serializable?)
            // FLAG_ACTIVITY_CLEAR_TOP is added only when singleTop is true; otherwise the intent
            // carries no extra flags.
            if (singleTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            return intent
        }
    }

    /**
     * The title starts empty and is filled in later by onSetUserPinTitle when the fragment
     * supplies one.
     */
    override fun getToolbarTitle() = ""

    override fun getInitialStartButtonType(): ButtonType? = ButtonType.BACK

    override fun onEndButtonClicked() {
        LegalActivity.start(this)
    }

    override fun getInitialEndButtonIconRes(): Int? = com.ixtatia.mbuikit.R.drawable.ic_legal_toolbar

    override fun getContentLayoutRes(): Int {
        return com.ixtatia.mbappfamily.R.layout.activity_user_pin
    }

    override fun getContentModelId(): Int {
        return BR.model
    }

    override fun createViewModel(): UserPinActivityViewModel {
        return ViewModelProvider(this).get(UserPinActivityViewModel::class.java)
    }

    /**
     * The fragment is added only on first creation (null state). After recreation, the fragment
     * manager restores the existing fragment, so adding one again would stack a duplicate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val pinCategory = intent.getSerializableExtraSafe(ARG_PIN_CATEGORY, PinCategory::class.java)
                ?: throw IllegalArgumentException("You need to provide a PinCategory!")
            replaceFragment(com.ixtatia.mbappfamily.R.id.content_container, UserPinFragment.newInstance(pinCategory))
        }

        // On every creation: the listener goes with the old instance, so the restored fragment's
        // result needs this one to listen again.
        supportFragmentManager.setFragmentResultListener(
            REQUEST_KEY_PIN_STATUS,
            this@UserPinActivity
        ) { _, bundle ->
            if (bundle.getBoolean(KEY_PIN_STATUS_LOCKED)) {
                // This sets the locked result only when the bundle flag is true and leaves the
                // screen open; a false or missing flag changes nothing.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(KEY_PIN_STATUS_LOCKED, true)
                })
            }
        }

        setContentDescriptionForEndButton(com.ixtatia.mbappfamily.R.string.menu_legal)
        setContentDescriptionForStartButton(com.ixtatia.mbappfamily.R.string.mystar_accessibility_back_button)
    }

    override fun onContentBindingCreated(binding: ActivityUserPinBinding) {
        super.onContentBindingCreated(binding)
        // The button becomes CLOSE only when the extra is exactly true. A missing extra or a null
        // or false value keeps the initial BACK button.
        if (intent != null &&
            intent.getSerializableExtraSafe(ARG_CLOSEABLE, Boolean::class.java) == true) {
            setStartButtonType(ButtonType.CLOSE)
        }
    }

    override fun onSetUserPinTitle(title: String) {
        adjustToolbarTitle(title)
    }

    override fun onPinSet() {
        finishWithResultOk()
    }

    override fun onPinChanged() {
        finishWithResultOk()
    }

    /**
     * Cancelling still reports RESULT_OK. A LOCKED category sends the locked flag and any other
     * category sends the set flag, so for example a cancel in a non-LOCKED category tells the
     * caller a PIN is set. If the category extra cannot be read, no result is set and the screen's
     * default result applies.
     */
    override fun onUserPinCancelled() {
        val pinCategory = intent.getSerializableExtraSafe(ARG_PIN_CATEGORY, PinCategory::class.java)
        pinCategory?.let {
            if (it == PinCategory.LOCKED) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(KEY_PIN_STATUS_LOCKED, true)
                })
            } else {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(KEY_PIN_STATUS_SET, true)
                })
            }
        }
        finish()
    }

    /**
     * Unlike the fragment-result listener in onCreate, this path both records the locked flag and
     * closes the screen.
     */
    override fun onUserPinLocked() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(KEY_PIN_STATUS_LOCKED, true)
        })
        finish()
    }

    /**
     * Shared by onPinSet and onPinChanged, so the caller cannot tell a new PIN from a changed one;
     * both produce KEY_PIN_STATUS_SET true.
     */
    private fun finishWithResultOk() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(KEY_PIN_STATUS_SET, true)
        })
        finish()
    }
}
