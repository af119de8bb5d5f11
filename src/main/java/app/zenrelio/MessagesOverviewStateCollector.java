/*
 * Receives each emitted MessagesOverviewState and pushes it through the fragment's render steps in
 * a fixed order: general render, message list, error screen, top bar, edit-mode top bar and
 * finally the bottom bar. Each step after the message list also gets the fragment's binding,
 * fetched again for every call. emit does all its work synchronously and never suspends, so the
 * continuation goes unused.
 */
package app.zenrelio;

import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.MessagesOverviewState;
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.LanlaLorFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class MessagesOverviewStateCollector implements FlowCollector<MessagesOverviewState> {
    public final LanlaLorFragment fragment;

    public MessagesOverviewStateCollector(LanlaLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(MessagesOverviewState newState, Continuation<? super Unit> continuation) {
        LanlaLorFragment._access$render(this.fragment, newState);
        LanlaLorFragment lanlaLorFragment = this.fragment;
        LanlaLorFragment._access$renderMessageList(lanlaLorFragment, newState);
        LanlaLorFragment lanlaLorFragment2 = this.fragment;
        LanlaLorFragment._access$renderErrorScreen(lanlaLorFragment2, LanlaLorFragment.access$getBinding(lanlaLorFragment2), newState);
        LanlaLorFragment lanlaLorFragment3 = this.fragment;
        LanlaLorFragment._access$renderMessagesTopBar(lanlaLorFragment3, LanlaLorFragment.access$getBinding(lanlaLorFragment3), newState);
        LanlaLorFragment lanlaLorFragment4 = this.fragment;
        LanlaLorFragment._access$renderMessagesTopBarEditMode(lanlaLorFragment4, LanlaLorFragment.access$getBinding(lanlaLorFragment4), newState);
        LanlaLorFragment lanlaLorFragment5 = this.fragment;
        // updateBottomBar is called directly rather than through an accessor, and it runs last,
        // after both top bars.
        lanlaLorFragment5.updateBottomBar(LanlaLorFragment.access$getBinding(lanlaLorFragment5), newState);
        return Unit.INSTANCE;
    }
}
