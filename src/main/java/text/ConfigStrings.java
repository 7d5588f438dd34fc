/*
 * An empty subclass, so ConfigStrings.get(key) runs the shared HiddenStrings lookup.
 */
package text;

public class ConfigStrings
        extends HiddenStrings {
}
