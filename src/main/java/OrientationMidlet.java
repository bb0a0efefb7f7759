import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.location.Orientation;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
* Example midlet that uses JSR 179 Location API fot getting Orientation. 

* Application displays azimuth, pitch, roll values and whether or not these values are related to magnetic north.
* Build and execute this midlet. Search it and build and execute ExtnernalEvents midlet. Add applications 
* and goto setup->> Location->select file as external event generator type and select file from wtk.
* Select result command from form
* To add elements goto "External Event Generator->> Location" and add azimuth, pitch, roll values go to orientation form.
* goto orientation midlet form and select Result command .
* Location api automatically refers to external events, to receive azimuth, pitch, roll values and displays in form.
*/
public class OrientationMidlet extends MIDlet implements CommandListener {
    private Form mainForm;
 
    /**exit command*/
    private Command exitCmd = new Command("Exit", Command.EXIT, 1);
    private Command resultCmd = new Command("Result", Command.OK, 1);
    
    private Display display;

    /**
     * Constructor.
     */
    public OrientationMidlet() {
        super();
    }

    protected void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    protected void pauseApp() {
    }

    /**
     * This runs again after each resume, rebuilding the form and discarding any readings shown.
     */
    protected void startApp() throws MIDletStateChangeException {
        display = Display.getDisplay(this);

        mainForm = new Form("OrientationMidlet");
        mainForm.append(
                "Add values from External Event Generator MIDlet > External Events > Location) \n Set Azimuth, Pitch and Roll values " +
                "and Select Result Command");
        mainForm.addCommand(resultCmd);
        mainForm.addCommand(exitCmd);
        mainForm.setCommandListener(this);
        
        display.setCurrent(mainForm);
        
    }
    
    private void getOrientation() {
        try {
        	// Clearing the form first drops the instruction text and any earlier readings, so
        	// pressing Result again replaces the values instead of stacking them. If the lookup
        	// below fails, the form stays empty.
        	mainForm.deleteAll();
            // This throws LocationException when orientation is unsupported or unavailable. The
            // catch below only prints the trace.
            Orientation orientation = Orientation.getOrientation();

            float compassAzimuth =  orientation.getCompassAzimuth();
            // Pitch and roll may be Float.NaN when the device cannot supply them, and then they
            // show as "NaN".
            float pitch = orientation.getPitch();
            float roll = orientation.getRoll();
            // True means the azimuth is measured from magnetic north, false means true north.
            boolean orientationMagnetic = orientation.isOrientationMagnetic();
            
            mainForm.append("azimuth " + compassAzimuth+"\n");
            mainForm.append("pitch " + pitch+"\n");
            mainForm.append("roll " + roll+"\n");
            mainForm.append("isOrientationMagnetic " + orientationMagnetic+"\n");            
           
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == exitCmd)  {
            destroyApp(false);
            notifyDestroyed();
        }
        else
        	if(command == resultCmd) {
        		getOrientation();
        	}
    }
}
