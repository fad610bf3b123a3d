/*
 * Keeps soft references to activities in insertion order, so the last-added one counts as the top,
 * and can finish them all at once. finishAll marks the stack as finishing and records the hash of
 * each activity it finishes. onActivityDestroyed removes the destroyed activity's reference and,
 * while finishing, crosses off its hash. Once no hashes remain, it clears the flag and prunes
 * cleared or finishing references. References are matched by the activity's hashCode through
 * ActivityRef.
 */
package app.core;

import android.app.Activity;

import com.obvadex.framework.base.BaseActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ActivityStack {
    public static ActivityStack instance;
    public boolean finishing = false;
    /**
     * LinkedHashSet keeps insertion order, which getTopActivity relies on to pick the last entry;
     * two refs to the same activity collapse into one because ActivityRef equality is by hash.
     */
    public Set<ActivityRef> activities = new LinkedHashSet<>();
    /**
     * Hashes of activities that finishAll asked to finish whose destroy callback has not yet come
     * in.
     */
    public Set<Integer> pendingFinishHashes = new HashSet<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                instance = new ActivityStack();
            }
        }
        return instance;
    }

    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activities != null) {
            // A fresh ActivityRef finds the stored one because both equals and hashCode use the
            // activity's own hashCode.
            activities.remove(new ActivityRef(activity));
        }
        // While finishAll is in progress, each recorded hash is dropped as its activity is
        // destroyed. After the last one goes, the flag resets and stale entries are dropped.
        if (finishing && pendingFinishHashes.contains(activity.hashCode())) {
            pendingFinishHashes.remove(activity.hashCode());
            if (pendingFinishHashes.size() <= 0) {
                finishing = false;
                for (Iterator<ActivityRef> it = activities.iterator(); it.hasNext();) {
                    Activity remaining = it.next().get();
                    if (remaining == null || remaining.isFinishing()) {
                        it.remove();
                    }
                }
            }
        }
    }

    public void finishAll() {
        if (activities != null && activities.size() > 0) {
            // Set before any finish() call so that onActivityDestroyed counts the resulting
            // destroys against pendingFinishHashes.
            finishing = true;
            for (Iterator<ActivityRef> iterator = activities.iterator(); iterator.hasNext();) {
                SoftReference<Activity> activityRef = iterator.next();
                if (activityRef == null)
                    continue;

                Activity activity = activityRef.get();
                // Activities already finishing are skipped and not recorded, so the pending set
                // waits only for destroys this call started.
                if (activity != null && !activity.isFinishing()) {
                    pendingFinishHashes.add(activity.hashCode());
                    // BaseActivity subclasses get beforeFinish ahead of finish().
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).beforeFinish();
                    }
                    activity.finish();
                }
            }
        }
    }

    public Activity getTopActivity() {
        if (activities != null && activities.size() > 0) {
            // Copying to a list is how the last-inserted element is reached; with three refs,
            // index 2 is returned.
            List<ActivityRef> list = new ArrayList<>(this.activities);
            SoftReference<Activity> ref = list.get(list.size() - 1);
            // Returns null rather than an earlier entry when the newest reference has been
            // cleared.
            if (ref != null && ref.get() != null) {
                return ref.get();
            }
        }
        return null;
    }

    /**
     * 按 Activity 的 hashCode 判等，便于从集合中移除对应的引用
     */
    public class ActivityRef extends SoftReference<Activity> {

        /**
         * Captured at construction, so equality keeps working after the soft reference is cleared
         * and get() returns null.
         */
        public final int hash;

        public ActivityRef(Activity referent) {
            super(referent);
            hash = referent.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            // Compares with the other object's hashCode, so another ActivityRef or the Activity
            // itself with the same hash counts as equal.
            return hash == obj.hashCode();
        }

        @Override
        public int hashCode() {
            return hash;
        }
    }

}
