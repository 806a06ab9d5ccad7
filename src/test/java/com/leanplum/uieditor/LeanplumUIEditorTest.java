/*
 * Tests that rules set through UIEditorBridge change the background of views in the app's own
 * screens once LeanplumUIEditor applies them. Each test puts one rule with setUpdateRuleDiffs,
 * turns editing on with allowInterfaceEditing and then calls applyInterfaceEdits on the launched
 * activity. The first test finds a view by a path of class names and an id. The second finds a
 * RecyclerView cell by cell class and adapter position, and checks that the colour follows the
 * position and not the recycled view.
 */
package com.leanplum.uieditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvanex.consumer.R;
import com.jalvanex.consumer.TestApp;
import com.jalvanex.consumer.ui.activities.ChangePasswordActivity;
import com.jalvanex.consumer.ui.activities.CountryCodePickerActivity;
import com.leanplum.UIEditorBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * The dashboard's rules, put in through the SDK stand-in's UIEditorBridge, applied by the plug-in to
 * the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class LeanplumUIEditorTest {

    /**
     * Opaque red as an ARGB int; read as a signed int it is -65536, the value the rules carry.
     */
    private static final int RED = 0xFFFF0000;

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestApp.backend();
    }

    /** The rules are static in the SDK stand-in: the next test starts without them. */
    @After
    public void tearDown() {
        UIEditorBridge.setUpdateRuleDiffs(null);
    }

    @Test
    public void updateRuleColoursTheViewAtItsPath() {
        TestApp.signIn(backend, "Ann Lee", "ann@example.com", "0812345678");
        ChangePasswordActivity activity = TestApp.launch(ChangePasswordActivity.class);
        View label = TestApp.view(activity, R.id.tv_current_password_label);
        // Checked before the rule so that the later assertion shows the rule made the label red.
        assertFalse(isRed(label));

        // From the children of android.R.id.content: the layout's root, its form, the label.
        Map<String, Object> rule = rule("ChangePasswordActivity", Arrays.asList(
                element("class", "LinearLayout"), element("class", "LinearLayout"),
                element("id", "tv_current_password_label")));
        UIEditorBridge.setUpdateRuleDiffs(Collections.singletonList(rule));
        LeanplumUIEditor.getInstance().allowInterfaceEditing(true);
        LeanplumUIEditor.getInstance().applyInterfaceEdits(activity);

        assertTrue(isRed(label));
        // A sibling label off the path must stay uncoloured, so the match is by path and not by
        // class alone.
        assertFalse(isRed(TestApp.view(activity, R.id.tv_new_password_label)));
    }

    @Test
    public void recycledCellGetsItsRulesBackOnBind() {
        CountryCodePickerActivity activity = TestApp.launch(CountryCodePickerActivity.class);
        RecyclerView list = TestApp.view(activity, R.id.rv_countries);
        // Scrolling later goes to position 60 and beyond, so the list must have over 100 rows and
        // at least one laid-out cell first.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() > 100 && list.getChildCount() > 0);

        Map<String, Object> rule = rule("CountryCodePickerActivity", Collections.emptyList());
        // The view path is empty; the cell class and position 0 pick the cell instead, so only the
        // row at position 0 should turn red.
        rule.put("cellClass", "FrameLayout");
        rule.put("position", 0.0);
        UIEditorBridge.setUpdateRuleDiffs(Collections.singletonList(rule));
        LeanplumUIEditor.getInstance().allowInterfaceEditing(true);
        LeanplumUIEditor.getInstance().applyInterfaceEdits(activity);
        TestApp.idleFor(200);

        // Applying a cell rule is expected to replace the list's adapter with this wrapper.
        assertEquals("LeanplumRecyclerViewAdapterInterceptor", list.getAdapter().getClass().getSimpleName());
        View first = cellAt(list, 0);
        assertTrue(isRed(first));

        list.scrollToPosition(60);
        TestApp.idleFor(200);
        // Two section headers close together, so both header cells made so far are shown again.
        int headerType = list.getAdapter().getItemViewType(0);
        int header = 60;
        int lastHeader = -10;
        // Stops at the first header within 5 positions of the previous one found. The -10 start
        // keeps the first header from ending the loop. For example, with headers at 62, 70 and 73,
        // it records 62 (gap 72) and 70 (gap 8), then stops at 73 (gap 3).
        while (list.getAdapter().getItemViewType(header) != headerType || header - lastHeader > 5) {
            if (list.getAdapter().getItemViewType(header) == headerType) {
                lastHeader = header;
            }
            header++;
        }
        list.scrollToPosition(header);
        TestApp.idleFor(50);
        // The view that showed row 0 is now bound to a later row, so a red colour left on it would
        // show up below.
        int reusedAt = list.getChildAdapterPosition(first);
        assertTrue("the first cell is shown again, at " + reusedAt, reusedAt > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse("cell " + list.getChildAdapterPosition(list.getChildAt(i)),
                    isRed(list.getChildAt(i)));
        }

        list.scrollToPosition(0);
        TestApp.idleFor(50);
        // Binding row 0 again must put the rule back on whichever view now holds it.
        assertTrue(isRed(cellAt(list, 0)));
    }

    private static Map<String, Object> rule(String activity, List<?> viewPath) {
        Map<String, Object> rule = new HashMap<>();
        rule.put("activity", activity);
        rule.put("viewPath", viewPath);
        rule.put("property", "background");
        // The same number as RED, given as a double.
        rule.put("value", -65536.0);
        return rule;
    }

    /**
     * One step of a view path: a one-entry map naming a class or an id.
     */
    private static Map<String, Object> element(String key, Object value) {
        return Collections.singletonMap(key, value);
    }

    private static View cellAt(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails the test if the position is not laid out at present.
        assertTrue("no cell at " + position, holder != null);
        return holder.itemView;
    }

    private static boolean isRed(View view) {
        Drawable background = view.getBackground();
        // Only a ColorDrawable of exactly RED counts; a null or other background is false.
        return background instanceof ColorDrawable && ((ColorDrawable) background).getColor() == RED;
    }
}
