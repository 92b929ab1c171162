/*
 * Forwards each pair it receives, unchanged, to the view model's updatedApp holder through
 * postValue.
 */
package app.perapp;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class BlackListRelayObserver implements Action1 {
    public final PerAppViewModel viewModel;

    public BlackListRelayObserver(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object value) {
        // The value must be a Pair; any other type fails this cast.
        Pair selection = (Pair) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.updatedApp.postValue(selection);
    }
}
