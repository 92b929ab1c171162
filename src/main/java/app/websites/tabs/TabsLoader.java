package app.websites.tabs;

import m.q.c.a;
import m.s.a.a1;
import m.s.a.r0;
import m.s.a.z0;

import app.websites.ActiveTabsFunction;
import app.websites.BrowserController;

import k.h.b.d_2;

import rx.schedulers.Schedulers;

/**
 * Turns each refresh request into a fresh load of the active tabs, each with its website. The
 * request value is unused.
 */
public final class TabsLoader implements m.r.e_2 {
    public final TabsViewModel viewModel;

    public TabsLoader(TabsViewModel tabsViewModel) {
        this.viewModel = tabsViewModel;
    }

    @Override
    public final Object a(Object request) {
        d_2.d(viewModel, "this$0");
        BrowserController browserController = viewModel.browserController;
        m.l_2.b_2 activeTabs = new ActiveTabsFunction(browserController);
        // a globally installed hook may wrap the new source
        m.r.e_2<m.l_2.b_2, m.l_2.b_2> createHook = m.v.q.c;
        m.l_2.b_2 hookedActiveTabs = createHook != null ? createHook.a(activeTabs) : activeTabs;
        ErrorToEmptyMapper errorMapper = ErrorToEmptyMapper.instance;
        // A failure while reading active tabs becomes an empty list. The load then still reaches
        // LoadingDoneAction and clears the loading flag.
        z0 errorHandled = new z0<>(hookedActiveTabs, errorMapper);
        m.l_2 ioSingle = new m.l_2<>(errorHandled).b(Schedulers.io());
        m.f_2 tabsWithWebsites = m.s.a.l_2.b(m.f_2.B(new a1<>(ioSingle.a_4)), ListCastMapper.instance, m.s.e.g_2.k).i(new TabWebsiteLoader(viewModel));
        r0 toListOperator = r0.a.a;
        return m.f_2.B(new m.s.a.p<>(tabsWithWebsites.k, toListOperator)).r(a.a()).k(new LoadingDoneAction(viewModel));
    }
}
