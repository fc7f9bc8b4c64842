/*
 * Fans each log call out to the planted Tree objects, in the order they were planted. Every public
 * method ends in one of three loops (debug, info, error) or in warn. Those call the matching Tree
 * method with the tag, the message and a throwable that may be null. With an empty tree list each
 * call does nothing.
 */
package logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logging facade: each call goes to every planted tree (the app plants LogTree, which writes
 * through AppLogger). Nothing is written before a tree is planted.
 */
public final class Logger {

    /**
     * Implementations get a null throwable from the two-argument facade methods.
     */
    public interface Tree {
        void v(String tag, String msg, Throwable throwable);

        void d(String tag, String msg, Throwable throwable);

        void i(String tag, String msg, Throwable throwable);

        void w(String tag, String msg, Throwable throwable);

        void e(String tag, String msg, Throwable throwable);
    }

    /**
     * Copy-on-write lets the logging loops iterate a snapshot, so planting from another thread
     * while a message is written cannot break the loop.
     */
    private static final List<Tree> trees = new CopyOnWriteArrayList<>();

    /**
     * The contains check keeps a tree from being added twice, which would write each message
     * twice.
     */
    public static void plant(Tree tree) {
        if (!trees.contains(tree)) {
            trees.add(tree);
        }
    }

    /**
     * d, log and debug(tag, msg) all end in the same loop over Tree.d.
     */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        debug(tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable throwable) {
        for (Tree tree : trees) {
            tree.d(tag, msg, throwable);
        }
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable throwable) {
        for (Tree tree : trees) {
            tree.i(tag, msg, throwable);
        }
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable throwable) {
        for (Tree tree : trees) {
            tree.w(tag, msg, throwable);
        }
    }

    /**
     * e, error and exception all reach Tree.e; exception only differs by passing its throwable.
     */
    public static void e(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable throwable) {
        for (Tree tree : trees) {
            tree.e(tag, msg, throwable);
        }
    }

    public static void exception(String tag, String msg, Throwable throwable) {
        error(tag, msg, throwable);
    }
}
