/*
 * Finds the generated view binding classes by listing the directory that holds
 * ActivityInboxBinding's compiled class. Each one is inflated through its static inflate method on
 * a freshly created Host screen. Bindings with no one-argument inflate are inflated into a
 * throwaway FrameLayout instead. Exceptions thrown inside inflate are reduced to their deepest
 * cause and collected, so a single run reports every broken layout, one per line, rather than
 * stopping at the first.
 */
package com.jalvanex.consumer.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import com.jalvanex.consumer.R;
import com.jalvanex.consumer.ui.widgets.TouchableWrapper;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every view binding inflates its layout: a layout that lacks a view or has the wrong root fails here. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /** A screen like the map screens: their map fragment needs a host that takes its touches. */
    public static class Host extends AppCompatActivity implements TouchableWrapper.OnMapTouch {
        @Override
        public void onMapTouch(int mode) {
        }
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Resolving the class resource to a File needs a file: URI, so this listing relies on the
        // test classes being loaded from a directory on disk.
        File dir = new File(ActivityInboxBinding.class.getResource("ActivityInboxBinding.class").toURI()).getParentFile();
        String[] names = dir.list();
        assertNotNull(names);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : names) {
            // Only top-level binding classes qualify; nested classes such as X$1.class and every
            // other class in the package end differently and are skipped.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            count++;
            Class<?> type = Class.forName("com.jalvanex.consumer.databinding." + name.replace(".class", ""));
            // A new screen for each layout, as a layout's fragments may appear in one screen only once.
            ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
            Host activity = controller.get();
            // The theme is set before create so that theme attributes used by the layouts resolve
            // against AppTheme during inflation.
            activity.setTheme(R.style.AppTheme);
            controller.create();
            LayoutInflater inflater = activity.getLayoutInflater();
            try {
                Object binding;
                try {
                    // A null receiver is passed because inflate is static; a missing method throws
                    // NoSuchMethodException, which selects the parent-taking variant below.
                    binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException mergeRoot) {
                    // A <merge> layout inflates into the parent it is given.
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(activity));
                }
                assertEquals(type, binding.getClass());
                assertNotNull(((ViewBinding) binding).getRoot());
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps what inflate threw, and that may wrap further
                // exceptions; the innermost cause is the one that names the missing view or bad
                // class.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(type.getSimpleName() + ": " + cause);
            }
            // Work posted to the main looper during inflation runs here, while this screen still
            // exists, not after the next screen is built.
            shadowOf(Looper.getMainLooper()).idle();
            controller.destroy();
        }
        // Without this check, an empty listing would make the test pass having checked nothing.
        assertTrue("no bindings found", count > 0);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
