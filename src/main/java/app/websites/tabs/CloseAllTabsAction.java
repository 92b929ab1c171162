package app.websites.tabs;

import m.q.c.a;
import m.s.a.a1;
import m.s.a.r0;
import m.s.a.v0;
import m.s.a.y0;

import app.websites.ActiveTabsFunction;
import app.websites.BrowserController;
import app.websites.CastToListMapper;
import app.websites.TabOpenMapper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import k.h.b.d_2;

import rx.schedulers.Schedulers;

/**
 * Dialog button handler that finishes every active tab, then asks the view model for a fresh tab
 * load.
 */
public final class CloseAllTabsAction implements MaterialDialog.SingleButtonCallback {
    public final TabsFragment fragment;

    public CloseAllTabsAction(TabsFragment tabsFragment) {
        this.fragment = tabsFragment;
    }

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction which) {
        d_2.d(fragment, "this$0");
        d_2.d(dialog, "$noName_0");
        d_2.d(which, "$noName_1");
        TabsViewModel tabsViewModel = fragment.viewModel;
        // Does nothing if the fragment has no view model yet.
        if (tabsViewModel != null) {
            m.x.b_2 subscriptions = tabsViewModel.subscriptions;
            BrowserController browserController = tabsViewModel.browserController;
            m.l_2.b_2 activeTabs = new ActiveTabsFunction(browserController);
            // a globally installed hook may wrap the new source
            m.r.e_2<m.l_2.b_2, m.l_2.b_2> createHook = m.v.q.c;
            m.l_2.b_2 hookedActiveTabs = createHook != null ? createHook.a(activeTabs) : activeTabs;
            // Each active tab is finished for its own target activity and passed on unchanged. The
            // tabs are then collected back into a single list.
            m.f_2 finishedTabs = m.s.a.l_2.b(m.f_2.B(new a1<>(hookedActiveTabs)), CastToListMapper.instance, m.s.e.g_2.k).q(new TabOpenMapper(browserController));
            r0 toListOperator = r0.a.a;
            m.f_2 tabsObservable = m.f_2.B(new m.s.a.p<>(finishedTabs.k, toListOperator));
            m.l_2 tabsSingle = new m.l_2<>(new m.s.a.s<>(tabsObservable));
            d_2.c(tabsSingle,
                    "getActiveTabs()\n                .toObservable()\n                .flatMapIterable { it }\n                .map {\n                    finishTabByUrl(application, Website(it.url), listOf(it.getTargetActivityName()))\n                    it\n                }.toList()\n                .toSingle()");
            // Work starts on the io scheduler. The branch below then moves delivery to
            // mainScheduler.
            m.l_2 ioSingle = tabsSingle.b(Schedulers.io());
            m.i_2 mainScheduler = a.a();
            m.l_2 mainSingle;
            if (ioSingle instanceof m.s.e.k_2) {
                mainSingle = ((m.s.e.k_2) ioSingle).c(mainScheduler);
            } else {
                // A null mainScheduler fails here at once instead of later in the chain.
                if (mainScheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                y0 observeOnMain = new y0<>(ioSingle.a_4, mainScheduler);
                mainSingle = new m.l_2<>(observeOnMain);
            }
            // On success, ReloadTabsAction requests a reload of the tab list. Errors are only passed
            // to errorLogger.
            ReloadTabsAction listAction = new ReloadTabsAction(tabsViewModel);
            m.r.c_2.a emptyAction = m.r.c_2.a;
            v0 onSuccess = new v0<>(mainSingle, listAction, emptyAction);
            m.l_2 refreshingSingle = new m.l_2<>(onSuccess);
            m.r.b_2 errorLogger = (m.r.b_2<Throwable>) n.a.a::c;
            v0 onError = new v0<>(refreshingSingle, emptyAction, new m.m_2(refreshingSingle, errorLogger));
            m.l_2 loggedSingle = new m.l_2<>(onError);
            m.r.c_2.b_2 errorHandler = m.r.c_2.b_2.INSTANCE;
            // The subscription is kept in the view model's subscriptions.
            subscriptions.b(loggedSingle.a(new m.j_2(loggedSingle, errorHandler, emptyAction)));
        }
    }
}
