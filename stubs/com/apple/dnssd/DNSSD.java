// Stand-in for Apple's DNS-SD Java API.
package com.apple.dnssd;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

public class DNSSD {
	// One JmDNS each: a shared one takes a name registered again for a conflict.
	public static DNSSDRegistration register(int flags, int ifIndex, String serviceName, String regType, String domain,
			String host, int port, Object txtRecord, RegisterListener listener) throws DNSSDException {
		String zone = domain == null ? "local." : domain;
		try {
			JmDNS jmdns = JmDNS.create(InetAddress.getLoopbackAddress());
			ServiceInfo info = ServiceInfo.create(regType + zone, serviceName, port, "");
			jmdns.registerService(info);
			DNSSDRegistration registration = () -> {
				try {
					jmdns.close(); // sends the goodbye
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			};
			listener.serviceRegistered(registration, flags, info.getName(), regType, zone);
			return registration;
		} catch (IOException e) {
			throw new DNSSDException(e);
		}
	}
}
