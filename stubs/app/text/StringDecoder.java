// Stand-in for the app's hidden-string decoder, which this project does not hold.
// It decodes nothing: every key reads as its own number, as text.
package app.text;

public class StringDecoder {

    public static String decode(long key, String[] table) {
        return String.valueOf(key);
    }
}
