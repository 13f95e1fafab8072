package com.fendetor;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fendetor.rock.R;
import com.util.SharedPreferenceUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout inflates, and every kept ButterKnife binding finds all the views it requires, of
 * the types it casts to, in one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Kept bindings of view holders that no code creates, so no layout is inflated for them. */
    private static final List<String> UNUSED_HOLDERS = Arrays.asList("MedicalArticleViewHolder_ViewBinding",
            "MedicalRecCourseViewHolder_ViewBinding", "MedicalGuideItemViewHolder_ViewBinding",
            "MutualGuideViewHolder_ViewBinding");

    @Test
    public void layoutsInflateAndSatisfyEveryBinding() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // as MApp does once the user has agreed on the first start
        SharedPreferenceUtils.initialize(context);
        List<View> views = new ArrayList<>();
        // the app's own layouts; those of the AARs come with their libraries
        for (String file : new File("src/main/res/layout").list()) {
            int id = R.layout.class.getField(file.replace(".xml", "")).getInt(null);
            FrameLayout parent = new FrameLayout(context);
            inflater.inflate(id, parent, true);
            views.add(parent);
        }

        Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        List<String> unsatisfied = new ArrayList<>();
        for (Class<?> binding : bindingClasses()) {
            Constructor<?> constructor = binding.getConstructors()[0];
            for (Constructor<?> c : binding.getConstructors()) {
                if (c.getParameterCount() == 2) {
                    constructor = c;
                }
            }
            boolean bound = false;
            for (View view : views) {
                try {
                    Object target = unsafe.allocateInstance(constructor.getParameterTypes()[0]);
                    constructor.newInstance(target, view);
                    bound = true;
                    break;
                } catch (java.lang.reflect.InvocationTargetException e) {
                    // this layout lacks a view the binding requires
                }
            }
            if (!bound && !UNUSED_HOLDERS.contains(binding.getSimpleName())) {
                unsatisfied.add(binding.getName());
            }
        }
        assertTrue("bindings with no layout: " + unsatisfied, unsatisfied.isEmpty());
    }

    private static List<Class<?>> bindingClasses() throws Exception {
        Path root = Paths.get("target/classes");
        try (Stream<Path> files = Files.walk(root)) {
            List<String> names = files.map(p -> root.relativize(p).toString())
                    .filter(n -> n.endsWith("_ViewBinding.class"))
                    .map(n -> n.replace(".class", "").replace(File.separatorChar, '.'))
                    .collect(Collectors.toList());
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names) {
                classes.add(Class.forName(name));
            }
            return classes;
        }
    }
}
