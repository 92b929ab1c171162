package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * The ViewModelProvider.Factory of the graph: builds each view model through its provider, keyed
 * by the view model class.
 */
public final class ViewModelProviderFactory implements ViewModelProvider.Factory {
    public final Map<Class<?>, Provider> providers;

    public ViewModelProviderFactory(Map<Class<?>, Provider> providers) {
        this.providers = providers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) providers.get(modelClass).get();
    }
}
