package text;

/**
 * An empty subclass; DeviceStrings.get(key) is the inherited HiddenStrings lookup.
 */
public class DeviceStrings
        extends HiddenStrings {
}
