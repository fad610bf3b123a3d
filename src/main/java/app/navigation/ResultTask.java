/*
 * Consumer that hands each received value to handleValue.
 */
package app.navigation;

import io.reactivex.functions.Consumer;

public abstract class ResultTask<T> implements Consumer<T> {

    @Override
    public void accept(T value) {
        handleValue(value);
    }

    public abstract void handleValue(T value);

}
