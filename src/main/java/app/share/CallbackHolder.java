package app.share;

public class CallbackHolder {
    /**
     * Empty marker type. CallbackRunnable casts instances to ProvinceCallbackHandler.
     */
    public interface Callback {
    }
}
