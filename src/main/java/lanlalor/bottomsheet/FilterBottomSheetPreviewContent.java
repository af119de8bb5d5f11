/*
 * Singleton that draws FilterBottomSheetScreen with fixed sample input, favourite on and
 * attachment off, plus a callback that discards whatever the screen applies. invoke here is
 * static, so the instance entry point calls it without using the instance.
 */
package lanlalor.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.bottomSheet.FilterBottomSheetScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterBottomSheetPreviewContent implements Function2 {
    public static final FilterBottomSheetPreviewContent INSTANCE = new FilterBottomSheetPreviewContent();

    public FilterBottomSheetPreviewContent() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public static void invoke(Composer composer, int changed) {
        // The sample is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-551480749, changed, -1, "com.ixtatia.mbreachmekit.presentation.lanlalor.ui.bottomSheet.ComposableSingletons$FilterBottomSheetScreenKt.lambda$-551480749.<anonymous> (FilterBottomSheetScreen.kt:171)");
            }
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            // With nothing captured there is no changedInstance check. The callback is built once,
            // on the first composition when the slot is Empty, and reused afterwards.
            if (remembered == Composer.Companion.getEmpty()) {
                Function2 onApply = (Function2<Boolean, Boolean, Unit>) new Function2() {
                    @Override // kotlin.jvm.functions.Function2
                    public final Object invoke(Object favorite, Object attachment) {
                        // Both flags are unboxed only to fit the signature. ignoreFilterSelection
                        // returns Unit and does nothing with them.
                        return FilterBottomSheetPreviewContent.ignoreFilterSelection(((Boolean) favorite).booleanValue(), ((Boolean) attachment).booleanValue());
                    }
                };
                composer.updateRememberedValue(onApply);
                remembered = onApply;
            }
            Function2 onFiltersApplied = (Function2) remembered;
            composer.endReplaceGroup();
            // Unlike the live sheet, the inputs are constants, so this sample always opens with
            // favourite checked and attachment unchecked.
            FilterBottomSheetScreenKt.FilterBottomSheetScreen(true, false, onFiltersApplied, composer, 438, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    public static final Unit ignoreFilterSelection(boolean favoriteSelected, boolean attachmentSelected) {
        return Unit.INSTANCE;
    }
}
