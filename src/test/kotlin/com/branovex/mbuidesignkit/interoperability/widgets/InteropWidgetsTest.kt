/*
 * Puts the kit's View-based widgets on screen in the activity that the Compose test rule launches,
 * and checks them under Robolectric. Each test builds a KitScreen over that rule and shows a
 * widget through showView, onUi or a fragment manager. It then reads the visible texts, taps by
 * text and checks listener counts, ids or state. Every change to a view after it is shown goes
 * through onUi, and the checks come after it. The nested TextPage supplies the fragments that the
 * inline tabs page through.
 */
package com.branovex.mbuidesignkit.interoperability.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.branovex.mbuidesignkit.KitActivityRule
import com.branovex.mbuidesignkit.KitScreen
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.databinding.ActivityMbToolbarV2Binding
import com.branovex.mbuidesignkit.interoperability.components.bottomsheet.MBBottomSheetDialogFragment
import com.branovex.mbuidesignkit.interoperability.components.inlinetabs.InlineTab
import com.branovex.mbuidesignkit.interoperability.components.inlinetabs.InlineTabLayoutModel
import com.branovex.mbuidesignkit.interoperability.components.inlinetabs.MBInlineTab
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton
import com.branovex.mbuidesignkit.interoperability.widgets.empty.MBEmptyScreenView
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBBaseTextField
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.interoperability.widgets.snackbar.MBSnackbar
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView
import com.branovex.mbuidesignkit.interoperability.widgets.toolbar.MBToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The kit's View wrappers as the app's XML screens use them, inflated from the kit's layouts. */
@RunWith(RobolectricTestRunner::class)
class InteropWidgetsTest {

    /**
     * Order 0 makes this the outer rule: it is applied before the Compose rule below and finished
     * after it.
     */
    @get:Rule(order = 0)
    val activity = KitActivityRule(AppCompatActivity::class.java)

    /**
     * Launches the AppCompatActivity that every test draws into; rule.activity also hosts the data
     * binding layout and the bottom sheet's fragment manager.
     */
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<AppCompatActivity>()

    @Test
    fun emptyScreenShowsItsTextsAndItsButtonClicksUntilDisabled() {
        // Raised by the empty screen's button listener, so one click must add exactly one.
        var clicks = 0
        val screen = KitScreen(rule)
        val empty = screen.showView {
            MBEmptyScreenView(it).apply {
                titleText = "No vehicles"
                descriptionText = "Add a vehicle to see it here."
                buttonTitle = "Add vehicle"
                buttonListener = MBEmptyScreenView.OnButtonClickListener { clicks++ }
            }
        }
        assertTrue(screen.texts().containsAll(listOf("No vehicles", "Add a vehicle to see it here.", "Add vehicle")))
        screen.click("Add vehicle")
        assertEquals(1, clicks)

        // The inner button is reached by its id; the check after this reads the enabled state
        // through the button's shown text, so both must name the same button.
        screen.onUi { empty.findViewById<View>(R.id.btn_primary).isEnabled = false }
        assertFalse(screen.isEnabled("Add vehicle"))
    }

    @Test
    fun toolbarScreenFromItsBindingShowsTheTitleAndReportsTheBackButton() {
        var back = 0
        val screen = KitScreen(rule)
        // Assigned inside onUi and used after it, hence lateinit.
        lateinit var binding: ActivityMbToolbarV2Binding
        screen.onUi {
            // Replaces the test activity's content with the toolbar layout and returns its
            // generated binding, through which the toolbar is set up.
            binding = DataBindingUtil.setContentView(rule.activity, R.layout.activity_mb_toolbar_v2)
            binding.toolbarV2.setToolbarTitle("Garage")
            binding.toolbarV2.setStartButton(MBToolbar.BUTTON_BACK)
            binding.toolbarV2.setStartButtonListener(object : MBToolbar.OnButtonClickedListener {
                override fun onButtonClicked() {
                    back++
                }
            })
        }
        assertTrue(screen.texts().contains("Garage"))
        // The button ignores taps within a second of the last one, counted from the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // The start button is tapped directly by its id; with the clock moved on two seconds, this
        // single tap must reach the listener exactly once.
        screen.onUi { binding.toolbarV2.findViewById<View>(R.id.iv_toolbar_btn_start).performClick() }
        assertEquals(1, back)
    }

    @Test
    fun snackbarShowsItsTextAndItsActionRunsOnce() {
        // Holds the view that each call of the action receives, so its size counts the calls.
        val actions = mutableListOf<View>()
        val screen = KitScreen(rule)
        // An empty FrameLayout on screen gives the snackbar a parent to attach to.
        val root = screen.showView { FrameLayout(it) }
        screen.onUi { MBSnackbar.make(root, "Saved").setAction("Undo") { view -> actions.add(view) }.show() }
        assertTrue(screen.texts().containsAll(listOf("Saved", "Undo")))
        screen.click("Undo")
        assertEquals(1, actions.size)
    }

