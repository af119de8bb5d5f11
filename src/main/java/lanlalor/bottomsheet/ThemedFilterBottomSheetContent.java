/*
 * Runs the filter sheet content inside the design theme. invoke wraps a FilterBottomSheetContent
 * for the captured dialog fragment in a remembered composable lambda and passes it to
 * MBUiDesignTheme.
 */
package lanlalor.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.bottomSheet.FilterBottomSheetDialogFragment;
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedFilterBottomSheetContent implements Function2 {
    public final FilterBottomSheetDialogFragment fragment;

    public ThemedFilterBottomSheetContent(FilterBottomSheetDialogFragment filterBottomSheetDialogFragment) {
        this.fragment = filterBottomSheetDialogFragment;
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
                ComposerKt.traceEventStart(-978625117, changed, -1, "com.ixtatia.mbreachmekit.presentation.lanlalor.ui.bottomSheet.FilterBottomSheetDialogFragment.onCreateView.<anonymous>.<anonymous> (FilterBottomSheetDialogFragment.kt:34)");
            }
            // Key 90640471 is the one FilterBottomSheetContent traces with. The remembered lambda
            // instance lasts across recompositions, and only its block is swapped for the new
            // FilterBottomSheetContent built from the same fragment.
            MBUiDesignThemeKt.MBUiDesignTheme(null, false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(90640471, true, new FilterBottomSheetContent(this.fragment), composer, 54), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
