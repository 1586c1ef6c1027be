/**
 * Contract to publish a service, withdraw it, and report whether it is published.
 */
public interface IServiceAnnouncer {
	boolean isRegistered();

	void registerService();

	void unregisterService();
}
