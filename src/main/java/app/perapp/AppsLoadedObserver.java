/*
 * Receives a loaded app list, logs its size at debug level and posts the list to the view model's
 * apps holder, where both index mappers later read it back.
 */
package app.perapp;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import timber.log.Timber;

public final class AppsLoadedObserver implements Action1 {
    public final PerAppViewModel viewModel;

    public AppsLoadedObserver(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call(Object value) {
        List list = (List) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Timber.d(Intrinsics.stringPlus("Apps loaded ", Integer.valueOf(list.size())), new Object[0]);
        viewModel.apps.postValue(list);
    }
}
