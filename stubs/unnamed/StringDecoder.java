package unnamed;

/**
 * Stand-in for the string decoder the code hides its own strings with. It decodes nothing: every
 * hidden string comes back exactly as given.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
