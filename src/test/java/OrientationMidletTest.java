/*
 * Boots the midlet in headless MicroEmulator and waits for its Form to become current. It then
 * drives the midlet by passing its declared Command fields to commandAction through reflection,
 * and reads back the joined StringItem texts. The result test supplies orientation values through
 * the orientation.file system property.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs OrientationMidlet in MicroEmulator with no window. */
public class OrientationMidletTest {
    private MIDlet midlet;
    private Form form;

    @Before
    public void start() throws Exception {
        Headless.main(new String[] {"OrientationMidlet"});
        midlet = MIDletBridge.getCurrentMIDlet();
        // Polls up to 100 times at 50 ms, about five seconds, since the screen may not be current
        // right after main returns; form stays null if it never appears.
        for (int i = 0; i < 100 && form == null; i++) {
            Thread.sleep(50);
            form = (Form) Display.getDisplay(midlet).getCurrent();
        }
    }

    private void select(String command) throws Exception {
        Field field = midlet.getClass().getDeclaredField(command);
        field.setAccessible(true);
        midlet.getClass().getMethod("commandAction", Command.class, Displayable.class)
                .invoke(midlet, field.get(midlet), form);
    }

    private String shown() {
        String text = "";
        for (int i = 0; i < form.size(); i++) {
            // Each item is cast to StringItem, so any other Item type throws ClassCastException;
            // an empty form gives an empty string.
            text += ((StringItem) form.get(i)).getText();
        }
        return text;
    }

    @Test
    public void startShowsInstructionsAndCommands() throws Exception {
        assertTrue(shown().endsWith("Roll values and Select Result Command"));
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        // Reflection reaches Displayable's non-public getCommands, and the Vector it returns must
        // hold exactly two commands.
        assertEquals(2, ((Vector) commands.invoke(form)).size());
    }

    @Test
    public void resultShowsOrientationOrEmptiesForm() throws Exception {
        File file = File.createTempFile("orientation", ".properties");
        FileWriter out = new FileWriter(file);
        out.write("azimuth=12.5\npitch=-3\nroll=45\nmagnetic=true\n");
        out.close();
        System.setProperty("orientation.file", file.getPath());
        select("resultCmd");
        // Pitch -3 and roll 45 come back as -3.0 and 45.0 because they pass through float.
        assertEquals("azimuth 12.5\npitch -3.0\nroll 45.0\nisOrientationMagnetic true\n", shown());
        file.delete();
        // With the file deleted, getOrientation throws LocationException, and the form is expected
        // to end up empty.
        select("resultCmd");
        assertEquals("", shown());
    }

    @Test
    public void exitEndsMidlet() throws Exception {
        select("exitCmd");
        assertNull(MIDletBridge.getCurrentMIDlet());
    }
}
