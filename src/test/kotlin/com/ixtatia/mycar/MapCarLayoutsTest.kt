package com.ixtatia.mycar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton
import com.drasazo.android.controllers.assetlist.adapters.MissingPaymentMethodAdapter
import com.drasazo.android.controllers.assetlist.modal.missingpayment.MissingPaymentDialog
import com.drasazo.android.controllers.assetlist.modal.missingpayment.MissingPaymentFragment
import com.drasazo.android.controllers.assetlist.modal.missingpayment.MissingPaymentFragmentParams
import com.drasazo.android.controllers.shared.addstoredasset.AddStoredAssetAdapter
import com.drasazo.android.databinding.FragmentMissingPaymentBinding
import com.drasazo.android.utils.text.CCStringProvider
import com.ixtatia.mycar.databinding.DialogIntelligentAssistantBinding
import com.ixtatia.mycar.databinding.ItemIntelligentAssistantPredictedDepartureTimeBinding
import com.ixtatia.mycar.screen.leafpage.intelligentassistant.Profile
import com.ixtatia.mycar.screen.leafpage.ownersinfo.OwnersInfoItemType
import com.ixtatia.mycar.screen.leafpage.ownersinfo.OwnersInfoListAdapter
import com.ixtatia.mycar.databinding.ItemDepartureTimeLeaGlobalBinding
import com.ixtatia.mycar.databinding.ItemDepartureTimeSinceNtg7HeaderBinding
import com.ixtatia.mycar.databinding.ItemChinaWallboxHistoryDateNewBinding
import com.ixtatia.mycar.databinding.ItemSingleAppointmentBinding
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightColorProgramAdapter
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.explanation.ExplanationConfig
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.explanation.ExplanationItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.header.HeaderItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.leacnentry.LeaEntryCnItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.leacnentry.OpenIntelligentAssistantListener
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.radiobutton.RadioButtonItem
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.leaglobalentry.LeaGlobalEntryItem
import com.ixtatia.mycar.screen.leafpage.appconfigurator.AppConfiguratorListAdapter
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductItemType
import com.ixtatia.mycar.screen.leafpage.appconfigurator.data.AppProductItemWrapper
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils.WeekDay
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.ProfileEntry as Ntg7ProfileEntry
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.header.HeaderItem as Ntg7HeaderItem
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerListAdapter
import com.ixtatia.ris.enterprise.core.databinding.SettingsSliderBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterMercedesMeChargeBinding
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MercedesMeChargeItem
import com.ixtatia.ris.enterprise.mymap.data.local.FilterPreferences
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationAuthenticationType
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import java.lang.reflect.Proxy
import com.ixtatia.mycar.screen.hometab.items.appointments.items.singleappointment.SingleAppointmentItem
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import android.widget.CompoundButton
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOnboardingPrimaryButtonBinding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingOpeningTimeBinding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemParkingPaymentConsentBinding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemProvidedByBinding
import com.ixtatia.ris.enterprise.mymap.databinding.ItemAllReviewBinding
import com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFuelingFavoriteStationBinding
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemFuelingSpotBinding
import com.ixtatia.ris.enterprise.mymap.recyclerview.BindableViewHolder
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingSpotOpeningTimeData
import com.ixtatia.ris.enterprise.mymap.utils.ParkingBinding
import androidx.databinding.DataBindingUtil
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnboardingConsentType
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.PaymentConsentProviders
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.paymentconsent.ParkingPaymentConsentAdapter
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItemListAdapter
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemNoResultBinding
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ProvidedByItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis.AvailabilityPrognosis
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.StationAvailabilityStatistic
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.NoResultItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item.ParkingPrimaryButtonItem
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChargingDetailItemType
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChargingDetailItemWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChinaWallBoxHistoryEnergySumWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.history.NewChinaWallBoxChargeHistoryAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightColorProgramType
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.ixtatia.ris.enterprise.mymap.R as MapR
import com.ixtatia.ris.enterprise.core.R as CoreR
import com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSlider as RangeAssistSettingsSlider
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.RangeAssistSettingsViewMapper
import com.ixtatia.ris.enterprise.shared.utils.SettingsIntKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences

