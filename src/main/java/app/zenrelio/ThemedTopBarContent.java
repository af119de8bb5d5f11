/*
 * Draws the messages top bar inside the design theme. invoke builds a TopBarRenderer from the
 * captured title and fragment, wraps it in a remembered composable lambda and passes it to
 * MBUiDesignTheme.
 */
package app.zenrelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.LanlaLorFragment;
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedTopBarContent implements Function2 {
    public final String title;
    public final LanlaLorFragment fragment;

    public ThemedTopBarContent(String title, LanlaLorFragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping. In that case skipToGroupEnd keeps the earlier bar.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1538083253, changed, -1, "com.ixtatia.mbreachmekit.presentation.lanlalor.ui.LanlaLorFragment.renderMessagesTopBar.<anonymous>.<anonymous> (LanlaLorFragment.kt:323)");
            }
            // The remembered lambda instance lasts across recompositions under key 73275753, and
            // only its block is replaced by the new TopBarRenderer. A changed title therefore
            // still reaches the renderer.
            MBUiDesignThemeKt.MBUiDesignTheme(null, false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(73275753, true, new TopBarRenderer(this.title, this.fragment), composer, 54), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
