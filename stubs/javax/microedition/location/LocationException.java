/* Stands in for the device's JSR 179 implementation. */
package javax.microedition.location;

/**
 * Unlike JSR 179, this stub has no no-argument constructor.
 */
public class LocationException extends Exception {
    public LocationException(String message) {
        super(message);
    }
}
