/*
 * Runs runtime permission requests for location, camera and push notifications from an activity or
 * fragment, and reports each outcome as GRANTED, DENIED or SETTINGS through a callback. A
 * constructor registers one multi-permission launcher per type and picks a string provider by
 * locale option. showPermissionDialog then routes by type to a shared flow: it checks the current
 * grant, then the system rationale flag, then an optional pre-prompt dialog, and finally launches
 * the system popup. Each popup request adds a one-shot ResultAction to that type's list. The
 * launcher callback reduces the result map to one boolean and runs the pending actions, each of
 * which removes itself. A denial can end in a rationale dialog that offers settings.
 */
package mercedesbenz.feature.common.permissions

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.logic.LocaleOption
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.isAtLeastAndroidSdkVersion
import mercedesbenz.feature.common.utils.extensions.getAppLabel
import mercedesbenz.feature.common.utils.extensions.hasPermission

/**
 * The no-argument primary constructor only sets up the empty action lists. The launchers and the
 * string provider are assigned by the activity or fragment constructors below.
 */
class PermissionInteractorImpl() : PermissionInteractor {

    /**
     * Actions waiting for a push notification popup result. When the launcher for this type
     * returns, every action in the list receives the same granted flag.
     */
    private val pushNotificationResultActions = mutableListOf<ResultAction>()
    /**
     * Actions waiting for a location popup result. They are filled by showPermissionPopup and
     * emptied as each action removes itself.
     */
    private val locationResultActions = mutableListOf<ResultAction>()
    /**
     * Actions waiting for a camera popup result. They follow the same one-shot rule as the other
     * two lists.
     */
    private val cameraResultActions = mutableListOf<ResultAction>()
    /**
     * These stay null unless a secondary constructor ran. Each one is passed to
     * showPermissionPopup together with the action list of the same type.
     */
    private var pushNotificationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var cameraPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * This is assigned in a constructor, or at the fragment's ON_CREATE. Any dialog text read
     * before that point throws, because the property is lateinit.
     */
    private lateinit var stringProvider: StringProvider

