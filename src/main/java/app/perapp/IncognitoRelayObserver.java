package app.perapp;

import k.h.b.Intrinsics;

/**
 * Publishes each incognito pair of package name and flag as the view model's updated app.
 */
public final class IncognitoRelayObserver implements m.r.b_2 {
    public final PerAppViewModel viewModel;

    public IncognitoRelayObserver(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(Object value) {
        k.Pair selection = (k.Pair) value;
        Intrinsics.d(viewModel, "this$0");
        viewModel.updatedApp.postValue(selection);
    }
}
