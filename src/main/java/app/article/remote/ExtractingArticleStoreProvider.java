/*
 * Hands out ExtractingArticleStore objects as a javax.inject Provider; every get() call on the
 * shared instance builds a new store.
 */
package app.article.remote;

import javax.inject.Provider;

public final class ExtractingArticleStoreProvider implements Provider<ExtractingArticleStore> {

  public static final ExtractingArticleStoreProvider instance = new ExtractingArticleStoreProvider();

  @Override
  public ExtractingArticleStore get() {
    return new ExtractingArticleStore();
  }
}
