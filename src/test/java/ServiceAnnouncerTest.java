/*
 * Starts StartServiceAnnouncer in its own JVM, drives it over TCP port 4442, and uses a loopback
 * JmDNS browser to check which _killerapp._tcp ports it announces: first 4442, then each port
 * sent, and none after the process ends.
 */
import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import javax.jmdns.JmDNS;
import org.junit.Test;

public class ServiceAnnouncerTest {
	private static boolean seen(JmDNS browser, int port) {
		return Arrays.stream(browser.list("_killerapp._tcp.local.")).anyMatch(info -> info.getPort() == port);
	}

	private static void await(JmDNS browser, int port, boolean seen) throws InterruptedException {
		// Polls up to 30 times, a second apart, before asserting, so each wait takes about 30
		// seconds at most.
		for (int i = 0; i < 30 && seen(browser, port) != seen; i++) {
			Thread.sleep(1000);
		}
		assertEquals(seen, seen(browser, port));
	}

	@Test
	public void programAnnouncesReannouncesAndWithdraws() throws Exception {
		JmDNS browser = JmDNS.create(InetAddress.getLoopbackAddress());
		Process program = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
				"StartServiceAnnouncer").start();
		try {
			await(browser, 4442, true);
			Socket client = new Socket(InetAddress.getLoopbackAddress(), 4442);
			client.getOutputStream().write("x\n5000\n".getBytes());
			await(browser, 5000, true);
			client.close();
			client = new Socket(InetAddress.getLoopbackAddress(), 4442);
			// Linger zero makes close send a reset, so the next connection shows the program
			// survives an aborted client.
			client.setSoLinger(true, 0);
			client.close();
			client = new Socket(InetAddress.getLoopbackAddress(), 4442);
			client.getOutputStream().write("6000\n".getBytes());
			await(browser, 6000, true);
			program.destroy();
			program.waitFor();
			await(browser, 6000, false);
		} finally {
			program.destroy();
			browser.close();
		}
	}
}
