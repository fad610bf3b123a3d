package app.share;

public class CallbackHolder {
    /**
     * Province data loaded or failed. CallbackRunnable casts instances to ProvinceCallbackHandler.
     */
    public interface Callback {
        void reloadProvinces();

        void showProvinceLoadError();
    }
}
