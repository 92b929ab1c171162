package app.providerselection;

import app.di.apps.model.Provider;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Puts each loaded provider list into the view model's providers, as the ArrayList its observer
 * reads.
 */
public final class ProvidersResultConsumer implements Action1 {
    public final ProviderSelectionViewModel viewModel;

    public ProvidersResultConsumer(ProviderSelectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object providers) {
        viewModel.getProviders().setValue(new ArrayList<>((List<Provider>) providers));
    }
}
