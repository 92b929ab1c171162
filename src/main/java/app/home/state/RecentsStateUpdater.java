/*
 * Stores each LoadResult it is called with in the view model's websitesState, replacing the
 * previous value. Observers then see each state in the order it arrives, such as Loading followed
 * by Success.
 */
package app.home.state;

import app.di.LoadResult;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class RecentsStateUpdater implements Action1 {
    public final HomeViewModel viewModel;

    public RecentsStateUpdater(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final void call(Object obj) {
        // Anything emitted that is not a LoadResult fails here with ClassCastException.
        LoadResult state = (LoadResult) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.websitesState.setValue(state);
    }
}
