package ms.bd.device;

/**
 * Stand-in for the native library's hidden-string call. It decodes nothing: every call answers an
 * empty string, so the callers take their "cannot be read" branches.
 */
public class Dispatcher {

    public static Object dispatch(int code, int flags, long key, String text, byte[] data) {
        return "";
    }
}
