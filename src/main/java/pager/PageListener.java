package pager;

/** Told which page a paged list settled on; the default does nothing. */
public class PageListener {
    public static final String TAG = "PageListener";

    public void onPageSelected(int position) {
    }
}
