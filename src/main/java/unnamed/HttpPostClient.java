/*
 * Sends a map of string pairs to a URL as a form-encoded body and logs each line of the reply.
 * postForm gets its connection from openConnection. For HTTPS, openConnection installs a socket
 * factory from a new SSLContext with no key managers and the platform's default trust. Every
 * connection gets 3-second connect and read timeouts. postForm then builds the
 * name=value&name=value body, writes it, and reads the response to its end.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Encapsulates the operation of POSTing form-encoded name=value pairs to a URL.
 */
public class HttpPostClient {

  private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * Used for both the connect and the read timeout, in milliseconds; a server that stalls in
   * either phase makes the post fail with an IOException.
   */
  private static final int TIMEOUT_MS = 3000;

  private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
    URLConnection urlConnection = url.openConnection();

    if (urlConnection instanceof HttpsURLConnection) {
      SSLContext sc = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty array means no client certificate is offered during the handshake.
        KeyManager[] keyManagers = new KeyManager[0];
        // null selects the platform's default trust managers
        sc.init(keyManagers, null, new SecureRandom());
      SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
      HttpsURLConnection httpsConn = (HttpsURLConnection) urlConnection;

      httpsConn.setSSLSocketFactory(sslSocketFactory);
    }

    urlConnection.setConnectTimeout(TIMEOUT_MS);
    urlConnection.setReadTimeout(TIMEOUT_MS);

    return urlConnection;
  }

    public
  static  void         postForm  (Map<?, ?> parameterMap, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
    URLConnection conn       = openConnection(url);
    StringBuilder payloadData = new StringBuilder();

    // Pairs follow the map's iteration order, and an '&' goes before every pair but the first, so
    // {a=1, b=2} gives a=1&b=2; keys and values must be Strings or the casts throw
    // ClassCastException.
    for (Iterator<?> iter = parameterMap.keySet().iterator(); iter.hasNext(); ) {
      if (payloadData.length() != 0) {
        payloadData.append('&');
        }
      String name  = (String)iter.next();
      payloadData.append(URLEncoder.encode(name, StringDecoder.decode(new byte[]{}, new byte[]{})));
      payloadData.append('=');
      payloadData.append(URLEncoder.encode((String)parameterMap.get(name), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    // Has to be set before getOutputStream; on an HttpURLConnection it also turns the default GET
    // into POST.
    conn.setDoOutput(true);

    // URLEncoder output is plain ASCII, so the writer's default charset does not change the bytes
    // sent.
    OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());

    AppLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

    writer.write(payloadData.toString());
    writer.flush();
    writer.close();

    AppLogger.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

    // Reading the input stream completes the exchange, and on an HttpURLConnection an error status
    // surfaces here as an IOException; the reply is only logged, never returned.
    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
    String        line        ;

      while ((line = reader.readLine()) != null) {
              AppLogger.logDebug(LOG_TAG, line);
          }
      reader.close();
    }

}
