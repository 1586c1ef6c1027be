// Stand-in for Apple's DNS-SD Java API, handing on to JmDNS on loopback.
package com.apple.dnssd;

public interface DNSSDRegistration extends DNSSDService {
}
