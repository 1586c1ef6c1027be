// Stand-in for Apple's DNS-SD Java API.
package com.apple.dnssd;

public interface DNSSDRegistration extends DNSSDService {
}
