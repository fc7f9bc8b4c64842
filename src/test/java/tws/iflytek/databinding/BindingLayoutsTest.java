package tws.iflytek.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;

/**
 * Every layout inflates through its binding class: each view the binding looks up is there, of its type.
 * Views measure in dp through BaseApp's context, which the app's base Application sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : bindingClasses()) {
            Class<?> binding = Class.forName(name);
            if (!ViewBinding.class.isAssignableFrom(binding)) {
                continue;
            }
            FrameLayout parent = new FrameLayout(inflater.getContext());
            ViewBinding result;
            try {
                Method inflate = inflateMethod(binding);
                // a <merge> layout's binding takes the parent it attaches to
                result = (ViewBinding) (inflate.getParameterCount() == 2
                        ? inflate.invoke(null, inflater, parent)
                        : inflate.invoke(null, inflater, parent, false));
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
                continue;
            }
            assertTrue(binding.getSimpleName(), result.getRoot() != null);
            inflated++;
        }
        assertEquals(String.join("\n", failures), Collections.emptyList(), failures);
        assertTrue("bindings found: " + inflated, inflated > 300);
    }

    private static Method inflateMethod(Class<?> binding) throws NoSuchMethodException {
        try {
            return binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        } catch (NoSuchMethodException e) {
            return binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
        }
    }

    /** The compiled binding classes of both binding packages. */
    private static Set<String> bindingClasses() throws Exception {
        Set<String> names = new TreeSet<>();
        for (String pkg : new String[] {"tws.iflytek.databinding", "com.garritia.common.databinding"}) {
            List<URL> dirs = Collections.list(
                    BindingLayoutsTest.class.getClassLoader().getResources(pkg.replace('.', '/')));
            for (URL dir : dirs) {
                if (!"file".equals(dir.getProtocol())) {
                    continue;
                }
                String[] files = new File(dir.toURI()).list();
                for (String file : files == null ? new String[0] : files) {
                    if (file.endsWith("Binding.class")) {
                        names.add(pkg + "." + file.substring(0, file.length() - ".class".length()));
                    }
                }
            }
        }
        return names;
    }
}
