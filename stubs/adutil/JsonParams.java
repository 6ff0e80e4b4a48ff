// Stand-in for a Google Mobile Ads internal callback that writes request params as JSON.
package adutil;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonParams {
    void writeParams(JsonWriter jsonWriter) throws IOException;
}
