/*
 * Starts the MIDlet once in a headless emulator and captures its console output in a shared
 * buffer. The tests run in name order: the first paints the current screen and reads its pixels,
 * the second searches the buffer for the page request and the end notice.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// One emulator start for both jobs: the splash is checked first, before the MIDlet ends itself 1.5 s in.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlazaWinRouletteTest {
	private static final ByteArrayOutputStream emulatorOutput = new ByteArrayOutputStream();

	@BeforeClass
	public static void startInHeadlessEmulator() {
		// Output must be redirected before the emulator starts, or its earliest log lines are
		// lost.
		System.setOut(new PrintStream(emulatorOutput, true));
		Headless.main(new String[] { "--usesystemclassloader", "PlazaWinRoulette" });
	}

	@Test
	public void a_splashShowsLogoCentredOnBlack() throws InterruptedException {
		// setCurrent goes through the emulator's event thread
		Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
		// Waits at most 50 × 10 ms = 500 ms for a screen to appear.
		for (int i = 0; i < 50 && display.getCurrent() == null; i++)
			Thread.sleep(10);
		LogoImage logo = (LogoImage) display.getCurrent();
		// Painting into an off-screen image of the same size lets single pixels be read back.
		Image screen = Image.createImage(logo.getWidth(), logo.getHeight());
		logo.paint(screen.getGraphics());
		int[] corner = new int[1];
		int[] centre = new int[1];
		screen.getRGB(corner, 0, 1, 0, 0, 1, 1);
		screen.getRGB(centre, 0, 1, logo.getWidth() / 2, logo.getHeight() / 2, 1, 1);
		assertEquals(0xFF000000, corner[0]);
		assertEquals(0xFFFFFFFF, centre[0]);
	}

	@Test
	public void b_handsRoulettePageToPhoneThenEnds() throws InterruptedException {
		String request = "MIDlet requests that the device handle the following URL: "
				+ "http://m.roulette-site.example/page/roulette-mobile-game?bTag=A50roulette&am_src_cmp=A50roulette"
				+ System.lineSeparator();
		// Waits up to 100 × 100 ms = 10 s; the trailing separator ensures the whole line was
		// printed.
		for (int i = 0; i < 100 && !emulatorOutput.toString().contains(request); i++)
			Thread.sleep(100);
		assertTrue(emulatorOutput.toString().contains(request));
		assertTrue(emulatorOutput.toString().contains("notifyDestroyed"));
	}
}
