package tws.iflytek.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;

/**
 * Every layout inflates through its binding class: each view the binding looks up is there, of its type.
 * Every layout, laid out on a 360x640dp phone screen, shows each visible text, button, field and image with a
 * size, inside the screen (or a scrolling view), not covered at its centre by a later view of the layout.
 * Each view the code taps (read from the sources as tapped-views.py reads them, the hand-written bindings' fields
 * among them) that is not gone is no line under 3dp and holds a text, hint, image, check box, background or a view
 * that draws itself, not counting an image that the code hides (a choice row's check mark).
 * Views measure in dp through BaseApp's context, which the app's base Application sets.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class BindingLayoutsTest {

    /** The layout of RecordCardEditActivity, a screen left out of the build with its WaveformView (README). */
    private static final Set<String> OUT_OF_BUILD = Set.of("call_record_edit_layout");

    private static final Pattern PARENT_TAG = Pattern.compile("<merge[^>]*tools:parentTag=\"([^\"]+)\"");

    /**
     * Views the script counts as tapped because other screens' code taps an id or a variable of that name; the code
     * that shows these layouts never taps them (backgrounds, containers, a cover the adapter only hides, the old
     * record detail layout that no code shows, the mine screen's empty_view that only the AI error screen's binding
     * taps).
     * And two rows whose mark only another screen's code hides under that id (DialNomalFragment's qa and mic), so
     * here the mark shows.
     */
    private static final Set<String> NOT_TAPPED_HERE = Set.of("activity_ai_ask:bg_layout",
            "activity_call_translation_record_detail:recycler_view_container",
            "activity_call_translation_record_detail:title_layout", "activity_cloud_buy_detail:detail_layout",
            "activity_dialog_trans_detail_layout:wave_root", "activity_dialog_trans_detail_layout:play_pause_layout",
            "activity_headset_reset_pair:title_layout", "activity_hot_word_setting:empty_layout",
            "adapter_pop_detail_more:item_cover", "activity_record_detail_layout:detail_search_replace_layout",
            "mine_layout_fragment:empty_view", "activity_device_connect_err:qa_layout", "view_float_vertical:mic_layout");

    /** A view class that shows nothing of its own, as the script's list of plain tags. */
    private static final Set<Class<?>> PLAIN = Set.of(View.class, LinearLayout.class, RelativeLayout.class,
            FrameLayout.class, ConstraintLayout.class, TextView.class);

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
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
                failures.add(binding.getSimpleName() + ": " + rootCause(e));
                continue;
            }
            assertTrue(binding.getSimpleName(), result.getRoot() != null);
            inflated++;
        }
        assertEquals(String.join("\n", failures), Collections.emptyList(), failures);
        assertTrue("bindings found: " + inflated, inflated > 300);
    }

    @Test
    public void everyLayoutShowsItsViewsOnAPhoneScreen() throws Exception {
        float density = inflater.getContext().getResources().getDisplayMetrics().density;
        int width = Math.round(360 * density);
        int height = Math.round(640 * density);
        List<String> failures = new ArrayList<>();
        Set<String> tapped = new TreeSet<>();
        Set<String> filled = new TreeSet<>();
        Set<String> bound = new TreeSet<>();
        Set<String> hidden = new TreeSet<>();
        tappedIds(tapped, filled, bound, hidden);
        String[] files = new File("src/main/res/layout").list();
        assertTrue("layouts", files != null && files.length > 500);
        for (String file : new TreeSet<>(List.of(files))) {
            String layout = file.substring(0, file.length() - ".xml".length());
            int id = R.layout.class.getField(layout).getInt(null);
            if (OUT_OF_BUILD.contains(layout)) {
                continue;
            }
            FrameLayout screen = new FrameLayout(inflater.getContext());
            String xml = Files.readString(Paths.get("src/main/res/layout", file));
            try {
                // a <merge> layout attaches to the view that inflates it, of the type its tools:parentTag names
                Matcher merge = PARENT_TAG.matcher(xml);
                if (merge.find()) {
                    String type = merge.group(1).contains(".") ? merge.group(1) : "android.widget." + merge.group(1);
                    ViewGroup parent = (ViewGroup) Class.forName(type).getConstructor(Context.class)
                            .newInstance(inflater.getContext());
                    screen.addView(parent, new FrameLayout.LayoutParams(-1, -1));
                    inflater.inflate(id, parent, true);
                } else {
                    screen.addView(inflater.inflate(id, screen, false));
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                failures.add(layout + ": " + rootCause(e));
                continue;
            }
            screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, width, height);
            List<View> drawn = new ArrayList<>();
            collect(screen, drawn);
            for (int i = 0; i < drawn.size(); i++) {
                View view = drawn.get(i);
                // a tapped view of this file (not of a layout that a custom view inflates), as the script reads it
                String entry = view.getId() == View.NO_ID ? null : id(view);
                if (entry != null && view != screen.getChildAt(0) && view.getVisibility() != View.GONE && !filled.contains(entry)
                        && !NOT_TAPPED_HERE.contains(layout + ":" + entry)
                        && (tapped.contains(entry) || bound.contains(camel(entry)))
                        && Pattern.compile("android:id=\"@\\+?id/" + entry + "\"").matcher(xml).find()) {
                    if (isLine(view, density)) {
                        failures.add(layout + ": " + entry + " is a tapped line "
                                + Math.round(view.getWidth() / density) + "x" + Math.round(view.getHeight() / density));
                    } else if (!showsSomething(view, hidden)) {
                        failures.add(layout + ": " + entry + " shows nothing");
                    }
                }
                // a view with no id is one that a custom view makes for itself and fills from code
                if (!(view instanceof TextView || view instanceof ImageView) || view.getId() == View.NO_ID
                        || !shown(view, screen)) {
                    continue;
                }
                String name = layout + ": " + name(view);
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    failures.add(name + " has no size (" + view.getWidth() + "x" + view.getHeight() + ")");
                    continue;
                }
                Rect bounds = bounds(view, screen);
                int x = bounds.centerX();
                int y = bounds.centerY();
                if (!visibleRect(view, screen).contains(x, y)) {
                    failures.add(name + " lies outside the screen or its parent at " + bounds.toShortString());
                    continue;
                }
                for (int j = i + 1; j < drawn.size(); j++) {
                    View later = drawn.get(j);
                    if (isWithin(later, view) || !shown(later, screen) || !covers(later)) {
                        continue;
                    }
                    if (visibleRect(later, screen).contains(x, y)) {
                        failures.add(name + " is covered by " + name(later));
                        break;
                    }
                }
            }
        }
        assertEquals(failures.size() + " faults:\n" + String.join("\n", failures), Collections.emptyList(), failures);
    }

    /** The views in the order they are drawn. */
    private static void collect(View view, List<View> drawn) {
        drawn.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), drawn);
            }
        }
    }

    private static boolean shown(View view, View screen) {
        for (View v = view; v != screen; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return view.getWidth() > 0 && view.getHeight() > 0 || view instanceof TextView || view instanceof ImageView;
    }

    /** Under 3dp either way as the layout sizes it: a 0dp size is a line unless a weight or constraints stretch it. */
    private static boolean isLine(View view, float density) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        boolean stretched = params instanceof ConstraintLayout.LayoutParams
                || params instanceof LinearLayout.LayoutParams && ((LinearLayout.LayoutParams) params).weight > 0;
        for (int size : new int[] {params.width, params.height}) {
            if (size >= 0 && size < 3 * density && (size > 0 || !stretched)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A text or hint, a background, or a view that draws itself (an image, a check box, a custom view), in the view
     * or a child not gone, other than an image whose id the code hides.
     */
    private static boolean showsSomething(View view, Set<String> hidden) {
        if (!PLAIN.contains(view.getClass()) || view.getBackground() != null && view.getClass() != View.class
                || view instanceof TextView
                && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.GONE && !(child instanceof ImageView && child.getId() != View.NO_ID
                        && hidden.contains(id(child))) && showsSomething(child, hidden)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The ids the code taps, as the script reads them from src/main/java: click listeners on findViewById(R.id.x),
     * fields found by id then given a listener, click-handler cases and getId() comparisons, and the ids that a
     * hand-written binding's bind() looks up a field by when the code gives that field a listener; the ids it fills
     * at run time (addView, setAdapter, removeAllViews); the binding fields given a listener; and the ids it hides
     * (GONE or INVISIBLE on R.id.x, on a variable found by that id or on a binding field looked up by it).
     */
    private static void tappedIds(Set<String> tapped, Set<String> filled, Set<String> bound, Set<String> hidden)
            throws Exception {
        StringBuilder code = new StringBuilder();
        Map<String, Set<String>> fields = new HashMap<>();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (file.toString().endsWith(".java") || file.toString().endsWith(".kt")) {
                    String text = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                    code.append(text);
                    if (file.getParent().endsWith("databinding") && file.toString().endsWith(".java")) {
                        bindingFields(text, fields);
                    }
                }
            }
        }
        String src = code.toString();
        find(src, "R\\.id\\.(\\w+)\\)\\s*\\.setOnClickListener", tapped);
        find(src, "case\\s+R\\.id\\.(\\w+)", tapped);
        find(src, "==\\s*R\\.id\\.(\\w+)", tapped);
        find(src, "findViewById\\(R\\.id\\.(\\w+)\\)\\)?\\.(?:addView|setAdapter|removeAllViews)\\(", filled);
        find(src, "[bB]inding\\(?\\)?\\.(\\w+)\\.setOnClickListener", bound);
        Set<String> listened = new TreeSet<>();
        Set<String> added = new TreeSet<>();
        Map<String, Set<String>> idsOf = new HashMap<>();
        find(src, "\\b(\\w+)\\.setOnClickListener", listened);
        find(src, "\\b(\\w+)\\.(?:addView|setAdapter|removeAllViews)\\(", added);
        Matcher field = Pattern.compile(
                "(\\w+)\\s*=\\s*(?:\\(\\w+\\)\\s*)?\\w*\\.?findViewById\\(R\\.id\\.(\\w+)\\)").matcher(src);
        while (field.find()) {
            if (listened.contains(field.group(1))) {
                tapped.add(field.group(2));
            }
            if (added.contains(field.group(1))) {
                filled.add(field.group(2));
            }
            idsOf.computeIfAbsent(field.group(1), k -> new TreeSet<>()).add(field.group(2));
        }
        for (String name : bound) {
            tapped.addAll(fields.getOrDefault(name, Set.of()));
        }
        String hide = "(?:\\.setVisibility\\((?:View\\.)?|\\.visibility\\s*=\\s*(?:View\\.)?)(?:GONE|INVISIBLE)\\b";
        find(src, "R\\.id\\.(\\w+)\\)\\)?" + hide, hidden);
        Set<String> hiding = new TreeSet<>();
        find(src, "\\b(\\w+)" + hide, hiding);
        for (String name : hiding) {
            hidden.addAll(idsOf.getOrDefault(name, Set.of()));
            hidden.addAll(fields.getOrDefault(name, Set.of()));
        }
    }

    /** Each field of a binding with the id its bind() looks it up by (id = R.id.x before it, or findChildViewById). */
    private static void bindingFields(String binding, Map<String, Set<String>> fields) {
        Matcher field = Pattern.compile("this\\.(\\w+)\\s*=\\s*(\\w+);").matcher(binding);
        while (field.find()) {
            Matcher byId = Pattern.compile("id\\s*=\\s*R\\.id\\.(\\w+);\\s*\\w+\\s+" + field.group(2) + "\\s*=")
                    .matcher(binding);
            Matcher byChild = Pattern.compile("\\b" + field.group(2) + "\\s*=\\s*(?:\\(\\w+\\)\\s*)?"
                    + "ViewBindings\\.findChildViewById\\(\\w+,\\s*R\\.id\\.(\\w+)\\)").matcher(binding);
            Matcher found = byId.find() ? byId : byChild.find() ? byChild : null;
            if (found != null) {
                fields.computeIfAbsent(field.group(1), k -> new TreeSet<>()).add(found.group(1));
            }
        }
    }

    private static void find(String src, String regex, Set<String> into) {
        Matcher m = Pattern.compile(regex).matcher(src);
        while (m.find()) {
            into.add(m.group(1));
        }
    }

    private static String camel(String id) {
        Matcher m = Pattern.compile("_(\\w)").matcher(id);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(out, m.group(1).toUpperCase());
        }
        return m.appendTail(out).toString();
    }

    /** A view hides what lies under it when it draws something of its own or takes the taps there. */
    private static boolean covers(View view) {
        return view.getWidth() > 0 && view.getHeight() > 0
                && (!(view instanceof ViewGroup) || view.getBackground() != null || view.isClickable());
    }

    private static boolean isWithin(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static Rect bounds(View view, View screen) {
        int left = 0;
        int top = 0;
        for (View v = view; v != screen; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            left += v.getLeft() - parent.getScrollX();
            top += v.getTop() - parent.getScrollY();
        }
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /** Where the view can be seen: clipped by each parent up to one that scrolls it into view. */
    private static Rect visibleRect(View view, View screen) {
        Rect visible = bounds(view, screen);
        for (View v = (View) view.getParent(); v != null; v = v == screen ? null : (View) v.getParent()) {
            if (scrolls(v)) {
                break;
            }
            if (!visible.intersect(bounds(v, screen))) {
                return new Rect();
            }
        }
        return visible;
    }

    private static boolean scrolls(View view) {
        return view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                || view instanceof AbsListView || view instanceof RecyclerView;
    }

    private static String name(View view) {
        return view.getClass().getSimpleName() + " " + id(view);
    }

    private static String id(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            return "#" + view.getId();
        }
    }

    private static Throwable rootCause(Throwable e) {
        Throwable cause = e;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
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
