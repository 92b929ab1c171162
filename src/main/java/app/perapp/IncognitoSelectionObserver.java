package app.perapp;

import com.ixvolix.unseenbasic.perapp.PerAppSettingsActivity;

import k.h.b.Intrinsics;

import rx.functions.Action1;

/**
 * Forwards each package name and incognito flag pair from the list to the view model's incognito
 * selections.
 */
public final class IncognitoSelectionObserver implements Action1 {
    public final PerAppSettingsActivity activity;

    public IncognitoSelectionObserver(PerAppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object value) {
        k.Pair selections = (k.Pair) value;
        Intrinsics.d(activity, "this$0");
        PerAppViewModel perAppViewModel = activity.perAppViewModel;
        // The view model must be set before any selection arrives. Otherwise this throws.
        if (perAppViewModel == null) {
            Intrinsics.h("perAppViewModel");
            throw null;
        }
        Intrinsics.c(selections, "selections");
        Intrinsics.d(selections, "selections");
        perAppViewModel.incognitoSelections.onNext(selections);
    }
}
