package unnamed;

/** Base of the process-wide settings singletons (BaseSettings); it holds nothing of its own yet. */
public abstract class BaseStore {
}
