package com.ixvolix.unseenbasic.data.webarticle.model;

/**
 * Provisional (the article area owns WebArticle): the type ArticleRepository loads.
 */
public class WebArticle {
}
