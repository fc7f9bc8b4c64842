package app.reactive;

import io.reactivex.Observable;

/**
 * A source that hands out the Observable producing its values.
 */
public interface PublisherSource<T> {
   Observable<T> getPublisher();

}
