/*
 * Singleton composable content that draws ErrorNoMessagesFoundScreen and nothing else. It captures
 * no state, so the one INSTANCE serves every caller.
 */
package app.zenrelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ixtatia.mbreachmekit.presentation.errors.ErrorNoMessagesFoundScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoMessagesFoundContent implements Function2 {
    public static final NoMessagesFoundContent INSTANCE = new NoMessagesFoundContent();

    public NoMessagesFoundContent() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The screen is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. For example, changed 2 with skipping on leads to skipToGroupEnd, while
        // changed 0 always draws the screen.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(684491848, changed, -1, "com.ixtatia.mbreachmekit.presentation.lanlalor.ui.ComposableSingletons$LanlaLorFragmentKt.lambda$684491848.<anonymous> (LanlaLorFragment.kt:679)");
            }
            ErrorNoMessagesFoundScreenKt.ErrorNoMessagesFoundScreen(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
