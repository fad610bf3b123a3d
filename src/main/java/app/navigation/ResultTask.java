package app.navigation;

import e.a.d.b_2;

public abstract class ResultTask<T> implements b_2<T> {

    @Override
    public void accept(T value) {
        // Passes each delivered value unchanged to handleValue.
        handleValue(value);
    }

    public abstract void handleValue(T value);

}