    @Test
    fun textFieldTakesInputAndReportsIt() {
        // Holds every value the listener reports; a single entry shows that the typed text arrives
        // as one report.
        val values = mutableListOf<String?>()
        val screen = KitScreen(rule)
        val field = screen.showView { MBTextField(it).apply { hint = "Street" } }
        // The listener is set after the field is shown, so only changes made by typing are
        // recorded.
        screen.onUi { field.valueChangeListener = MBBaseTextField.ValueChangedListener { value -> values.add(value) } }
        assertTrue(screen.texts().contains("Street"))
        screen.type("Main Street 1")
        assertEquals("Main Street 1", field.text)
        assertEquals(listOf<String?>("Main Street 1"), values)
    }

    @Test
    fun inlineTabsShowTheTitlesAndTheSelectedTabsPage() {
        val screen = KitScreen(rule)
        val tabs = screen.showView { MBInlineTab(it) }
        screen.onUi {
            // Two pages, each a TextPage built with its own text argument.
            tabs.setupTabLayout(
                InlineTabLayoutModel(listOf(InlineTab("Fuel", TextPage.of("Fuel page")), InlineTab("Charge", TextPage.of("Charge page"))))
            )
        }
        assertTrue(screen.texts().containsAll(listOf("Fuel", "Charge")))
        // Selecting through the inner TabLayout must move both the widget's current tab and its
        // ViewPager to index 1, which shows that the two stay linked.
        screen.onUi { tabs.findViewById<TabLayout>(R.id.tabLayout_v2).getTabAt(1)!!.select() }
        assertEquals(1, tabs.getCurrentTab())
        assertEquals(1, tabs.findViewById<ViewPager>(R.id.myViewPager_v2).currentItem)

        // Without a position the last tab goes.
        screen.onUi { tabs.deleteTab() }
        // Two tabs minus the last leaves one, so only the first title stays visible.
        assertEquals(1, tabs.getTabsCount())
        assertTrue(screen.texts().contains("Fuel"))
        assertFalse(screen.texts().contains("Charge"))
    }

    @Test
    fun bottomSheetShowsItsTitleAndContent() {
        val screen = KitScreen(rule)
        // onContentCreated receives the inflated content view, and the tag set there is read back
        // below.
        val sheet = MBBottomSheetDialogFragment.Builder()
            .title("Filters")
            .content(R.layout.view_part_error_dialog_v2)
            .onContentCreated { view, _ -> view.tag = "created" }
            .build()
        screen.onUi { sheet.show(rule.activity.supportFragmentManager, "sheet") }
        assertTrue(screen.texts().contains("Filters"))
        // The inflated content is read as child 0 of the sheet's content container.
        val content = sheet.requireView().findViewById<ViewGroup>(R.id.mb_bottom_sheet_content_layout).getChildAt(0)
        assertEquals("created", content.tag)
        // An icon from the content layout is visible inside the sheet.
        assertEquals(View.VISIBLE, content.findViewById<View>(R.id.iv_dialog_error_icon).visibility)
    }

    @Test
    fun bottomSheetComesBackWithItsTitleWhenTheActivityIsRecreated() {
        val screen = KitScreen(rule)
        // Only a title and content are given, which is all the restore check needs.
        val sheet = MBBottomSheetDialogFragment.Builder().title("Filters").content(R.layout.view_part_error_dialog_v2).build()
        screen.onUi { sheet.show(rule.activity.supportFragmentManager, "sheet") }
        // Recreation destroys and rebuilds the activity. The fragment manager restores the sheet
        // under its tag, and its title must come back without the builder running again.
        rule.activityRule.scenario.recreate()
        // Lets the recreated screen settle before it is read.
        screen.idle()
        // The restored fragment is a new instance, so it is found by its tag and type.
        assertTrue(rule.activity.supportFragmentManager.findFragmentByTag("sheet") is MBBottomSheetDialogFragment)
        assertTrue(screen.texts().contains("Filters"))
    }

    @Test
    fun secondaryTextButtonWithoutAnIconShowsItsText() {
        val screen = KitScreen(rule)
        // A null imageResId leaves the button with text only.
        screen.showView { MBSecondaryTextButton(it).apply { text = "Later"; imageResId = null } }
        assertTrue(screen.texts().contains("Later"))
    }

    @Test
    fun textViewInTheBoldItalicTextStyleShowsItsText() {
        // Robolectric builds an attribute set with textStyle set to bold|italic, which the text
        // view receives through its two-argument constructor.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.textStyle, "bold|italic").build()
        val screen = KitScreen(rule)
        screen.showView { MBBody2TextView(it, attrs).apply { text = "Note" } }
        assertTrue(screen.texts().contains("Note"))
    }

    /** A page of the inline tabs that shows one text. */
    class TextPage : Fragment() {
        /**
         * Shows the text stored in the arguments. requireArguments throws when none are set, and
         * of always sets them.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = requireArguments().getString("text") }

        companion object {
            /**
             * The text travels in the arguments rather than a constructor, so the fragment manager
             * can rebuild the page through its no-argument constructor.
             */
            fun of(text: String) = TextPage().apply { arguments = bundleOf("text" to text) }
        }
    }
}

