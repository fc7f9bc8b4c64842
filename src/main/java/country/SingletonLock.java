package country;

/**
 * Something listed by name, as the country list sorts its entries.
 */
public interface SingletonLock {
    String getName();
}
