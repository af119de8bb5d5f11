/*
 * Renders a top bar with a fixed sample title, and skips that work when Compose reports nothing
 * has changed.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.components.TopBarViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders the top bar with a sample title.
 */
public final class TopBarPreviewLambda implements Function2 {
    /**
     * The class holds no state, so one shared instance serves every call.
     */
    public static final TopBarPreviewLambda INSTANCE = new TopBarPreviewLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes the changed flags for the typed overload and returns Unit, as Function2
        // requires.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Draws unless the low two bits equal 2 and skipping is allowed; for example, i = 6 gives
        // 6 & 3 = 2, so it skips.
        if((i & 3) != 2 || !composer.getSkipping()) {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-685389868, i, -1, "com.ixtatia.mbreachmekit.presentation.lanlalor.ui.components.ComposableSingletons$TopBarViewKt.lambda$-685389868.<anonymous> (TopBarView.kt:162)");
            }

            TopBarViewKt.TopBar("All messages (13)", null, null, null, composer, 6, 14);
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Moves past this group's content without recomposing it.
            composer.skipToGroupEnd();
        }

    }
}
