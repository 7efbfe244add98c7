package unnamed;

import java.io.IOException;

public interface Interceptor {
    HttpResponse intercept(ContainerSource containerSource, HttpChain chain) throws IOException;
}
