/*
 * Hosts the home pages in one container through an ActiveFragmentManager keyed by the
 * bottom-navigation item ids, and hands this activity to the listeners of the app bar, the bottom
 * bar and the search view's focusChanges stream. The options menu follows whichever page is
 * showing: shownPage scans the registered page ids for the first page that is not hidden, and only
 * a Clearable page gets the clear item shown and handled. A page is selected only on a fresh
 * start. Messages go out as snackbars.
 */
package com.ixvolix.unseenbasic.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.home.fragment.HomeFragment;
import com.ixvolix.unseenbasic.search.view.MaterialSearchView;

import app.browser.core.shared.Clearable;
import app.browser.core.shared.base.Snackable;
import app.home.ActiveFragmentManager;
import app.home.AppBarOffsetListener;
import app.home.HomeSearchFocusConsumer;
import app.home.HomeTabListener;
import app.valvavex.history.HistoryFragment;
import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

/**
 * The launcher screen: a collapsing app bar over the home pages, switched by the bottom navigation.
 */
public class HomeActivity extends AppCompatActivity implements Snackable {

    /**
     * Set in onCreate. shownPage and the menu callbacks read it, so they assume onCreate has run.
     */
    public ActiveFragmentManager activeFragmentManager;
    public int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((AppBarLayout) findViewById(R.id.appBarLayout)).addOnOffsetChangedListener(new AppBarOffsetListener(this));

        // Pages are registered under the same item ids the bottom navigation uses, and select and
        // getPage take those ids.
        activeFragmentManager = new ActiveFragmentManager(getSupportFragmentManager(), R.id.fragmentContainer);
        activeFragmentManager.addPage(R.id.navigation_home, HomeFragment.class);
        activeFragmentManager.addPage(R.id.navigation_history, HistoryFragment.class);
        activeFragmentManager.addPage(R.id.navigation_settings, com.ixvolix.unseenbasic.settings.SettingsFragment.class);

        BottomNavigation bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnMenuItemClickListener(new HomeTabListener(this));
        ((MaterialSearchView) findViewById(R.id.materialSearchView)).focusChanges.subscribe(new HomeSearchFocusConsumer(this));
        // after a restart the fragment manager brings the pages back shown or hidden as they were
        if (savedInstanceState == null) {
            // A fresh start opens on the home page.
            activeFragmentManager.select(R.id.navigation_home);
        }
    }

    /**
     * The home listeners (Kotlin) read views of this screen that are always there.
     */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        // Only the annotation changes. The lookup is still the superclass's, so an id missing from
        // the layout still returns null.
        return super.findViewById(id);
    }

    @Override
    public void showMessage(String message) {
        // Anchored to the coordinator layout. This is how pages that reach the activity as a
        // Snackable show messages.
        Snackbar.make(findViewById(R.id.coordinatorLayout), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * A page that can be cleared (history) gets a clear item in the app bar while it is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // One menu is inflated for every page. Whether its item shows is decided per page in
        // onPrepareOptionsMenu.
        getMenuInflater().inflate(R.menu.history, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Re-checked each time the menu is prepared. If every page is hidden, shownPage returns
        // null, the instanceof test fails and the item is hidden.
        menu.findItem(R.id.history_clear).setVisible(shownPage() instanceof Clearable);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Clearable test is repeated here, so a selection that arrives after the page changed
        // does nothing on a page that can't be cleared.
        if (item.getItemId() == R.id.history_clear && shownPage() instanceof Clearable) {
            ((Clearable) shownPage()).showDeleteConfirmation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private androidx.fragment.app.Fragment shownPage() {
        // Returns the first page in pageIds order that is not hidden, or null when all of them are
        // hidden.
        for (int id : activeFragmentManager.pageIds) {
            androidx.fragment.app.Fragment page = activeFragmentManager.getPage(id);
            if (!page.isHidden()) {
                return page;
            }
        }
        return null;
    }
}
