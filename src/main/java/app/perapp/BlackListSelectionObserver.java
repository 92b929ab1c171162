/*
 * Feeds each package-name and flag pair from the list into the black-list selection stream of the
 * activity's view model.
 */
package app.perapp;

import com.ixvolix.unseenbasic.perapp.PerAppSettingsActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class BlackListSelectionObserver implements Action1 {
    public final PerAppSettingsActivity activity;

    public BlackListSelectionObserver(PerAppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object value) {
        Pair selections = (Pair) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PerAppViewModel perAppViewModel = activity.perAppViewModel;
        // The view model field must be set before any selection arrives; otherwise this throws an
        // uninitialized-property exception and nothing is forwarded.
        if (perAppViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("perAppViewModel");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(selections, "selections");
        Intrinsics.checkNotNullParameter(selections, "selections");
        perAppViewModel.blackListSelections.onNext(selections);
    }
}
