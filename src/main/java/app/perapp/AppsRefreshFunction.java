/*
 * Maps each incoming refresh event, whatever its value, to a new app-loading stream from the view
 * model's repository.
 */
package app.perapp;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class AppsRefreshFunction implements Func1 {
    public final PerAppViewModel viewModel;

    public AppsRefreshFunction(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object call(Object value) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Loading runs on the I/O scheduler and results are delivered on the Android main thread.
        return viewModel.appRepository.loadApps().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
