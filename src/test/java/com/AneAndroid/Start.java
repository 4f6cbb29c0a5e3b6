package com.AneAndroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the AIR runtime's part: loads the extension, gives its context an activity and calls its functions
 * from the file named by -Dcalls, one call a line: the function's name, then its string arguments, tab-separated.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		// Sends the TalkingData and FREContext log lines to standard output so each call's effect
		// is printed.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREContext context = new Extersion().createContext(null);
		context.setActivity(activity);
		// Nothing calls init here: without an init line first, every dispatchEvent finds no
		// plug-in, and the printed exception does not stop the run.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			if (line.isEmpty()) continue;
			// For example "dispatchEvent\tAnalytics\tonResume\t{}" calls dispatchEvent with three
			// arguments.
			String[] parts = line.split("\t");
			FREObject[] args = Arrays.stream(parts, 1, parts.length).map(FREObject::newObject).toArray(FREObject[]::new);
			// An unknown function name gives null here and ends the run with NullPointerException.
			context.getFunctions().get(parts[0]).call(context, args);
		}
		// Prints the data of every activity started by the calls, in start order.
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
			System.out.println("started " + started.getData());
		}
	}
}
