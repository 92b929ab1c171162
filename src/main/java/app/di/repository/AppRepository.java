package app.di.repository;

/**
 * Provisional (the tabs area owns AppRepository): the type BrowserController is built with.
 */
public class AppRepository {
}
