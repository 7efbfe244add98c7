/*
 * Box parser that adds an intercept step turning a data source and container into one Box.
 */
package unnamed;

import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.DataSource;

import java.io.IOException;

public interface Interceptor extends com.coremedia.iso.BoxParser {
    Box intercept(DataSource containerSource, Container chain) throws IOException;
}
