package app.data.repository;

/**
 * Bound by app.di.OModuleFactory; nothing in the app asks for it, so it has no members.
 */
public class ORepository {
}
