package presenter;

/**
 * Holds the view of one screen between attachView (in the screen's onCreate) and detachView (in
 * its onDestroy).
 */
public class BasePresenter<V> {
    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
