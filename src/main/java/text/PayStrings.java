package text;

/**
 * An empty subclass; PayStrings.get(key) resolves to HiddenStrings.get.
 */
public class PayStrings
        extends HiddenStrings {
}
