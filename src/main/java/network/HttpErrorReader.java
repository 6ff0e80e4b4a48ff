package network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

/**
 * Wraps one connection. close() disconnects it, so the error body must be read first.
 */
public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection conn) {
        connection = conn;
    }

    /**
     * Returns null for any 2xx status. Otherwise it returns the URL and status line followed by
     * the error body, if there is one. If reading the body throws an IOException, it returns that
     * exception's message instead.
     */
    public final String readErrorMessage() {
        boolean success;
        try {
            // Integer division gives the status class, so 200 to 299 count as success. If the code
            // cannot be read, the response is treated as a failure.
            success = connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            success = false;
        }
        if (!success) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("Unable to fetch ").append(connection.getURL()).append(". Failed with ").append(connection.getResponseCode()).append("\n");
                InputStream errorStream = connection.getErrorStream();
                // A redirect, or an error without a body, has no error stream: the message is then
                // the URL and status line alone.
                if (errorStream == null) {
                    return sb.toString();
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
                StringBuilder errMsg = new StringBuilder();
                try {
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }

                        errMsg.append(line);
                        errMsg.append('\n');
                    }
                } catch (Throwable readFailure) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }

                    throw readFailure;
                }

                try {
                    reader.close();
                } catch (Exception ignored) {
                }
                return sb.append(errMsg.toString()).toString();
            } catch (IOException e) {
                Logger.warning("get error failed ", e);
                return e.getMessage();
            }
        }

        return null;
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