/**
 * The map-and-car screens whose layouts lacked views (or had another root or unknown view tags) than their generated
 * bindings require, in the theme of the main screen (MBTheme.Default): rows and pages are bound by the adapters and
 * binders that show them, and checked for what they show. The payment SDK's screens that had no layout at all come last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MapCarLayoutsTest {

    /**
     * The inflater, the parent FrameLayouts and the string lookups below use this wrapper, so
     * theme attributes the layouts resolve come from MBTheme.Default rather than the application's
     * untheméd context.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.MBTheme_Default)
    private val inflater = LayoutInflater.from(context)

    /**
     * Takes a generated binding's static inflate, e.g. DialogIntelligentAssistantBinding::inflate,
     * and calls it with a fresh FrameLayout parent and attachToParent false: the parent lets the
     * root's layout params be built, while the view stays detached.
     */
    private fun <B : ViewBinding> inflate(inflate: (LayoutInflater, ViewGroup, Boolean) -> B): B =
        inflate(inflater, FrameLayout(context), false).also { assertNotNull(it.root) }

    /** The map's list rows as their list binds them. */
    private fun mapRows(vararg items: MultipleRecyclerItem): List<ViewDataBinding> {
        // The list is submitted before any holder is made so that getItemViewType and
        // onBindViewHolder find an item at every position.
        val adapter = MultipleRecyclerItemListAdapter<MultipleRecyclerItem>().apply { submitList(items.toList()) }
        // Each position gets a holder of its own view type, bound at once, so three items give
        // three bindings in item order, which callers destructure; the cast expects every view
        // type of this adapter to produce a BindableViewHolder.
        return items.indices.map { position ->
            (adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(position)) as BindableViewHolder)
                .also { adapter.onBindViewHolder(it, position) }.binding
        }
    }

    @Test
    fun ambientLightingColorProgramsShowTheirNamesAndTheChosenOneChecked() {
        // Holds the last program the adapter's click callback reported; null means no tap reached
        // it.
        var chosen: AmbientLightColorProgramType? = null
        val programs = listOf(AmbientLightColorProgramType.OCEAN_BLUE, AmbientLightColorProgramType.FIRE_RED)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup so that its onCreate and the views made
        // afterwards resolve MBTheme.Default.
        controller.get().setTheme(R.style.MBTheme_Default)
        val activity = controller.setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // selectedPosition = 1 makes FIRE_RED, the second program, the chosen one, so the
            // first row starts without its checkmark.
            adapter = AmbientLightColorProgramAdapter(programs, selectedPosition = 1) { chosen = it }
        }
        activity.setContentView(list)
        // An exact 1080 px width and an unbounded height, then a layout pass, make the
        // RecyclerView create and bind its rows; before that findViewHolderForAdapterPosition
        // finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Looks up whatever holder is bound at a position now, so it is called again after a
        // relayout instead of keeping old bindings.
        fun row(position: Int) = (list.findViewHolderForAdapterPosition(position) as AmbientLightColorProgramAdapter.AmbientLightColorProgramViewHolder).viewBinding
        assertEquals(context.getString(R.string.mystar_leafpage_ambient_lighting_color_program_ocean_blue_label), row(0).tvColorProgramName.text.toString())
        assertEquals("the second is chosen", View.GONE, row(0).ivCheckmark.visibility)
        // The first row's binding is kept so that the second tap goes to the very same view after
        // the first one.
        val first = row(0)
        first.topView.performClick()
        assertEquals(AmbientLightColorProgramType.OCEAN_BLUE, chosen)
        // A second tap before the list is laid out again, while no row has a position, changes nothing.
        chosen = null
        first.topView.performClick()
        // The second tap gave no program, so the callback was not called.
        assertEquals(null, chosen)
        // The new layout pass rebinds the rows; the first tap chose OCEAN_BLUE, so row 0 now shows
        // its checkmark.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(View.VISIBLE, row(0).ivCheckmark.visibility)
    }

    @Test
    fun ownersInfoListsTheManualAndTheVideosAndHandsOnTheTappedOnesAddress() {
        // Receives the whole tapped item, whose url the test reads back.
        var tapped: OwnersInfoItemType? = null
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.MBTheme_Default)
        val activity = controller.setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // Each item type carries its own address; the manual comes first and the videos
            // second, matching rows 0 and 1.
            adapter = OwnersInfoListAdapter(listOf(OwnersInfoItemType.OwnersManual("https://manual.example"),
                OwnersInfoItemType.HowToVideos("https://videos.example"))) { tapped = it }
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        fun row(position: Int) = (list.findViewHolderForAdapterPosition(position) as OwnersInfoListAdapter.OwnersInfoListViewHolder).viewBinding
        assertEquals(context.getString(R.string.mystar_leafpage_owners_information_owners_manual_title), row(0).tvOwnerInfoTitle.text.toString())
        assertEquals(context.getString(R.string.mystar_leafpage_owners_information_how_to_video_title), row(1).tvOwnerInfoTitle.text.toString())
        // A tap on the second row's root must hand back the HowToVideos item with its address.
        row(1).root.performClick()
        assertEquals("https://videos.example", tapped?.url)
    }

    @Test
    fun intelligentAssistantShowsEachPredictedDepartureWithItsDayAndAnUncertainOnesReason() {
        val page = inflate(DialogIntelligentAssistantBinding::inflate)
        // Epoch seconds of 7:30 local time on the given day of the month, narrowed to Int because
        // Profile's timestamp takes one.
        fun seconds(day: Int) = java.time.LocalDate.of(2026, 11, day).atTime(7, 30).atZone(java.time.ZoneId.systemDefault()).toEpochSecond().toInt()
        // The first profile is valid and gives no reason; the second is invalid with the reason
        // code battery_soc_low, which should show as a text.
        page.leaPredictedDepartureTimeView.updatePredictedNextTime(listOf(Profile(timestamp = seconds(2), weekday = 2, valid = true),
            Profile(timestamp = seconds(3), weekday = 3, valid = false, reason = "battery_soc_low")))
        val rows = page.leaPredictedDepartureTimeView.findViewById<ViewGroup>(R.id.ll_lea_predicted_departure_time)
        // Every child of the row container is bound with the row binding; destructuring takes the
        // first two, one per profile in the order given.
        val (monday, tuesday) = (0 until rows.childCount).map { ItemIntelligentAssistantPredictedDepartureTimeBinding.bind(rows.getChildAt(it)) }
        val day = monday.txtPredictedDepartureTimeDataDate.text.toString()
        // Checking only the long weekday label at the start and the year at the end keeps the test
        // independent of the date format in between.
        assertTrue(day, day.startsWith(WeekDay.format(context, Day.MONDAY, false)) && day.endsWith("2026"))
        assertTrue(monday.txtPredictedDepartureTimeDataTime.text.toString(), "7:30" in monday.txtPredictedDepartureTimeDataTime.text)
        assertEquals("a certain departure gives no reason", View.GONE, monday.txtPredictedDepartureTimeDataUncertainReason.visibility)
        assertTrue(tuesday.txtPredictedDepartureTimeDataDate.text.startsWith(WeekDay.format(context, Day.TUESDAY, false)))
        // The reason code battery_soc_low must map to the low battery level string.
        assertEquals(context.getString(R.string.mystar_leafpage_leahome_lea_predicted_departuretime_uncertain_reason_low_battery_level),
            tuesday.txtPredictedDepartureTimeDataUncertainReason.text.toString())
        assertEquals(View.VISIBLE, tuesday.txtPredictedDepartureTimeDataUncertainReason.visibility)
    }

    @Test
    fun departureTimeListShowsItsItemsThroughItsAdapter() {
        // An owner already in STARTED, so any observer the adapter's items register through it is
        // active at once.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
        }
        // One item of each of four kinds; the explanation item's several text ids reuse the same
        // strings, as only creating and binding them is tested.
        val items: List<DynamicRecyclerItem> = listOf(
            HeaderItem(),
            RadioButtonItem(R.string.mystar_leafpage_departuretime_explanation_note_text, hasDivider = true),
            ExplanationItem(SingleLiveEvent(), ExplanationConfig(
                R.string.mystar_leafpage_departuretime_explanation_note_text,
                R.string.mystar_leafpage_departuretime_explanation_note_text,
                R.string.mystar_leafpage_departuretime_explanation_popup_text,
                R.string.mystar_leafpage_departuretime_explanation_note_text)),
            LeaEntryCnItem(object : OpenIntelligentAssistantListener {
                // The listener does nothing: the row is bound but never tapped.
                override fun openIntelligentAssistantLeafpage() = Unit
            }),
        )
        val adapter = DynamicRecyclerListAdapter<DynamicRecyclerItem>(owner)
        adapter.submitList(items)
        val parent = FrameLayout(context)
        // Every position is created and bound with its own view type; an inflation or binding
        // failure throws here, before the count check.
        items.indices.forEach { position ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
        }
        assertEquals(items.size, adapter.itemCount)
    }

    @Test
    fun aCommandQueueGivesASentCommandOnceToEachObserverAndNotToOneThatObservesAgain() {
        // Each call builds a new STARTED owner, so the three observers are independent.
        fun owner() = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
        }
        val queue = SingleLiveEvent<String>()
        val (first, second, again) = List(3) { mutableListOf<String>() }
        queue.observe(owner()) { first += it }
        queue.observe(owner()) { second += it }
        // One send while the first two observers are active must reach both.
        queue.send("open")
        // a screen whose view is made again observes again: the command it had is not given again
        queue.observe(owner()) { again += it }
        assertEquals(listOf(listOf("open"), listOf("open"), emptyList()), listOf(first, second, again))
    }

    @Test
    fun departureTimeSinceNtg7HeaderAndLearnedDepartureShowTheirItems() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
        }
        val header = Ntg7HeaderItem()
        // 7 * 60 + 30 = 450 minutes from midnight, i.e. 7:30, on Monday and Friday; the two
        // lambdas are callbacks that do nothing here.
        val learned = LeaGlobalEntryItem(Ntg7ProfileEntry(0, minutesFromMidnight = 7 * 60 + 30, days = listOf(Day.MONDAY, Day.FRIDAY)), {}, {})
        val adapter = DynamicRecyclerListAdapter<DynamicRecyclerItem>(owner)
        adapter.submitList(listOf(header, learned))
        // Position 0 gives the header's view and position 1 the learned entry's, each bound
        // through the STARTED owner.
        val (headerView, learnedView) = (0..1).map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(position))
                .also { adapter.onBindViewHolder(it, position) }.itemView
        }
        // The values are set after binding: the assertions expect the bound views to follow these
        // LiveData fields, not to show only what was there at bind time.
        header.nextDepartureTime.value = "Mon 07:30"
        header.hasSetDepartureTime.value = true
        val headerBinding = ItemDepartureTimeSinceNtg7HeaderBinding.bind(headerView)
        assertEquals("Mon 07:30", headerBinding.zevNextDepartureTime.text.toString())
        assertEquals(View.VISIBLE, headerBinding.leaIndicatorText.visibility)

        val row = ItemDepartureTimeLeaGlobalBinding.bind(learnedView)
        // contains("7:30") accepts both "7:30" and "07:30", so the test does not depend on the
        // hour's padding.
        assertTrue(row.learnedTime.text.toString(), row.learnedTime.text.toString().contains("7:30"))
        val days = row.slots.text.toString()
        // The short weekday labels (third argument true) must open and close the slots text,
        // whatever separator stands between them.
        assertTrue(days, days.startsWith(WeekDay.format(context, Day.MONDAY, true)) && days.endsWith(WeekDay.format(context, Day.FRIDAY, true)))
        // Setting the item's isBlocking must disable the row's delete control.
        learned.isBlocking.value = true
        assertTrue(!row.deleteLea.isEnabled)
    }

    @Test
    fun appConfiguratorListShowsItsGroupTitleAndALoadingTitle() {
        val adapter = AppConfiguratorListAdapter()
        adapter.submitList(listOf(AppProductItemWrapper(AppProductItemType.TITLE, msg = "Installed apps"),
            AppProductItemWrapper(AppProductItemType.LOADING_TITLE)))
        // createViewHolder and bindViewHolder are RecyclerView.Adapter's public wrappers around
        // onCreateViewHolder and onBindViewHolder.
        val title = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals("Installed apps", (title as AppConfiguratorListAdapter.TitleHolder).binding.appProductGroupTitle.text.toString())
        // The loading title is only created, not bound: the test checks that its view type gives a
        // TitleLoadingHolder.
        assertTrue(adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(1)) is AppConfiguratorListAdapter.TitleLoadingHolder)
    }

    @Test
    fun mapListRowsShowTheirItemsData() {
        var ordered = false
        // Three item types in one list; each binding is then cast to its own type's binding class,
        // so a row made with the wrong layout fails the cast.
        val (provider, noResult, order) = mapRows(ProvidedByItem("Ionity"), NoResultItem(MapR.string.mymap_search_place_openhrsto),
            ParkingPrimaryButtonItem(MapR.string.mystar_parking_time_close_label, MapR.string.mymap_search_place_openhrsto) { ordered = true })
        assertEquals("Ionity", (provider as ItemProvidedByBinding).contentProvider.text.toString())
        assertEquals(context.getString(MapR.string.mymap_search_place_openhrsto), (noResult as ItemNoResultBinding).txtFootnote.text.toString())
        order as ItemParkingOnboardingPrimaryButtonBinding
        assertEquals(context.getString(MapR.string.mystar_parking_time_close_label), order.manageAccessTitle.text.toString())
        // A tap on the order button must run the item's lambda, which sets ordered.
        order.orderFreeButton.performClick()
        assertTrue(ordered)
    }

    @Test
    fun fuelingStationRowsBindTheirDefaultsBeforeTheirStationIsSet() {
        // executePendingBindings with no station variable set evaluates every binding expression
        // against its null default; the test passes if neither row throws.
        inflate(ItemFuelingSpotBinding::inflate).executePendingBindings()
        inflate(ItemFuelingFavoriteStationBinding::inflate).executePendingBindings()
    }

    @Test
    fun chargingAvailabilityPrognosisShowsEachDaysBarsWhenOnlySomeDaysHaveStatistics() {
        val prognosis = AvailabilityPrognosis(context, MapDataHelper())
        // Statistics exist only for Friday, with two fractions, 0.25 and 0.5; the other fields are
        // empty or null.
        prognosis.update(ChargingStationData(id = "station", name = null, evses = listOf(), authenticationTypes = listOf(),
            paymentTypes = listOf(), is24HOpen = false, statistics = listOf(StationAvailabilityStatistic(listOf(0.25f, 0.5f), Day.FRIDAY)),
            openingTimes = listOf()))
        // Selects a day and reads the bar heights of the chart's single data set.
        fun bars(day: Day): List<Float> {
            prognosis.setSelectedDay(day)
            // Idling the main looper runs what the selection queued on it before chartData is
            // read.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            return prognosis.chartData.value!!.dataSets.single().entries.map { it.y }
        }
        // Friday's fractions come out as percent bars: 0.25 × 100 = 25 and 0.5 × 100 = 50.
        assertEquals(listOf(25f, 50f), bars(Day.FRIDAY))
        // A day without statistics must give an empty data set rather than a failure.
        assertEquals(listOf<Float>(), bars(Day.MONDAY))
    }

    @Test
    fun wallboxChargingHistoryShowsThePickedPeriodWithItsSumsAndOpensThePickers() {
        val picked = mutableListOf<Boolean>()
        val adapter = NewChinaWallBoxChargeHistoryAdapter().apply {
            // The picker callback gets a Boolean per tap; the test expects true from the start
            // picker and false from the end picker.
            setOnDatePickerViewClick { picked += it }
            setDefaultData("2026-11-01", "2026-11-30")
            // 5430 s is 90.5 min; the duration check accepts hours and minutes (1 and 30) and
            // rejects a plain total of 90 minutes.
            refreshEnergySum(ChinaWallBoxHistoryEnergySumWrapper(42.0, 5430f))
        }
        // Position 0 is the row with the two date pickers and the period's sums.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }
        // getBinding returns the data binding attached to the item view; the !! fails if the row
        // was not inflated through data binding.
        val row = DataBindingUtil.getBinding<ItemChinaWallboxHistoryDateNewBinding>(holder.itemView)!!
        assertEquals("2026-11-01", row.datePickerStart.textWallboxCalendar.text.toString())
        assertEquals("2026-11-30", row.datePickerEnd.textWallboxCalendar.text.toString())
        val duration = row.layoutWallboxHistoryDuration.textWallboxHistroyValue.text.toString()
        assertTrue("5430 s are 1 h 30 min: $duration", duration.startsWith("1") && "30" in duration && "90" !in duration)
        row.datePickerStart.selectDateContent.performClick()
        row.datePickerEnd.selectDateContent.performClick()
        assertEquals(listOf(true, false), picked)
    }

    @Test
    fun wallboxChargingHistoryKeepsItsLastRowAfterTheLastPage() {
        val adapter = NewChinaWallBoxChargeHistoryAdapter().apply {
            // One history item is set, then loadEnd marks the last page.
            setData(listOf(ChargingDetailItemWrapper.getTypedDetailWrapper(ChargingDetailItemType.TYPE_HISTORY_ITEM)))
            loadEnd()
        }
        // The adapter must report two rows, with the history item still at position 1 after
        // loadEnd.
        assertEquals(2, adapter.itemCount)
        assertEquals(ChargingDetailItemType.TYPE_HISTORY_ITEM.ordinal, adapter.getItemViewType(1))
    }

    @Test
    fun parkingOpeningTimesShowEachDayWithItsHoursOrClosed() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.MBTheme_Default)
        val week = android.widget.LinearLayout(controller.setup().get())
        // Only two days are given: Monday with hours from 08:00:00 to 20:00:00 and Tuesday closed
        // with null times.
        ParkingBinding.addParkingOpeningTimes(week, listOf(ParkingSpotOpeningTimeData("08:00:00", "20:00:00", Day.MONDAY),
            ParkingSpotOpeningTimeData(null, null, Day.TUESDAY, closed = true)))
        // Seven rows, one per weekday, even for days with no data.
        assertEquals(7, week.childCount)
        // Reads a row's first two TextView children, the day label and the hours text, after
        // running its pending bindings.
        fun texts(day: Int) = DataBindingUtil.getBinding<ItemParkingOpeningTimeBinding>(week.getChildAt(day))!!
            .also { it.executePendingBindings() }.root.let { row -> (0..1).map { ((row as ViewGroup).getChildAt(it) as android.widget.TextView).text.toString() } }
        val monday = texts(0)
        assertEquals(WeekDay.format(context, Day.MONDAY), monday[0])
        // The hours text must contain "8" from 08:00:00 and the string
        // mymap_search_place_openhrsto between the times, whatever the time format.
        assertTrue(monday[1], monday[1].contains("8") && monday[1].contains(context.getString(MapR.string.mymap_search_place_openhrsto)))
        // A closed day shows the close label in place of hours.
        assertEquals(context.getString(MapR.string.mystar_parking_time_close_label), texts(1)[1])
    }

    @Test
    fun parkingPaymentConsentRowsShowTheirProviderAndOpenItsTerms() {
        var opened: String? = null
        // The callback gets the tapped provider's terms address first; its second argument is not
        // used here.
        val adapter = ParkingPaymentConsentAdapter(OnboardingConsentType.MIT_CONSENT_PARKING) { toc, _ -> opened = toc }
        adapter.setPaymentConsentList(listOf(PaymentConsentProviders("Park & Pay", "https://toc.example/park", null),
            PaymentConsentProviders("City Parking", "https://toc.example/city", null)))
        // Both rows use view type 0, the one row kind this adapter is given here.
        val rows = (0..1).map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }
        }
        assertTrue(rows[0].viewBinding.viewBinding is ItemParkingPaymentConsentBinding)
        assertEquals("Park & Pay", rows[0].viewBinding.tvProviderName.text.toString())
        assertEquals(View.VISIBLE, rows[0].viewBinding.viewItemDivider.visibility)
        // The divider separates rows, so the second and last one must hide it while the first
        // shows it.
        assertEquals("the last row has no divider", View.GONE, rows[1].viewBinding.viewItemDivider.visibility)
        rows[1].itemView.performClick()
        // A tap on the second row must hand on its own terms address, not the first one's.
        assertEquals("https://toc.example/city", opened)
    }

    @Test
    fun mapChargingFilterRowShowsTheSavedAccessAndTheOfferedOptionsAndKeepsASwitchedOne() {
        // A dynamic Proxy implementing MyCarProviderAbstraction that answers every call with null,
        // enough for FilterPreferences to be built.
        val car = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyCarProviderAbstraction::class.java)) { _, _, _ -> null } as MyCarProviderAbstraction
        val filters = ChargingStationFilterManager(FilterPreferences(context, car))
        // The saved setup holds one Authentication filter with Rfid only, so the row must open
        // with the charge card switch on.
        filters.saveFilterSetup(setOf(ChargingFilter.Authentication(listOf(ChargingStationAuthenticationType.Rfid))), false)
        // Answers true only when the first argument is the charge card flag name or the Int the
        // lambda compares, and false for any other query; the plug-and-charge switch then shows
        // while the other services stay hidden.
        val features = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureVisibilityCheckerAbstraction::class.java)) { _, _, args ->
            args[0] == "ris-mystar-emsp-charge-card" || args[0] == 730 } as FeatureVisibilityCheckerAbstraction
        val item = MercedesMeChargeItem(filters, features)
        val row = mapRows(item).single() as ItemFilterMercedesMeChargeBinding
        // The switch for a label is the CompoundButton that directly follows it within the same
        // parent.
        fun switch(label: View) = (label.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(label) + 1) as CompoundButton }
        assertEquals(View.VISIBLE, row.mmeCard.visibility)
        assertTrue("the saved charge card access is on", switch(row.mmeCard).isChecked)
        assertEquals(View.VISIBLE, row.mmePlugNCharge.visibility)
        assertEquals("no MBUX service", View.GONE, row.mmeMbux.visibility)
        assertEquals(View.GONE, row.intelligentFinder.visibility)
        // Turning on the plug-and-charge switch must add Iso15118 after the saved Rfid in the
        // item's single Authentication criterion.
        switch(row.mmePlugNCharge).isChecked = true
        assertEquals(listOf(ChargingStationAuthenticationType.Rfid, ChargingStationAuthenticationType.Iso15118),
            (item.getFilterCriteriaByConfig().single() as ChargingFilter.Authentication).authenticationMethods)
    }

    @Test
    fun rangeAssistsStartChargeSliderShowsItsPercentInStepsOfFiveFromTwentyAndKeepsThePickedStep() {
        val preferences = SettingsPreferences(context)
        // maxValue = 16 steps of 5 % from 20 % ends at 20 + 16 × 5 = 100, which the max label must
        // show.
        val slider = RangeAssistSettingsSlider(CoreR.string.mystar_map_eq_route_settings_set_state, maxValue = 16,
            key = SettingsIntKey.START_SOC_PREFERENCE, viewMapper = RangeAssistSettingsViewMapper(context), isStartSoc = true,
            settingsPreferences = preferences, onSettingUpdated = {})
        val row = mapRows(slider).single() as SettingsSliderBinding
        assertTrue(row.txtMin.text.toString(), row.txtMin.text.startsWith("20"))
        assertTrue(row.txtMax.text.toString(), row.txtMax.text.startsWith("100"))
        // Progress 2 stands for 20 + 2 × 5 = 30 %, which the value label must show after the
        // pending bindings run.
        row.settingsSlider.progress = 2
        row.executePendingBindings()
        assertTrue(row.settingsSliderValue.text.toString(), row.settingsSliderValue.text.startsWith("30"))
        // The preference stores the step, 2, not the percent.
        slider.saveToPreference()
        assertEquals(2, preferences.loadInt(SettingsIntKey.START_SOC_PREFERENCE, 0))
    }

    @Test
    fun homeAppointmentShowsItsTitleDayAndTimeAndOffersToAddAMissingLocation() {
        val sendToCar = NonNullableLiveData(false)
        // Koin gets one SendToCarRepository proxy: getSendToCarEnableEvent returns a LiveData
        // holding false and every other call null, so the row keeps its send-to-car button hidden.
        startKoin { modules(module { single { Proxy.newProxyInstance(SendToCarRepository::class.java.classLoader, arrayOf(SendToCarRepository::class.java)) { _, method, _ ->
            sendToCar.takeIf { method.name == "getSendToCarEnableEvent" } } as SendToCarRepository } }) }
        try {
            val owner = object : LifecycleOwner {
                override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
            }
            // 9:00 today in the local zone, so the date label must be the today string; the end is
            // 3_600_000 ms, one hour, later.
            val start = java.time.LocalDate.now().atTime(9, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            // No fullLocation and readOnly false: the row should offer to add a location;
            // use24hFormat makes the time start with "09:00".
            val item = SingleAppointmentItem("Tyre change", "", start, start + 3_600_000, allDay = false, use24hFormat = true, eventId = "7",
                fullLocation = null, readOnly = false, onShowLocationClicked = { _, _ -> }, onLoadImage = NonNullableLiveData({ _: ImageLoader.Param -> }))
            val adapter = DynamicRecyclerListAdapter<DynamicRecyclerItem>(owner).apply { submitList(listOf(item)) }
            val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }
            val row = ItemSingleAppointmentBinding.bind(holder.itemView)
            assertEquals("Tyre change", row.name.text.toString())
            assertEquals(context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_today), row.layoutSingleDayAppointment.date.text.toString())
            // startsWith leaves room for the end time that may follow the start.
            assertTrue(row.layoutSingleDayAppointment.time.text.toString(), row.layoutSingleDayAppointment.time.text.toString().startsWith("09:00"))
            // A same-day appointment hides the multiple-day date container.
            assertEquals(View.GONE, row.layoutMultipleDayAppointment.appointmentMultipleDayDateContainer.visibility)
            assertEquals("no location: the user may add one", View.VISIBLE, row.noLocationText.visibility)
            assertEquals(View.GONE, row.sendToCar.visibility)
        } finally {
            stopKoin()
        }
    }

    @Test
    fun aReviewOfShortLinesIsCutToItsCollapsedLinesWithTheShowMoreLabel() {
        // Koin gets one LastUpdateTimeFormatter proxy answering every call with the empty string,
        // so no date text enters the row.
        startKoin { modules(module { single { Proxy.newProxyInstance(LastUpdateTimeFormatter::class.java.classLoader,
            arrayOf(LastUpdateTimeFormatter::class.java)) { _, _, _ -> "" } as LastUpdateTimeFormatter } }) }
        try {
            // its first three lines hold fewer characters than the ellipsis and the label that replace their end
            val row = mapRows(ReviewItem({}, false, "Fast\nClean\nCheap\nWill come back", null)).single() as ItemAllReviewBinding
            // Measuring at 1080 px and laying out gives the comment text view its lines, which
            // collapsing needs.
            row.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            row.root.layout(0, 0, 1080, row.root.measuredHeight)
            // Runs the pre-draw listeners of the comment view's tree, where the test expects the
            // collapsed text to be set.
            row.tvComment.viewTreeObserver.dispatchOnPreDraw()
            val shown = row.tvComment.text.toString()
            // The shown text must end with the view's own ellipsis text, a space and its show more
            // label.
            assertTrue(shown, shown.endsWith("${row.tvComment.ellipsizeText} ${row.tvComment.showMoreText}"))
        } finally {
            stopKoin()
        }
    }

    @Test
    fun paymentMissingPaymentPageShowsTheDescriptionItIsGiven() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.MBTheme_Default)
        val activity = controller.setup().get()
        // The params are applied before the fragment is added, so the description is available
        // when its view is made.
        val page = MissingPaymentFragment().apply { applyParams(MissingPaymentFragmentParams("Ask your bank for a card"), null) }
        // commitNow adds the fragment synchronously, so requireView already has the view on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals("Ask your bank for a card", FragmentMissingPaymentBinding.bind(page.requireView()).body.text.toString())
    }

    @Test
    fun paymentMissingPaymentSheetAsTheAssetListShowsIt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.MBTheme_Default)
        val activity = controller.setup().get()
        // show is called with the activity and its fragment manager and an empty callback;
        // getLatestDialog then returns the sheet it opened.
        MissingPaymentDialog().show(activity, activity.supportFragmentManager, true, null) {}
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertNotNull(sheet.findViewById<View>(com.drasazo.android.R.id.close))
    }

    @Test
    fun paymentMethodsToAddAndTheMissingMethodLink() {
        // The page layout is inflated by its resource id, as only its views are checked.
        val page = inflater.inflate(com.drasazo.android.R.layout.fragment_add_payment_method, FrameLayout(context), false)
        assertNotNull(page.findViewById<View>(com.drasazo.android.R.id.payment_methods_recycler_view))
        // The adapter gets an empty click callback, no entries and an empty string map; its view
        // type 0 row is created but not bound, so only its title and icon views are looked up.
        val row = AddStoredAssetAdapter({}, emptySet(), CCStringProvider(HashMap<String, String>()))
            .onCreateViewHolder(FrameLayout(context), 0).itemView
        assertNotNull(row.findViewById<View>(com.drasazo.android.R.id.payment_method_title))
        assertNotNull(row.findViewById<View>(com.drasazo.android.R.id.payment_method_icon))
        // The link row's item view is the button itself, carrying the label the adapter was given.
        val link = MissingPaymentMethodAdapter("Missing payment method") {}.onCreateViewHolder(FrameLayout(context), 0).itemView
        assertEquals("Missing payment method", (link as MBSecondaryTextButton).text)
    }
}
