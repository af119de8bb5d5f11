/*
 * Wraps the edit-mode bar in the design theme. invoke builds an EditBarContent from the five
 * captured values and passes it to MBUiDesignTheme as a remembered composable lambda. The values
 * go through unchanged, so the field meanings match those in EditBarContent.
 */
package app.zenrelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ixtatia.mbreachmekit.presentation.lanlalor.business.state.MessagesOverviewState;
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.LanlaLorFragment;
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignThemeKt;
import com.branovex.mbuidesignkit.widgets.checkboxes.CheckboxIconType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedEditBarContent implements Function2 {
    public final CheckboxIconType iconType;
    public final String label;
    public final boolean selectAll;
    public final MessagesOverviewState state;
    public final LanlaLorFragment fragment;

    public ThemedEditBarContent(boolean selectAll, String label, LanlaLorFragment fragment, MessagesOverviewState state, CheckboxIconType iconType) {
        this.selectAll = selectAll;
        this.label = label;
        this.fragment = fragment;
        this.state = state;
        this.iconType = iconType;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and the composer permits it, keeping
        // the previously drawn bar.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1404184734, changed, -1, "com.ixtatia.mbreachmekit.presentation.lanlalor.ui.LanlaLorFragment.renderMessagesTopBarEditMode.<anonymous>.<anonymous> (LanlaLorFragment.kt:283)");
            }
            // rememberComposableLambda uses key 987607830, the same key EditBarContent traces
            // with. It keeps one lambda instance for that key across recompositions and swaps in
            // the new EditBarContent, so the themed content always draws the latest captured
            // values.
            MBUiDesignThemeKt.MBUiDesignTheme(null, false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(987607830, true, new EditBarContent(this.selectAll, this.label, this.fragment, this.state, this.iconType), composer, 54), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
