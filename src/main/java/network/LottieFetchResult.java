/*
 * Wraps the HttpURLConnection of a fetch and reduces its response to null on success or to an
 * error message. error() treats any 2xx status as success. Otherwise it builds a message from the
 * URL, the status and the lines of the error body. close() disconnects the connection and is
 * called once the result has been used.
 */
package network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class LottieFetchResult implements Closeable {

    public final HttpURLConnection connection;

    public LottieFetchResult(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String error() {
        boolean success = false;
        try {
            // Integer division maps 200 to 299 to 2, so 204 succeeds and 404 gives 4 and fails. If
            // the call throws, success stays false.
            success = connection.getResponseCode() / 100 == 2;
        } catch (IOException ex) {
            // an unreadable response code counts as a failure
        }
        if (success) {
            return null;
        } else {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("Unable to fetch ");
                sb.append(connection.getURL());
                sb.append(". Failed with ");
                // If the code cannot be read a second time, the outer catch returns the
                // exception's message instead.
                sb.append(connection.getResponseCode());
                sb.append("\n");
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                try {
                    StringBuilder error = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine drops line terminators, so each line gets its '\n' back.
                        error.append(line).append('\n');
                    }
                    sb.append(error.toString());

                } finally {
                    // Closing in finally releases the reader even when reading throws. Errors
                    // while closing are ignored so they do not replace the message or the original
                    // exception.
                    try {
                        reader.close();
                    } catch (Exception e) {
                        // quietly close
                    }
                }
                return sb.toString();
            } catch (IOException e) {
                com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
                return e.getMessage();
            }
        }
    }

    @Override
    public void close() {
        // Disconnecting releases the underlying connection.
        connection.disconnect();
    }
}
