package app.reactive;

import stream.ApiCall;

/**
 * A source that hands out the ApiCall producing its values.
 */
public interface PublisherSource<T> {
   ApiCall<T> getPublisher();

}
