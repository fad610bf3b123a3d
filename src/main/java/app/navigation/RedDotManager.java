/*
 * Tracks red dot badges per module ID. refresh runs a RedDotRequest through
 * PageNavigator.applySchedulers, and a RedDotUpdater stores the returned ModStatus items in cache
 * and notifies listeners. A badge counts as new while its cached version differs from the version
 * that markRead saved in AppConfigStore. Listeners are held by soft reference and called on the
 * main thread.
 */
package app.navigation;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.model.ModStatus;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class RedDotManager {
    public static RedDotManager instance;
    public Hashtable<Integer, ModStatus> cache = new Hashtable<>();
    public ArrayList<ListenerRef> listeners = new ArrayList<>();

    public interface RedDotListener {
        void onRedDotChanged();
    }


    public void updateCache(List<ModStatus> itemList) {
        if (itemList != null && itemList.size() > 0) {
            for (ModStatus item : itemList) {
                // Later items replace earlier ones with the same modId.
                if (cache != null && item != null) cache.put(item.modId, item);
            }
        }
    }


    public boolean hasNewRedDot(int modId) {
        if (cache != null) {
            ModStatus status = cache.get(modId);
            String ver = AppConfigStore.getInstance().getRedDotVersion(modId);
            // Needs state 1 and a version that differs from the stored one. For example, cached
            // version 3 against stored 2 is new; after markRead stores 3, it is not.
            if (status != null && status.state == 1
                    && !TextUtils.equals(status.version, ver)) return true;
        }
        return false;
    }

    public void markRead(int modId) {
        if (cache != null) {
            ModStatus status = cache.get(modId);
            if (status != null) {
                AppConfigStore.getInstance().setRedDotVersion(modId, status.version);
                // The entry is dropped after its version is saved, so count and new checks give 0
                // and false until the next refresh.
                cache.remove(modId);
            }
            notifyListeners();
        }
    }

    public int getRedDotCount(int modId) {
        if (cache != null) {
            ModStatus status = cache.get(modId);
            String ver = AppConfigStore.getInstance().getRedDotVersion(modId);
            // Unlike hasNewRedDot, this ignores state and returns unreadNum whenever the versions
            // differ.
            if (status != null && !TextUtils.equals(status.version, ver))
                return status.unreadNum;
        }
        return 0;
    }

    public static synchronized RedDotManager getInstance() {
        if (instance == null) {
            instance = new RedDotManager();
        }
        return instance;
    }

    public void addListener(RedDotListener listener) {
        // 以包装引用比较, 按监听器哈希值匹配
        if (listener != null && !listeners.contains(new ListenerRef(listener))) {
            listeners.add(new ListenerRef(listener));
        }
    }

    public void refresh() {
        PageNavigator.applySchedulers(new RedDotRequest(this)).subscribe(new RedDotUpdater(this));
    }

    public void removeListener(RedDotListener listener) {
        if (listener != null && listeners.contains(new ListenerRef(listener))) {
            listeners.remove(new ListenerRef(listener));
        }
    }

    public void notifyListeners() {
        // A new main-looper handler per call lets listeners update views whichever thread calls
        // this.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            for (ListenerRef ref : listeners) {
                // Listeners already collected leave an empty reference and are skipped, but their
                // entries stay in the list.
                if (ref != null && ref.get() != null) ref.get().onRedDotChanged();
            }
        });
    }

    private static class ListenerRef extends SoftReference<RedDotListener> {

        public final int listenerHash;

        public ListenerRef(RedDotListener listener) {
            super(listener);
            listenerHash = listener.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            // Equality is by the listener's hashCode only, so contains and remove find a stored
            // wrapper through a fresh ListenerRef of the same listener.
            return listenerHash == obj.hashCode();
        }

        @Override
        public int hashCode() {
            return listenerHash;
        }
    }
}
