/* Stands in for the device's JSR 179 implementation: reads the file that orientation.file names. */
package javax.microedition.location;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class Orientation {
    private final Properties values = new Properties();

    public static Orientation getOrientation() throws LocationException {
        Orientation orientation = new Orientation();
        String file = System.getProperty("orientation.file", "");
        try (FileInputStream in = new FileInputStream(file)) {
            orientation.values.load(in);
        } catch (IOException e) {
            throw new LocationException("cannot read orientation.file '" + file + "': " + e);
        }
        return orientation;
    }

    public float getCompassAzimuth() {
        return Float.parseFloat(values.getProperty("azimuth"));
    }

    /**
     * A missing pitch key makes Float.parseFloat throw in this stub, unlike JSR 179, which gives
     * Float.NaN.
     */
    public float getPitch() {
        return Float.parseFloat(values.getProperty("pitch"));
    }

    public float getRoll() {
        return Float.parseFloat(values.getProperty("roll"));
    }

    public boolean isOrientationMagnetic() {
        return Boolean.parseBoolean(values.getProperty("magnetic"));
    }
}
