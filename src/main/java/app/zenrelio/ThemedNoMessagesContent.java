/*
 * Singleton that shows the no-messages screen inside the design theme. Instead of building its
 * content, it takes the content lambda from ComposableSingletons$LanlaLorFragmentKt.
 */
package app.zenrelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.ComposableSingletons$LanlaLorFragmentKt;
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedNoMessagesContent implements Function2 {
    public static final ThemedNoMessagesContent INSTANCE = new ThemedNoMessagesContent();

    public ThemedNoMessagesContent() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-295316844, changed, -1, "com.ixtatia.mbreachmekit.presentation.lanlalor.ui.ComposableSingletons$LanlaLorFragmentKt.lambda$-295316844.<anonymous> (LanlaLorFragment.kt:678)");
            }
            // The getter returns a lambda already held by that singleton holder, so nothing needs
            // remembering here. Its key, 684491848, is the one NoMessagesFoundContent traces with.
            MBUiDesignThemeKt.MBUiDesignTheme(null, false, false, ComposableSingletons$LanlaLorFragmentKt.INSTANCE.getLambda$684491848$mbreachmekit_release(), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
