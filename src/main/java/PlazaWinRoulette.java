/*
 * Shows the LogoImage splash, then a background thread waits 1.5 seconds, asks the platform to
 * open a web page, and ends the MIDlet.
 */
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class PlazaWinRoulette extends MIDlet {
	private Display display = null;

	public PlazaWinRoulette() {

		display = Display.getDisplay(this);
	}

	public void startApp() throws MIDletStateChangeException {
		display.setCurrent(new LogoImage());
		// The delay and request run on their own thread, so startApp returns at once and the
		// splash can paint.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1500);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				try {
					platformRequest("http://m.roulette-site.example/page/roulette-mobile-game?bTag=A50roulette&am_src_cmp=A50roulette");

				} catch (ConnectionNotFoundException ex) {
					ex.printStackTrace();
				}

				try {
					// Runs even if the platform request failed, so the MIDlet always ends after
					// the delay.
					destroyApp(true);

				} catch (MIDletStateChangeException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) throws MIDletStateChangeException {

		notifyDestroyed();
	}
}
