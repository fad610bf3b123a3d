package app.navigation;

import e.a.d_2;

public abstract class RequestTask<T> implements d_2<T> {
    /**
     * Builds the value to emit; RedDotRequest returns its query task here.
     */
    public abstract T produce();
}
