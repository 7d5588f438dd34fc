package text;

/**
 * An empty subclass; SystemStrings.get(key) is the inherited HiddenStrings lookup.
 */
public class SystemStrings
        extends HiddenStrings {
}
