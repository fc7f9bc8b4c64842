package tws.iflytek.headset.dev;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Fails a job test on an exception that one of the app's own threads throws while the job runs: Robolectric
 * rethrows only what the main looper throws, and the app's crash handler would only log the rest.
 */
public class AppThreadErrors implements TestRule {

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                List<String> errors = Collections.synchronizedList(new ArrayList<>());
                Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                    StringWriter trace = new StringWriter();
                    error.printStackTrace(new PrintWriter(trace));
                    errors.add(thread.getName() + ": " + trace);
                });
                try {
                    base.evaluate();
                } finally {
                    Thread.setDefaultUncaughtExceptionHandler(previous);
                }
                assertEquals("exceptions thrown on the app's threads", Collections.emptyList(), errors);
            }
        };
    }
}
