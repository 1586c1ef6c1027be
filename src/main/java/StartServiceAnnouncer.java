/*
 * Opens a TCP server on port 4442, announces it through ServiceAnnouncer and serves one client at
 * a time. Each line the client sends is a port number. When the number differs from the current
 * one, the announcement is withdrawn and re-registered on the new port. A shutdown hook withdraws
 * the announcement and closes the server socket.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class StartServiceAnnouncer {
	private static ServerSocket serverSocket;
	private static Socket clientSocket;
	private static BufferedReader in;
	private static ServiceAnnouncer s;
	public static void main (String[] args) throws IOException{
		
		
		s = new ServiceAnnouncer();
		
		System.out.println(InetAddress.getLocalHost().getHostAddress());
		
		try{serverSocket = new ServerSocket(4442);}
		catch (IOException e){System.out.println("Could not listen on port: 4442"); return;}
		System.out.println("Server started. Listening to the port 4442");
		
		// Registration runs only after the listen succeeded, and its initial PORT matches the
		// bound 4442.
		s.registerService();

		try{clientSocket = serverSocket.accept();
		System.out.println("Server accepted");}
		catch (IOException e){e.printStackTrace();}
		
		Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
			
			@Override
			public void run() {

				s.unregisterService();
				try {
					serverSocket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
		}));
		

		// Each line received from the client is a new port to announce the service on
		while(true){
			try {
				// The reader is rebuilt for each newly accepted client because the catch below
				// resets it to null.
				if (in == null) {
					in = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));
				}
				String message = in.readLine();
				if (message == null) throw new IOException("Client disconnected");
				// With PORT 4442, the line "5000" re-registers on 5000, while "4442" changes
				// nothing.
				if(s.PORT != Integer.parseInt(message)){
					s.unregisterService();
					s.PORT = Integer.parseInt(message);
					s.registerService();
				}
			} catch (IOException e) {
				e.printStackTrace();
				in = null;
				// Blocks for the next client, and an IOException thrown here escapes main.
				clientSocket = serverSocket.accept();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
}
