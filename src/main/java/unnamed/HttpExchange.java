/*
 * Declares the steps of one HTTP exchange: writing the request headers and body, reading the
 * response headers and body, finishing each side, and cancelling.
 */
package unnamed;

import java.io.IOException;

public interface HttpExchange {
    void sendRequest(HttpRequest request) throws IOException;
    void finishRequest();

    ByteSink createRequestBody(HttpRequest request, long contentLength);
    
    void cancel();
    HttpConnection getResponseBuilder();
    BufferedSource openResponseBody(Response2 request);
    long getContentLength(Response2 request);
    ResponseBuilder readResponseHeaders(boolean expectContinue);
    void finishRequestBody();
}