    /**
     * registerForActivityResult must run before the activity reaches STARTED, otherwise AndroidX
     * throws. So this object has to be built no later than the activity's onCreate.
     */
    constructor(
        activity: FragmentActivity,
        localeOption: LocaleOption = LocaleOption.DEVICE
    ) : this() {
        // The list is copied with toList before the loop because each ResultAction removes itself
        // from the live list while it runs. Looping over the list directly would modify it during
        // iteration.
        pushNotificationPermissionLauncher =
            activity.registerForActivityResult(RequestMultiplePermissions()) { permissionResults ->
                pushNotificationResultActions.toList()
                    .forEach {
                        // A request counts as granted only if every permission in it was granted.
                        // An empty result map, as from an interrupted request, counts as denied.
                        it.invoke(
                            permissionResults.isNotEmpty() &&
                                permissionResults.all { permission -> permission.value }
                        )
                    }
            }

        // Location is reduced to the coarse entry alone. For example, {FINE: false, COARSE: true},
        // as when the user picks approximate location, gives true. A map that lacks the coarse key
        // gives false.
        locationPermissionLauncher =
            activity.registerForActivityResult(RequestMultiplePermissions()) { permissionResults ->
                locationResultActions.toList()
                    .forEach {
                        it.invoke(
                            permissionResults[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                        )
                    }
            }

        // For camera the map holds a single entry. {CAMERA: true} gives true, while {CAMERA:
        // false} or an empty map gives false.
        cameraPermissionLauncher =
            activity.registerForActivityResult(RequestMultiplePermissions()) { permissionResults ->
                cameraResultActions.toList()
                    .forEach {
                        it.invoke(
                            permissionResults.isNotEmpty() && permissionResults.all { permission -> permission.value }
                        )
                    }
            }

        // DEVICE reads strings from the activity's resources. Any other option builds a
        // CpdStringProvider from the activity instead.
        stringProvider = if (localeOption == LocaleOption.DEVICE) {
            AndroidStringProvider(activity.resources)
        } else {
            CpdStringProvider(activity)
        }
    }

    /**
     * This uses the same registration rule as the activity constructor, applied to the fragment.
     * It must run before the fragment reaches STARTED.
     */
    constructor(
        fragment: Fragment,
        localeOption: LocaleOption = LocaleOption.DEVICE
    ) : this() {
        pushNotificationPermissionLauncher =
            fragment.registerForActivityResult(RequestMultiplePermissions()) { permissionResults ->
                pushNotificationResultActions.toList()
                    .forEach {
                        it.invoke(
                            permissionResults.isNotEmpty() && permissionResults.all { permission -> permission.value }
                        )
                    }
            }

        locationPermissionLauncher =
            fragment.registerForActivityResult(RequestMultiplePermissions()) { permissionResults ->
                locationResultActions.toList()
                    .forEach {
                        // This uses the same coarse-only rule as the activity constructor's
                        // location launcher.
                        it.invoke(
                            permissionResults[Manifest.permission.ACCESS_COARSE_LOCATION] == true
                        )
                    }
            }

        cameraPermissionLauncher =
            fragment.registerForActivityResult(RequestMultiplePermissions()) { permissionResults ->
                cameraResultActions.toList()
                    .forEach {
                        it.invoke(
                            permissionResults.isNotEmpty() && permissionResults.all { permission -> permission.value }
                        )
                    }
            }

        // The deferred path applies only to DEVICE. With any other option the fragment must
        // already have a context, because requireContext throws when there is none.
        if (localeOption == LocaleOption.DEVICE && fragment.context == null) {
            // Fragment resources need an attached context, so the provider is created once the
            // fragment is created.
            fragment.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        stringProvider = AndroidStringProvider(fragment.resources)
                        // The observer removes itself after the first ON_CREATE, so the provider
                        // is built only once.
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        } else {
            stringProvider = if (localeOption == LocaleOption.DEVICE) {
                AndroidStringProvider(fragment.resources)
            } else {
                CpdStringProvider(fragment.requireContext())
            }
        }
    }

    /**
     * Either location grant counts. A user who holds only coarse location still gets true here.
     */
    override fun isLocationPermissionGranted(context: Context): Boolean {
        return context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || context.hasPermission(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Only the camera permission is checked. No launcher or dialog is involved.
     */
    override fun isUseCameraPermissionGranted(context: Context): Boolean {
        return context.hasPermission(Manifest.permission.CAMERA)
    }

    /**
     * The dialog strings are resolved before dispatch, even on paths where no dialog appears. Each
     * branch passes its own action list and launcher, so results of one type never reach callbacks
     * of another.
     */
    override fun showPermissionDialog(
        activity: FragmentActivity,
        permissionType: PermissionType,
        shouldShowRationale: Boolean,
        shouldShowPrePrompt: Boolean,
        result: (PermissionInteractor.PermissionResult) -> Unit
    ) {
        when (permissionType) {
            PermissionType.LOCATION -> {
                // Holding coarse alone is enough to return GRANTED, and fine is not requested
                // then. When the popup is shown it asks for both, and the coarse grant alone is
                // enough for GRANTED.
                val mandatoryPermission = Manifest.permission.ACCESS_COARSE_LOCATION
                val allPermissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    mandatoryPermission
                )
                showPermissionDialog(
                    activity,
                    shouldShowRationale,
                    shouldShowPrePrompt,
                    mandatoryPermission,
                    allPermissions,
                    stringProvider.getString(R.string.permission_popup_location_title),
                    String.format(
                        stringProvider.getString(R.string.permission_popup_location_message),
                        activity.getAppLabel()
                    ),
                    locationResultActions,
                    locationPermissionLauncher,
                    result
                )
            }
            // The mandatory permission and the requested set are the same single camera
            // permission.
            PermissionType.CAMERA -> {
                val mandatoryPermission = Manifest.permission.CAMERA
                val allPermissions = arrayOf(
                    Manifest.permission.CAMERA
                )
                showPermissionDialog(
                    activity,
                    shouldShowRationale,
                    shouldShowPrePrompt,
                    mandatoryPermission,
                    allPermissions,
                    stringProvider.getString(R.string.permission_popup_camera_title),
                    String.format(
                        stringProvider.getString(R.string.permission_popup_camera_message),
                        activity.getAppLabel()
                    ),
                    cameraResultActions,
                    cameraPermissionLauncher,
                    result
                )
            }
            // Unlike location and camera, the notification message is not formatted with the app
            // label.
            PermissionType.PUSH_NOTIFICATIONS -> {
                showPushNotificationPermissionDialog(
                    activity,
                    shouldShowRationale,
                    shouldShowPrePrompt,
                    stringProvider.getString(R.string.permission_popup_notifications_title),
                    stringProvider.getString(R.string.permission_popup_notifications_message),
                    pushNotificationResultActions,
                    pushNotificationPermissionLauncher,
                    result
                )
            }
        }
    }

    /**
     * The checks run in a fixed order. First, a held mandatory permission returns GRANTED at once.
     * Next, a set rationale flag leads to the rationale dialog or DENIED. Otherwise the optional
     * pre-prompt runs and then the system popup. Example: camera not held, no rationale flag,
     * pre-prompt on, user taps allow; the popup launches and its result decides the outcome.
     */
    private fun showPermissionDialog(
        activity: FragmentActivity,
        shouldShowRationale: Boolean,
        shouldShowPrePrompt: Boolean,
        mandatoryPermission: String,
        allPermissions: Array<String>,
        dialogTitle: String,
        dialogMessage: String,
        activityResultActions: MutableList<ResultAction>,
        activityResultLauncher: ActivityResultLauncher<Array<String>>?,
        permissionResult: (PermissionInteractor.PermissionResult) -> Unit
    ) {
        // On this path the callback runs synchronously, before showPermissionDialog returns, and
        // no launcher is used.
        if (activity.hasPermission(mandatoryPermission)) {
            permissionResult(PermissionInteractor.PermissionResult.GRANTED)
            return
        }

        // Android sets this flag after an earlier denial. When it is set, the popup is not
        // launched again from here, and the user is led toward settings instead.
        if (activity.shouldShowRequestPermissionRationale(mandatoryPermission)) {
            if (shouldShowRationale) {
                showPermissionRationale(activity) { permissionResult(it) }
            } else {
                permissionResult.invoke(PermissionInteractor.PermissionResult.DENIED)
            }
        } else {
            // The popup call is wrapped once so that the pre-prompt branch and the direct branch
            // launch with identical arguments.
            val invokePermissionPopup = fun() {
                showPermissionPopup(
                    activity,
                    shouldShowRationale,
                    allPermissions,
                    activityResultActions,
                    activityResultLauncher,
                    permissionResult
                )
            }
            // Declining the pre-prompt reports DENIED without making any system request.
            if (shouldShowPrePrompt) {
                showPrePrompt(activity, dialogTitle, dialogMessage) {
                    if (it) {
                        invokePermissionPopup()
                    } else {
                        permissionResult(PermissionInteractor.PermissionResult.DENIED)
                    }
                }
            } else {
                invokePermissionPopup()
            }
        }
    }

    /**
     * This follows the same decision order as the shared flow, but it also branches on the SDK
     * level. It always requests the single POST_NOTIFICATIONS permission.
     */
    private fun showPushNotificationPermissionDialog(
        activity: FragmentActivity,
        shouldShowRationale: Boolean,
        shouldShowPrePrompt: Boolean,
        dialogTitle: String,
        dialogMessage: String,
        activityResultActions: MutableList<ResultAction>,
        activityResultLauncher: ActivityResultLauncher<Array<String>>?,
        permissionResult: (PermissionInteractor.PermissionResult) -> Unit
    ) {
        if (activity.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
            permissionResult(PermissionInteractor.PermissionResult.GRANTED)
            return
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33 onward. Below that level no
        // popup is launched, and the only outcomes are the settings rationale or DENIED.
        if (!isAtLeastAndroidSdkVersion(33)) {
            if (shouldShowRationale) {
                showPermissionRationale(
                    activity,
                    R.string.settings_message_push_permission_alert_title,
                    R.string.settings_message_push_permission_android
                ) { permissionResult(it) }
            } else {
                permissionResult.invoke(PermissionInteractor.PermissionResult.DENIED)
            }
        } else {
            // On API 33 and above this mirrors the shared flow. The rationale dialog here uses the
            // notification-specific title and message instead of the defaults.
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                if (shouldShowRationale) {
                    showPermissionRationale(
                        activity,
                        R.string.settings_message_push_permission_alert_title,
                        R.string.settings_message_push_permission_android
                    ) { permissionResult(it) }
                } else {
                    permissionResult.invoke(PermissionInteractor.PermissionResult.DENIED)
                }
            } else {
                // This wraps the notification popup so that both pre-prompt outcomes and the
                // direct branch share one launch call.
                val invokeInvokePermissionPopup = fun() {
                    showPermissionPopup(
                        activity,
                        shouldShowRationale,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        activityResultActions,
                        activityResultLauncher,
                        permissionResult
                    )
                }
                if (shouldShowPrePrompt) {
                    showPrePrompt(activity, dialogTitle, dialogMessage) {
                        if (it) {
                            invokeInvokePermissionPopup()
                        } else {
                            permissionResult(PermissionInteractor.PermissionResult.DENIED)
                        }
                    }
                } else {
                    invokeInvokePermissionPopup()
                }
            }
        }
    }

    /**
     * The allow button passes true and the decline button passes false. The dialog is shown on the
     * activity's fragment manager without a tag.
     */
    private fun showPrePrompt(
        activity: FragmentActivity,
        dialogTitle: String,
        dialogMessage: String,
        dialogAction: (Boolean) -> Unit
    ) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(dialogTitle)
            .withMessage(dialogMessage)
            .withNegativeButton(
                stringProvider.getString(R.string.general_decline),
                DialogButtonStyle.PRIMARY
            ) { dialogAction(false) }
            .withPositiveButton(
                stringProvider.getString(R.string.general_allow)
            ) { dialogAction(true) }
            .build()
        dialog.show(activity.supportFragmentManager, null)
    }

    /**
     * The action is added before launch so that it is already in the list when the launcher
     * callback copies and runs that list. A denied result goes to the rationale dialog only when
     * shouldShowRationale is set; otherwise it reports DENIED.
     */
    private fun showPermissionPopup(
        activity: FragmentActivity,
        shouldShowRationale: Boolean,
        permissions: Array<String>,
        activityResultActions: MutableList<ResultAction>,
        activityResultLauncher: ActivityResultLauncher<Array<String>>?,
        permissionResult: (PermissionInteractor.PermissionResult) -> Unit
    ) {
        activityResultActions.add(object : ResultAction {
            override fun invoke(granted: Boolean) {
                if (granted) {
                    permissionResult(PermissionInteractor.PermissionResult.GRANTED)
                } else {
                    if (shouldShowRationale) {
                        showPermissionRationale(activity) { permissionResult(it) }
                    } else {
                        permissionResult.invoke(PermissionInteractor.PermissionResult.DENIED)
                    }
                }

                // Removal happens after the outcome is reported. A later request of the same type
                // therefore gets only its own action, and the copy made in the launcher callback
                // keeps this removal from disturbing the loop.
                activityResultActions.remove(this)
            }
        })
        activityResultLauncher?.launch(permissions)
    }

    /**
     * Cancel reports DENIED and the settings button reports SETTINGS. Nothing here opens the
     * settings screen; the choice is only passed to dialogAction. The default title and message
     * are used by every caller except the push notification flow.
     */
    private fun showPermissionRationale(
        activity: FragmentActivity,
        @StringRes titleResId: Int = R.string.missing_permission_dialog_title,
        @StringRes messageResId: Int = R.string.missing_permission_dialog_message,
        dialogAction: (PermissionInteractor.PermissionResult) -> Unit
    ) {
        val dialog = MBDialogFragment.Builder()
            .withTitle(stringProvider.getString(titleResId))
            .withMessage(stringProvider.getString(messageResId))
            .withNegativeButton(
                stringProvider.getString(R.string.general_cancel),
                DialogButtonStyle.PRIMARY
            ) { dialogAction(PermissionInteractor.PermissionResult.DENIED) }
            .withPositiveButton(
                stringProvider.getString(R.string.general_settings)
            ) { dialogAction(PermissionInteractor.PermissionResult.SETTINGS) }
            .build()
        dialog.show(activity.supportFragmentManager, null)
    }

    /**
     * Actions are added and removed by object identity. Each anonymous instance created in
     * showPermissionPopup removes exactly itself.
     */
    private interface ResultAction {
        /**
         * Executes the action with the specified [granted] permission flag as argument.
         */
        operator fun invoke(granted: Boolean)
    }
}
