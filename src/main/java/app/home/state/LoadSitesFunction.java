/*
 * Turns a trigger value into an Observable of LoadResult for the recent sites. It emits Loading
 * first, then either a Success wrapping the history repository's recents or whatever the error
 * mapper returns. The incoming value is ignored. The work runs on the io scheduler, and results
 * are delivered on the Android main thread.
 */
package app.home.state;

import app.di.LoadResult;
import app.di.ThrowableToResultMapper;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class LoadSitesFunction implements Func1 {
    public final HomeViewModel viewModel;

    public LoadSitesFunction(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object call(Object page) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Successes are wrapped in LoadResult.Success, and errors go through
        // ThrowableToResultMapper.
        Observable recents = viewModel.historyRepository.getRecents().map(LoadResult.Success::new).onErrorReturn(ThrowableToResultMapper.instance);
        LoadResult.Loading loading = new LoadResult.Loading<>();
        // Emit the loading state first, then the loaded recents.
        return Observable.concat(Observable.just(loading), recents).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
