/*
 * Draws the edit-mode bar for the message list. invoke passes the captured select-all flag, label
 * and checkbox icon type to EditBarView, together with a callback that is kept across
 * recompositions. When the checkbox changes, the callback hands the fragment, the new flag and the
 * captured state to onSelectAllChanged, which forwards them to the fragment's select-all accessor.
 * ThemedEditBarContent builds this object and runs it inside the design theme.
 */
package app.zenrelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.MessagesOverviewState;
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.LanlaLorFragment;
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.components.EditBarViewKt;
import com.branovex.mbuidesignkit.widgets.checkboxes.CheckboxIconType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditBarContent implements Function2 {
    public final CheckboxIconType iconType;
    public final String label;
    public final boolean selectAll;
    public final MessagesOverviewState state;
    public final LanlaLorFragment fragment;

    public EditBarContent(boolean selectAll, String label, LanlaLorFragment fragment, MessagesOverviewState state, CheckboxIconType iconType) {
        this.selectAll = selectAll;
        this.label = label;
        this.fragment = fragment;
        this.state = state;
        this.iconType = iconType;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        // The generic entry point only unboxes its arguments, so a caller must pass a Composer and
        // a Number or the casts throw ClassCastException.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. For example, changed 2 with skipping on goes to skipToGroupEnd, while
        // changed 0 always draws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(987607830, changed, -1, "com.ixtatia.mbreachmekit.presentation.lanlalor.ui.LanlaLorFragment.renderMessagesTopBarEditMode.<anonymous>.<anonymous>.<anonymous> (LanlaLorFragment.kt:284)");
            }
            boolean selectAll = this.selectAll;
            String selection = this.label;
            composer.startReplaceGroup(-1633490746);
            // The cached callback is rebuilt whenever the fragment or the state is a different
            // instance than last time, so it never holds old objects. The non-short-circuit |
            // makes both changedInstance calls run, and each one records its value in the slot
            // table.
            boolean invalid = composer.changedInstance(this.fragment) | composer.changedInstance(this.state);
            final LanlaLorFragment lanlaLorFragment = this.fragment;
            final MessagesOverviewState messagesOverviewState = this.state;
            Object remembered = composer.rememberedValue();
            // Empty means this group has stored nothing yet, which is the case on its first
            // composition.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                Function1 onSelectAll = (Function1<Boolean, Unit>) new Function1() {
                    @Override // kotlin.jvm.functions.Function1
                    public final Object invoke(Object checked) {
                        return EditBarContent.onSelectAllChanged(lanlaLorFragment, messagesOverviewState, ((Boolean) checked).booleanValue());
                    }
                };
                composer.updateRememberedValue(onSelectAll);
                remembered = onSelectAll;
            }
            Function1 f = (Function1) remembered;
            composer.endReplaceGroup();
            EditBarViewKt.EditBarView(null, selectAll, selection, f, this.iconType, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    /**
     * Returns Unit to match the Function1 result type. The state passed on is the one captured
     * when the bar was composed.
     */
    public static final Unit onSelectAllChanged(LanlaLorFragment fragment, MessagesOverviewState state, boolean selectAll) {
        LanlaLorFragment._access$isSelectAllMessages(fragment, selectAll, state);
        return Unit.INSTANCE;
    }
}
