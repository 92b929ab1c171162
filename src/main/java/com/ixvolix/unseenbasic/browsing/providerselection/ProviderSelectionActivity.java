/*
 * onCreate sets up the list first, then binds ProviderSelectionViewModel. The view model's
 * providers stream is observed through ProvidersObserver, and its search subject is given a
 * PackageManager flag to start the query. select saves the tapped package as the browser, shows a
 * toast with the app name and closes the screen.
 */
package com.ixvolix.unseenbasic.browsing.providerselection;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.di.app.AppComponentImpl;
import app.di.apps.model.Provider;
import app.providerselection.ProviderSelectionViewModel;
import app.providerselection.ProvidersObserver;
import app.settings.ui.AppSettings;

import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;

/**
 * Lists the apps that can open web links (custom tab providers first); the one tapped becomes the
 * browser custom tabs open in.
 */
public class ProviderSelectionActivity extends AppCompatActivity {
    public ProvidersAdapter providersAdapter;
    public ProviderSelectionViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_selection);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.provider_selection_title);

        // The adapter exists before the view model is bound, so getProvidersAdapter already
        // returns it when the first providers arrive.
        providersAdapter = new ProvidersAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.providersList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(providersAdapter);

        AppComponentImpl component = (AppComponentImpl) ((Valvavex) getApplication()).appComponents;
        // Using this as the owner keeps the same view model across configuration changes. The
        // factory comes from the application component.
        viewModel = new ViewModelProvider(this, component.viewModelFactory.get()).get(ProviderSelectionViewModel.class);
        viewModel.getProviders().observe(this, new ProvidersObserver<>(this));
        // The value pushed is the PackageManager query flag that asks for every matching result,
        // not only the default ones.
        viewModel.getSearchSubject().onNext(PackageManager.MATCH_ALL);
    }

    public ProvidersAdapter getProvidersAdapter() {
        return providersAdapter;
    }

    /**
     * Only the package name is stored. The toast fills the provider_selected string with the app
     * name.
     */
    public void select(Provider provider) {
        AppSettings.getInstance(this).setBrowserPackageName(provider.packageName);
        Toast.makeText(this, getString(R.string.provider_selected, provider.appName), Toast.LENGTH_SHORT).show();
        finish();
    }
}
