package com.branovex.mbuidesignkit

import android.app.Activity
import android.app.Application
import android.view.View
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

/** The compose rule of the kit's tests: a plain activity that shows the content under test. */
fun kitRule() = createAndroidComposeRule<ComponentActivity>()

/**
 * Registers that plain activity (or [activity]) with the package manager, which the app's manifest
 * does not name; it must run before [kitRule].
 */
class KitActivityRule(private val activity: Class<out Activity> = ComponentActivity::class.java) : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, activity))
    }
}

/**
 * Test helper: shows [content] in the kit's light default theme through [rule], or without content
 * the views of [showView], and reads and drives them through their Compose semantics.
 */
class KitScreen<A : ComponentActivity>(
    private val rule: AndroidComposeTestRule<ActivityScenarioRule<A>, A>,
    content: (@Composable () -> Unit)? = null,
) {
    init {
        if (content != null) rule.setContent { MBUiDesignTheme(isAccessibilityEnabled = false, darkTheme = false) { content() } }
        idle()
    }

    /** Shows the view that [make] builds in the activity (the kit's View wrappers) and returns it. */
    fun <V : View> showView(make: (A) -> V): V {
        lateinit var view: V
        rule.runOnUiThread { view = make(rule.activity).also { rule.activity.setContentView(it) } }
        idle()
        return view
    }

    /** Runs [action] on the main thread, then lets Compose settle. */
    fun onUi(action: () -> Unit) = act(action)

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        return out
    }

    /** The texts on the screen, editable texts included. */
    fun texts(): List<String> = nodes().flatMap { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** The clickable node that holds [start], or else the clickable drawn just before it. */
    private fun clickable(start: SemanticsNode): SemanticsNode {
        var n: SemanticsNode? = start
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n ?: start.parent!!.children.takeWhile { it.id != start.id }
            .last { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    private fun node(text: String): SemanticsNode =
        nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** Clicks the nearest clickable node that holds or surrounds [text]. */
    fun click(text: String) = act { clickable(node(text)).config[SemanticsActions.OnClick].action!!.invoke() }

    /** Clicks the clickable node whose content description is [description]. */
    fun clickDescribed(description: String) = act {
        val n = nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(description) }
        clickable(n).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Whether the clickable node around [text] is enabled. */
    fun isEnabled(text: String): Boolean = clickable(node(text)).config.getOrNull(SemanticsProperties.Disabled) == null

    /** Types [text] into the first editable field. */
    fun type(text: String) = act {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun act(action: () -> Unit) {
        rule.runOnUiThread { action() }
        idle()
    }

    /** Lets Compose apply state changes and settle. */
    fun idle() = rule.waitForIdle()
}
