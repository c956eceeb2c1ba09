package com.dd.midp.slicklotto;

import javax.microedition.midlet.MIDlet;

import unnamed.av;
import unnamed.aw;
import unnamed.ax;

/**
 * Page which displays information about the application.
 */
public final class AboutPage extends av {
	/**
	 * Text field which contains the text shown in the about 
	 * page.
	 */
	private aw infoText;
	
	/**
	 * Constructor.  Sets up the text field with the vendor, name 
	 * and version of the application.
	 */
	public AboutPage(String title, MIDlet midlet) {
		super(title);
		a(new ax());
		f(false);
		infoText = new aw(null);
		infoText.ah().a(0,0,3,3);
		StringBuffer sb = new StringBuffer();
		// Each line is a label, a bold value and a line break. Values come from the application
		// descriptor; a missing property is appended as the text null.
		sb.append(
				unnamed.x.a()
				.b("developedByText", "developedByText")
				).append(": <b>")
				.append(midlet.getAppProperty("MIDlet-Vendor"))
				.append("</b><br>");
		sb.append(
				unnamed.x.a()
				.b("applicationNameText", "applicationNameText")
				).append(": <b>")
				.append(midlet.getAppProperty("MIDlet-Name"))
				.append("</b><br>");
		sb.append(
				unnamed.x.a()
				.b("versionNumberText", "versionNumberText")
				).append(": <b>")
				.append(midlet.getAppProperty("MIDlet-Version"))
				.append("</b><br>");
		infoText.b(sb.toString());
		a("Center", infoText);
	}
}
