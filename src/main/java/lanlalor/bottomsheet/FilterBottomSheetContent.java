/*
 * Draws the message filter sheet. invoke reads the fragment's current favourite and attachment
 * filter flags and passes them, with a remembered apply callback, to FilterBottomSheetScreen. When
 * the screen applies its filters, applyFilters publishes both flags as a fragment result under
 * MESSAGE_FILTER_KEY and dismisses the sheet. ThemedFilterBottomSheetContent runs this inside the
 * design theme.
 */
package lanlalor.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.bottomSheet.FilterBottomSheetDialogFragment;
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.bottomSheet.FilterBottomSheetScreenKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterBottomSheetContent implements Function2 {
    public final FilterBottomSheetDialogFragment fragment;

    public FilterBottomSheetContent(FilterBottomSheetDialogFragment filterBottomSheetDialogFragment) {
        this.fragment = filterBottomSheetDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(90640471, changed, -1, "com.ixtatia.mbreachmekit.presentation.lanlalor.ui.bottomSheet.FilterBottomSheetDialogFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (FilterBottomSheetDialogFragment.kt:35)");
            }
            // Both flags are read again on every composition that is not skipped, so the screen
            // starts from whatever the fragment holds at that moment.
            boolean isFavorite = this.fragment.isFilterFavoriteSelected();
            boolean isAttachment = this.fragment.isFilterAttachmentSelected();
            composer.startReplaceGroup(5004770);
            // Only a different fragment instance rebuilds the callback. The flags need no check
            // because the callback receives them as arguments rather than capturing them.
            boolean invalid = composer.changedInstance(this.fragment);
            final FilterBottomSheetDialogFragment filterBottomSheetDialogFragment = this.fragment;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                Function2 onApply = (Function2<Boolean, Boolean, Unit>) new Function2() {
                    @Override // kotlin.jvm.functions.Function2
                    public final Object invoke(Object favorite, Object attachment) {
                        // Arguments arrive boxed, with favourite first and attachment second,
                        // matching the parameter order of applyFilters.
                        return FilterBottomSheetContent.applyFilters(filterBottomSheetDialogFragment, ((Boolean) favorite).booleanValue(), ((Boolean) attachment).booleanValue());
                    }
                };
                composer.updateRememberedValue(onApply);
                remembered = onApply;
            }
            Function2 onFiltersApplied = (Function2) remembered;
            composer.endReplaceGroup();
            FilterBottomSheetScreenKt.FilterBottomSheetScreen(isFavorite, isAttachment, onFiltersApplied, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    public static final Unit applyFilters(FilterBottomSheetDialogFragment fragment, boolean isFavoriteFilterSelected, boolean isAttachmentFilterSelected) {
        Pair[] pairArr = new Pair[2];
        // These keys are what a listener for MESSAGE_FILTER_KEY must read. Attachment is put
        // first, but entry order in a Bundle does not affect lookup.
        pairArr[0] = TuplesKt.to("MESSAGE_FILTER_ATTACHMENT", Boolean.valueOf(isAttachmentFilterSelected));
        pairArr[1] = TuplesKt.to("MESSAGE_FILTER_FAVORITE", Boolean.valueOf(isFavoriteFilterSelected));
        FragmentKt.setFragmentResult(fragment, "MESSAGE_FILTER_KEY", BundleKt.bundleOf(pairArr));
        // The sheet closes only after both flags are published, so every apply ends the sheet.
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
