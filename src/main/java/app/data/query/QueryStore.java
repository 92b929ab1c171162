package app.data.query;

/**
 * Bound by app.di.QueryModuleFactory; nothing in the app asks for it, so it has no members.
 */
public class QueryStore {
}
