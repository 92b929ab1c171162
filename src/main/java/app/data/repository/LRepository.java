package app.data.repository;

/**
 * Bound by app.di.LModuleFactory; nothing in the app asks for it, so it has no members.
 */
public class LRepository {
}
