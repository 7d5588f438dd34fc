package text;

/**
 * An empty subclass; UpdateStrings.get(key) resolves to HiddenStrings.get.
 */
public class UpdateStrings
        extends HiddenStrings {
}
