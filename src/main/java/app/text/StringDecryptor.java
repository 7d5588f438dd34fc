package app.text;

public class StringDecryptor {
    private static final String[] table = new String[1];
    static {
        table[0] = "";
    }

    // Looks up the string for the given key in this class's table.
    public static String decrypt(long key) {
        return StringDecoder.decode(key, table);
    }

}
