package app.data.query.handler;

/**
 * Bound by app.di.UModuleFactory; nothing in the app asks for it, so it has no members.
 */
public class UHandler {
}
