/*
 * Advertises a TCP service over DNS-SD on the port held in PORT and tracks whether the
 * advertisement is registered. registerService reads PORT at each call, so a caller sets PORT
 * before calling it. serviceRegistered sets the flag once the registration completes, and
 * unregisterService stops the registration and clears the flag.
 */
import com.apple.dnssd.DNSSD;
import com.apple.dnssd.DNSSDException;
import com.apple.dnssd.DNSSDRegistration;
import com.apple.dnssd.DNSSDService;
import com.apple.dnssd.RegisterListener;

public class ServiceAnnouncer implements IServiceAnnouncer, RegisterListener {
	private DNSSDRegistration serviceRecord;
	private boolean registered;
	public int PORT = 4442;

	@Override
	public boolean isRegistered() {
		return registered;
	}

	@Override
	public void registerService() {
		try {
			// Flags and interface index 0 with null domain and host leave the choice to the
			// daemon, and passing this routes the result to serviceRegistered.
			serviceRecord = DNSSD.register(0, 0, "killerapp", "_killerapp._tcp.", null, null, PORT, null, this);
		} catch (DNSSDException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void unregisterService() {
		if (serviceRecord != null) serviceRecord.stop();
		// Cleared at once rather than waiting for any callback.
		registered = false;
	}

	@Override
	public void serviceRegistered(DNSSDRegistration registration, int flags, String serviceName, String regType,
			String domain) {
		registered = true;
	}

	@Override
	public void operationFailed(DNSSDService registration, int errorCode) {
	}
}
