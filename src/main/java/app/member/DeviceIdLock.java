package app.member;

/**
 * Monitor for AppUtil.getDeviceUniqueId, which synchronizes on this class so that only one thread
 * creates and stores the device id.
 */
public final class DeviceIdLock {
    public DeviceIdLock() {
    }
}
