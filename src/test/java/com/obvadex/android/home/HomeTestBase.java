package com.obvadex.android.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.fragment.HomeMainFragment;
import com.obvadex.android.ui.widgets.button.MagicButton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseRecyclerAdapter;
import app.model.AppInfo;

/** Helpers of the home tests: texts under a view, taps on shown texts, the pages the app opens. */
@Config(qualifiers = "w360dp-h1600dp")
abstract class HomeTestBase extends AppTestBase {

    static HomeMainFragment home(MainActivity main) {
        return (HomeMainFragment) main.fragments.get(0);
    }

    /** The channel fragment at page index of the home pager. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T channel(MainActivity main, int index) {
        return (T) home(main).getChildFragmentManager().getFragments().get(index);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the shown text as a user would. In a list row the row's own touch area gets the click
     * (a view of the row with a click listener other than its download button), else the row.
     */
    static void tap(View root, String text) {
        idle(100); // lets a debounced click listener take clicks again
        View v = findText(root, text);
        assertNotNull("no shown text " + text, v);
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        View target = row.getParent() instanceof RecyclerView ? rowArea(row) : null;
        if (target == null) {
            target = v;
            while (target != null && !target.hasOnClickListeners()) {
                target = target.getParent() instanceof View ? (View) target.getParent() : null;
            }
        }
        assertNotNull("nothing clickable around " + text, target);
        tap(target);
        idle(300);
    }

    private static View rowArea(View row) {
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View child = ((ViewGroup) row).getChildAt(i);
                if (child.hasOnClickListeners() && !(child instanceof MagicButton)) {
                    return child;
                }
            }
        }
        return row.hasOnClickListeners() ? row : null;
    }

    /** Forgets the pages started so far. */
    static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop
        }
    }

    /** The last page the app started since the last drain (null when none). */
    static Intent lastStarted() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    static String target(Intent intent) {
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /** Opens the page of the intent as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        assertNotNull("no page started", intent);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle(1500);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Names of the AppInfo rows of an adapter, in order. */
    static List<String> appNames(BaseRecyclerAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof AppInfo) {
                names.add(((AppInfo) item).appName);
            } else if (item instanceof app.model.AppItem && ((app.model.AppItem) item).app != null) {
                names.add(((app.model.AppItem) item).app.appName);
            }
        }
        return names;
    }
}
