/* Stand-in for the unnamed phone UI toolkit (not the real one): opens what a URL names for an HTML view. */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ap {
    InputStream a(String url) throws IOException;
}
