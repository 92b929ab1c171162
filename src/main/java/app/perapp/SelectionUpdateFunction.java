package app.perapp;

import app.di.repository.AppRepository;

import m.q.c.a;

import rx.schedulers.Schedulers;

import k.h.b.Intrinsics;

/**
 * Maps a package name and flag pair to the repository call that adds to or removes from the black
 * list.
 */
public final class SelectionUpdateFunction implements m.r.e_2 {
    public final PerAppViewModel viewModel;

    public SelectionUpdateFunction(PerAppViewModel viewModel) {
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
            return appRepository.addToBlackList(packageName).z(Schedulers.io()).r(a.a());
        }
        AppRepository appRepository2 = viewModel.appRepository;
        return appRepository2.removeFromBlackList(packageName).z(Schedulers.io()).r(a.a());
    }
}
