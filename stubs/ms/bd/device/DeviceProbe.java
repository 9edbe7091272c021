package ms.bd.device;

/**
 * Stand-in for the native device probe. No probe is here, so it answers null.
 */
public class DeviceProbe {

    public static Object probe() {
        return null;
    }
}
