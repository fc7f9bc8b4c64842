package app.proto;

/**
 * Parameter type of the protobuf message builders' marker constructors; never instantiated.
 */
public final class BuilderMarker {
    private BuilderMarker() {
    }
}
