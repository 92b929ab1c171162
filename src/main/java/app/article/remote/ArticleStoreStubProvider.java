package app.article.remote;

import javax.inject.Provider;

public final class ArticleStoreStubProvider implements Provider<ArticleStoreStub> {

  /**
   * The provider is shared, but each get() builds a new stub.
   */
  public static final ArticleStoreStubProvider instance = new ArticleStoreStubProvider();

  @Override
  public ArticleStoreStub get() {
    return new ArticleStoreStub();
  }
}
