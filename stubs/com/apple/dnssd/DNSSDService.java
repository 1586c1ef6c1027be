// Stand-in for Apple's DNS-SD Java API.
package com.apple.dnssd;

public interface DNSSDService {
	void stop();
}
