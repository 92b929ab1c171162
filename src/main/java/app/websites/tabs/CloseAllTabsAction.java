/*
 * Confirmation-button handler that closes every active tab and then reloads the tab list. It reads
 * the fragment's view model and does nothing if that is null. Otherwise it fetches the active tabs
 * through ActiveTabsFunction, flattens the list, finishes each tab with TabOpenMapper and collects
 * the results back into one list. The subscription goes into the view model's
 * CompositeSubscription, so clearing that composite cancels work still pending.
 */
package app.websites.tabs;

import app.websites.ActiveTabsFunction;
import app.websites.BrowserController;
import app.websites.CastToListMapper;
import app.websites.TabOpenMapper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public final class CloseAllTabsAction implements MaterialDialog.SingleButtonCallback {
    public final TabsFragment fragment;

    public CloseAllTabsAction(TabsFragment tabsFragment) {
        this.fragment = tabsFragment;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$noName_0");
        Intrinsics.checkNotNullParameter(which, "$noName_1");
        TabsViewModel tabsViewModel = fragment.viewModel;
        // Without a view model there is neither a controller nor a subscription holder, so the
        // click is ignored.
        if (tabsViewModel != null) {
            CompositeSubscription subscriptions = tabsViewModel.subscriptions;
            BrowserController browserController = tabsViewModel.browserController;
            Single.OnSubscribe activeTabs = new ActiveTabsFunction(browserController);
            // CastToListMapper lets flatMapIterable turn the single list into one emission per
            // tab, and map then finishes each tab in turn.
            Observable finishedTabs = Single.create(activeTabs).toObservable().flatMapIterable(CastToListMapper.instance).map(new TabOpenMapper(browserController));
            // toList gathers the finished tabs, so the success action fires once, after all of
            // them, and still fires with an empty list when no tabs were open.
            Single tabsSingle = finishedTabs.toList().toSingle();
            Intrinsics.checkNotNullExpressionValue(tabsSingle,
                    "getActiveTabs()\n                .toObservable()\n                .flatMapIterable { it }\n                .map {\n                    finishTabByUrl(application, Website(it.url), listOf(it.getTargetActivityName()))\n                    it\n                }.toList()\n                .toSingle()");
            // Work starts on the io scheduler; delivery then moves to the main thread.
            Single ioSingle = tabsSingle.subscribeOn(Schedulers.io());
            Single mainSingle = ioSingle.observeOn(AndroidSchedulers.mainThread());
            // On success, ReloadTabsAction requests a reload of the tab list. Errors are only passed
            // to errorLogger.
            ReloadTabsAction listAction = new ReloadTabsAction(tabsViewModel);
            Action1<Throwable> errorLogger = Timber::e;
            subscriptions.add(mainSingle.doOnSuccess(listAction).doOnError(errorLogger).subscribe());
        }
    }
}
