package app.home.state;

import app.di.LoadResult;
import app.di.ThrowableToResultMapper;
import kotlin.jvm.internal.Intrinsics;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every call builds a new recents stream, read from the history repository.
 */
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
        m.f_2 recents = viewModel.historyRepository.getRecents().q(LoadResult.Success::new).u(ThrowableToResultMapper.instance);
        // Each call makes a new Loading object, so every reload starts with its own loading state.
        LoadResult.Loading loading = new LoadResult.Loading<>();
        // Emit the loading state first, then the loaded recents.
        return m.f_2.d(new m.s.e.i_2<>(loading), recents).z(Schedulers.io()).r(AndroidSchedulers.mainThread());
    }
}
