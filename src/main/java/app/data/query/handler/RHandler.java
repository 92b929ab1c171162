package app.data.query.handler;

/**
 * Bound by app.di.RModuleFactory; nothing in the app asks for it, so it has no members.
 */
public class RHandler {
}
