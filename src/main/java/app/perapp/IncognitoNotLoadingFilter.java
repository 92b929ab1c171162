/*
 * Filter predicate that lets an event through only while the view model is not loading, so a new
 * change is dropped while another is in flight.
 */
package app.perapp;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

public final class IncognitoNotLoadingFilter implements Func1 {
    public final PerAppViewModel viewModel;

    public IncognitoNotLoadingFilter(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object call(Object value) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Boolean loading = viewModel.loading.getValue();
        // A null loading value throws here.
        Intrinsics.checkNotNull(loading);
        return Boolean.valueOf(!loading.booleanValue());
    }
}
