/*
 * Places the limited-connection overlay into a host ConstraintLayout. Each variant posts its work
 * to the layout's queue and inflates the overlay layout there. It then ties cleanup to the host:
 * if the host is already detached, the fragment container is cleared at once; otherwise a one-shot
 * detach listener clears it later. One variant also adds a LimitedConnectionOverlayFragment
 * through a FragmentManager. The Compose variant wraps the ComposeView in a new full-size
 * ConstraintLayout and reuses the plain variant.
 */
package com.ixtatia.mycar.screen.refactoring.connectivity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater

class LimitedConnectionOverlayInflaterAdapter : LimitedConnectionOverlayInflater {

    override fun inflateInToConstraintLayout(
        context: Context,
        constraintLayout: ConstraintLayout,
    ) {
        with(LayoutInflater.from(context)) {
            constraintLayout.post {
                // With attachToRoot true, the merge layout's children go straight into
                // constraintLayout. inflate then returns constraintLayout itself, so that is what
                // inflatedView refers to.
                val inflatedView = inflate(
                    R.layout.leafpage_merge_limited_connection_view,
                    constraintLayout,
                    true,
                )

                // A layout that is already detached when the post runs gets no later detach
                // callback, so cleanup happens now.
                if (!constraintLayout.isAttachedToWindow) {
                    removeInflatedFragment(inflatedView)
                    return@post
                }

                constraintLayout.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(view: View) = Unit

                        override fun onViewDetachedFromWindow(view: View) {
                            // The listener removes itself first, so cleanup runs only once per
                            // inflation.
                            constraintLayout.removeOnAttachStateChangeListener(this)
                            removeInflatedFragment(inflatedView)
                        }
                    },
                )
            }
        }
    }

    override fun inflateInToConstraintLayout(
        context: Context,
        fragmentManager: FragmentManager,
        constraintLayout: ConstraintLayout,
    ) {
        with(LayoutInflater.from(context)) {
            constraintLayout.post {
                // Here attachToRoot is false, so inflate returns the layout's own root, which
                // addView then places in constraintLayout.
                val inflatedView = inflate(
                    R.layout.limited_connection_view,
                    constraintLayout,
                    false,
                )

                val fragment = LimitedConnectionOverlayFragment()

                constraintLayout.addView(inflatedView)
                // The inflated layout must provide R.id.limited_connection_container for the
                // fragment. commitAllowingStateLoss stops the commit from throwing if the host's
                // state was already saved.
                fragmentManager
                    .beginTransaction()
                    .add(R.id.limited_connection_container, fragment)
                    .commitAllowingStateLoss()

                if (!constraintLayout.isAttachedToWindow) {
                    removeInflatedFragment(inflatedView)
                    return@post
                }

                constraintLayout.addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(view: View) = Unit

                        override fun onViewDetachedFromWindow(view: View) {
                            constraintLayout.removeOnAttachStateChangeListener(this)
                            removeInflatedFragment(inflatedView)
                        }
                    },
                )
            }
        }
    }

    /**
     * The returned wrapper holds composeView as a child, so the caller shows the wrapper in its
     * place. composeView must not already have a parent, or addView throws.
     */
    override fun inflateInToCompose(
        context: Context,
        composeView: ComposeView,
    ): ConstraintLayout = wrapWithConstraintLayout(
        context = context,
        composeView = composeView,
    ).also { constraintLayout ->
        inflateInToConstraintLayout(
            context = context,
            constraintLayout = constraintLayout,
        )
    }

    private fun wrapWithConstraintLayout(
        context: Context,
        composeView: ComposeView,
    ): ConstraintLayout = ConstraintLayout(context)
        .apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            addView(composeView)
        }

    /**
     * Any exception, such as the container not being found, is captured by runCatching and
     * discarded.
     */
    private fun removeInflatedFragment(inflatedView: View) = runCatching {
        inflatedView.findViewById<FragmentContainerView>(R.id.limited_connection_fragment)
            .removeAllViewsInLayout()
    }
}
