/*
 * onCreate runs in a fixed order: layout, then inject, then view setup that reads the injected
 * fields, then the presenter's state stream, then the first load. showState turns each LoadResult
 * into exactly one visible view. Taps on article items go through ArticleUrlMapper on the io
 * scheduler and reach ArticleWebsiteOpener on the main thread. The text size dialog streams seek
 * bar values to ArticleSizeConsumer. onDestroy releases every stream kept in subscriptions, and
 * then the presenter.
 */
package com.ixvolix.unseenbasic.browsing.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.browsing.article.ArticleExitClickListener;
import app.browsing.article.ArticleFinishOnClickListener;
import app.browsing.article.ArticlePresenter;
import app.browsing.article.ArticlePresenterProvider;
import app.browsing.article.ArticleSizeConsumer;
import app.browsing.article.ArticleTextSizePrefSaver;
import app.browsing.article.ArticleUrlMapper;
import app.browsing.article.ArticleWebsiteOpener;
import app.browsing.article.image.ArticleImageAdapter;
import app.browsing.article.toolbar.ToolbarScrollListener;
import app.core.common.di.app.AppComponentImpl;
import app.di.LoadResult;
import app.settings.ui.AppSettings;
import app.websites.TabOpener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolix.unseenbasic.R;
import com.ixvolix.unseenbasic.Valvavex;
import com.ixvolix.unseenbasic.browsing.article.view.ElasticDragDismissFrameLayout;
import com.ixvolix.unseenbasic.data.webarticle.model.WebArticle;
import com.jakewharton.rxbinding.widget.RxSeekBar;

import java.util.Collections;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The article reader (tab type 2): loads the intent's URL as an article through the presenter and
 * shows loading, the article or the error text. The toolbar hides on scroll, a drag past the edge
 * closes the screen, the text size dialog resizes the text and saves it, and the link row opens the
 * page as a website.
 */
public class ArticleActivity extends AppCompatActivity {
    /**
     * Key in the app's shared preferences for the reader's text size. onCreate reads it.
     */
    public static final String TEXT_SIZE_PREF = "article_text_size_pref";

    public ArticleImageAdapter adapter;
    public ArticlePresenter presenter;
    public AppSettings preferences;
    public TabOpener tabOpener;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        // inject must run before the lines below. Otherwise getPreferences() and presenter are
        // still null and the first call on them throws.
        inject();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationContentDescription(R.string.article_close);
        toolbar.setNavigationOnClickListener(new ArticleFinishOnClickListener(this));
        findViewById(R.id.articleError).setOnClickListener(new ArticleExitClickListener(this));

        adapter = new ArticleImageAdapter();
        // getInt falls back to adapter.textSize, so the adapter's built-in default stays in force
        // until a size has been saved under TEXT_SIZE_PREF.
        adapter.textSize = getPreferences().getSharedPreferences().getInt(TEXT_SIZE_PREF, adapter.textSize);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // ToolbarScrollListener receives the toolbar, the scrim view behind it and the primary
        // colour, which it works with as the list scrolls.
        recyclerView.addOnScrollListener(new ToolbarScrollListener(toolbar, findViewById(R.id.toolbarScrim),
                getResources().getColor(R.color.primary)));

        ElasticDragDismissFrameLayout draggableFrame = findViewById(R.id.draggableFrame);
        // singletonList gives an immutable one-item list. A drag past the edge does nothing but
        // finish the activity.
        draggableFrame.dismissListeners = Collections.singletonList(new ElasticDragDismissFrameLayout.DismissListener() {
            @Override
            public void onDragDismissed() {
                finish();
            }
        });

        // Resolving the link's redirects goes over the network, so it runs on the io scheduler.
        subscriptions.add(adapter.itemClicks.asObservable().observeOn(Schedulers.io()).map(ArticleUrlMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new ArticleWebsiteOpener(this)));
        // showState receives every state the presenter publishes for this screen, starting with
        // the load requested on the next line.
        presenter.articleState.observe(this, this::showState);
        presenter.loadArticle(getIntent().getDataString());
    }

    public void inject() {
        AppComponentImpl component = (AppComponentImpl) ((Valvavex) getApplication()).appComponents;
        // The presenter is built here from the component's article repository. The cast narrows
        // get()'s declared return type to ArticlePresenter.
        presenter = (ArticlePresenter) new ArticlePresenterProvider(component.articleRepository).get();
        // Both lookups go through the application cast above, so they only work when the
        // Application subclass is Valvavex.
        preferences = component.preferences.get();
        tabOpener = component.browserController.get();
    }

    public AppSettings getPreferences() {
        return preferences;
    }

    public TabOpener getTabOpener() {
        return tabOpener;
    }

    /**
     * Exactly one of the three views is visible for each state. Loading shows the spinner. A
     * Success carrying a value shows the list. Anything else, including a Success whose value is
     * null, shows the error text. Example: an error state gives loading false and article null, so
     * only articleError is visible.
     */
    public void showState(LoadResult<WebArticle> state) {
        boolean loading = state instanceof LoadResult.Loading;
        WebArticle article = state instanceof LoadResult.Success ? ((LoadResult.Success<WebArticle>) state).value : null;
        findViewById(R.id.articleLoading).setVisibility(loading ? View.VISIBLE : View.GONE);
        findViewById(R.id.articleError).setVisibility(!loading && article == null ? View.VISIBLE : View.GONE);
        findViewById(R.id.recyclerView).setVisibility(article != null ? View.VISIBLE : View.GONE);
        if (article != null) {
            setTitle(article.title);
            adapter.setArticle(article);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_article, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The seek bar is inflated with no parent, so the dialog's custom view becomes its only
        // container. It starts at the adapter's current size.
        if (item.getItemId() == R.id.menu_article_text_size) {
            AppCompatSeekBar seekBar = (AppCompatSeekBar) LayoutInflater.from(this).inflate(R.layout.dialog_article_text_size, null);
            seekBar.setProgress(adapter.textSize);
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
            dialogBuilder.title(R.string.article_text_size);
            dialogBuilder.customView(seekBar, false);
            dialogBuilder.positiveText(R.string.article_text_size_save);
            dialogBuilder.onPositive(new ArticleTextSizePrefSaver(this));
            dialogBuilder.show();
            // Each change in the seek bar's progress goes to ArticleSizeConsumer. The subscription
            // is kept in subscriptions until onDestroy clears it.
            subscriptions.add(RxSeekBar.changes(seekBar).subscribe(new ArticleSizeConsumer(this)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Streams are cleared first, then the presenter, then super, so no callback reaches a
        // screen that is being torn down.
        subscriptions.clear();
        presenter.clear();
        super.onDestroy();
    }
}
