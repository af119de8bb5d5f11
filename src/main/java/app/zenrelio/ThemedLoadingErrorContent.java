/*
 * Draws the loading-error content inside the design theme. invoke wraps a new LoadingErrorContent
 * for the captured fragment in a remembered composable lambda and passes it to MBUiDesignTheme as
 * the themed content.
 */
package app.zenrelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.LanlaLorFragment;
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedLoadingErrorContent implements Function2 {
    public final LanlaLorFragment fragment;

    public ThemedLoadingErrorContent(LanlaLorFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The themed block is skipped only when the low two bits of changed equal 2 and the
        // composer allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2023987982, changed, -1, "com.ixtatia.mbreachmekit.presentation.lanlalor.ui.LanlaLorFragment.setupLoadingError.<anonymous>.<anonymous> (LanlaLorFragment.kt:688)");
            }
            // The lambda is remembered under its key, so a recomposition keeps the same instance
            // and only replaces its block. The fragment is the only value carried through to
            // LoadingErrorContent.
            MBUiDesignThemeKt.MBUiDesignTheme(null, false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-484857638, true, new LoadingErrorContent(this.fragment), composer, 54), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
