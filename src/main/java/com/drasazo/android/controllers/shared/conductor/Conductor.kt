package com.drasazo.android.controllers.shared.conductor

import android.app.Application
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import com.drasazo.android.utils.hostFinishedCallbacks
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.view.MPayFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The toolbar action of a screen: back to the screen below, or close the flow. */
enum class NavAction {
    Back,
    Close,
}

/** A screen of a flow as its host shows it: the fragment, its title and its toolbar action. */
data class NavigationState(
    val fragment: Fragment,
    val title: String,
    val navAction: NavAction,
)

/** Told each screen a flow moves to, for an integrator that hosts the flow's screens itself. */
interface NavigationCallback {
    fun changeState(state: NavigationState)
}

/**
 * A screen of a flow as its router keeps it: which fragment with which arguments, and the state
 * controller the screen shares with the router. An intermediate screen keeps the one below it.
 */
sealed class PrivateNavigationState {
    abstract val fragmentClass: Class<out Fragment>
    abstract val fragmentArgs: Parcelable?
    abstract val title: String
    abstract val action: NavAction
    abstract val viewStateController: ViewStateController<*>?

    data class StartingState(
        override val fragmentClass: Class<out Fragment>,
        override val fragmentArgs: Parcelable?,
        override val title: String,
        override val action: NavAction,
        override val viewStateController: ViewStateController<*>? = null,
    ) : PrivateNavigationState()

    data class IntermediateState(
        override val fragmentClass: Class<out Fragment>,
        override val fragmentArgs: Parcelable?,
        override val title: String,
        override val action: NavAction,
        override val viewStateController: ViewStateController<*>? = null,
        val previousState: PrivateNavigationState,
    ) : PrivateNavigationState()
}

/** Moves a flow between its screens. */
interface Router {
    val navigationState: MutableStateFlow<PrivateNavigationState>
    fun navActionTriggered()
    fun close()
}

/** Starts a flow full screen, in a bottom sheet, or in the integrator's own host. */
interface Controller<P, C> {
    fun show(
        context: Context,
        coroutineScope: CoroutineScope,
        params: P,
        callback: C,
        navigationCallback: NavigationCallback? = null,
        isFullScreen: Boolean = false,
    )

    fun navActionTriggered()
    fun close()

    /** Lifecycle callbacks that close [controller]'s flow once its host activity of [activityClass] is finished. */
    fun getActivityLifecycleCallbacks(activityClass: Class<*>, controller: Controller<*, *>): Application.ActivityLifecycleCallbacks =
        hostFinishedCallbacks(activityClass) { controller.close() }

    /** See [com.drasazo.android.utils.getActivityLifecycleCallbacks]. */
    fun getActivityLifecycleCallbacks(
        context: FragmentActivity,
        activityResultCallback: ActivityResultCallback<ActivityResult>,
    ): Application.ActivityLifecycleCallbacks =
        com.drasazo.android.utils.getActivityLifecycleCallbacks(context, activityResultCallback)

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getHostActivityLifecycleCallbacks")
    fun FragmentActivity.getActivityLifecycleCallbacks(
        activityResultCallback: ActivityResultCallback<ActivityResult>,
    ): Application.ActivityLifecycleCallbacks = getActivityLifecycleCallbacks(this, activityResultCallback)
}

/** Builds the screen's fragment and hands it its arguments and state controller. */
fun PrivateNavigationState.toNavigationState(): NavigationState {
    val fragment = fragmentClass.getDeclaredConstructor().let {
        it.isAccessible = true
        it.newInstance()
    }
    (fragment as? MPayFragment)?.applyParams(fragmentArgs, viewStateController)
    return NavigationState(fragment, title, action)
}
