/*
 * Observable source that calls produce on each subscription, emits its single result and then
 * completes.
 */
package app.navigation;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public abstract class RequestTask<T> implements ObservableOnSubscribe<T> {
    public abstract T produce();

    @Override
    public void subscribe(ObservableEmitter<T> emitter) {
        emitter.onNext(produce());
        emitter.onComplete();
    }
}
