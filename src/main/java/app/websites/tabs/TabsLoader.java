/*
 * Rx mapping step that turns a refresh request into a load of the active tabs along with their
 * websites. It fetches the tab list on the io scheduler, turning any failure into an empty list,
 * loads each tab's website in turn, gathers the tabs into one list on the main thread and hands it
 * to LoadingDoneAction.
 */
package app.websites.tabs;

import app.websites.ActiveTabsFunction;
import app.websites.BrowserController;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class TabsLoader implements Func1 {
    public final TabsViewModel viewModel;

    public TabsLoader(TabsViewModel tabsViewModel) {
        this.viewModel = tabsViewModel;
    }

    @Override
    public final Object call(Object request) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        BrowserController browserController = viewModel.browserController;
        Single.OnSubscribe activeTabs = new ActiveTabsFunction(browserController);
        ErrorToEmptyMapper errorMapper = ErrorToEmptyMapper.instance;
        Single ioSingle = Single.create(activeTabs).onErrorReturn(errorMapper).subscribeOn(Schedulers.io());
        // concatMap keeps the tabs in their original order, whereas flatMap could interleave the
        // website lookups.
        Observable tabsWithWebsites = ioSingle.toObservable().flatMapIterable(ListCastMapper.instance).concatMap(new TabWebsiteLoader(viewModel));
        return tabsWithWebsites.toList().observeOn(AndroidSchedulers.mainThread()).doOnNext(new LoadingDoneAction(viewModel));
    }
}
