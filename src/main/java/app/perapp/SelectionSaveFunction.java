package app.perapp;

import app.di.repository.AppRepository;

import m.q.c.a;

import rx.schedulers.Schedulers;

import k.h.b.Intrinsics;

/**
 * Maps a package name and flag pair to the repository call that adds or removes incognito.
 */
public final class SelectionSaveFunction implements m.r.e_2 {
    public final PerAppViewModel viewModel;

    public SelectionSaveFunction(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object a(Object value) {
        PerAppViewModel viewModel = this.viewModel;
        k.Pair selection = (k.Pair) value;
        Intrinsics.d(viewModel, "this$0");
        String packageName = (String) selection.first;
        // True adds the package and false removes it. Both calls are given the io scheduler.
        if (((Boolean) selection.second).booleanValue()) {
            AppRepository appRepository = viewModel.appRepository;
            return appRepository.addIncognito(packageName).z(Schedulers.io()).r(a.a());
        }
        AppRepository appRepository2 = viewModel.appRepository;
        return appRepository2.removeIncognito(packageName).z(Schedulers.io()).r(a.a());
    }
}
