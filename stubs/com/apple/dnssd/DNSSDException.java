// Stand-in for Apple's DNS-SD Java API.
package com.apple.dnssd;

public class DNSSDException extends Exception {
	public DNSSDException(Throwable cause) {
		super(cause);
	}
}
