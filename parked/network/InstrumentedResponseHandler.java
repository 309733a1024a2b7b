/*
 * Wraps an Apache HttpClient ResponseHandler so a request's metric is completed when its response
 * arrives. handleResponse records the end time, the status code and, when present, the content
 * length and type. It then finishes the builder and only afterwards passes the response to the
 * wrapped handler, so the handler's own time is not counted.
 */
package network;

import java.io.IOException;

import metrics.NetworkMetricBuilder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import timing.PerfSample;

public final class InstrumentedResponseHandler<T> implements ResponseHandler<T>
{
    public final ResponseHandler<? extends T> handler;
    public final PerfSample timer;
    public final NetworkMetricBuilder metricBuilder;

    public InstrumentedResponseHandler(ResponseHandler<? extends T> handler, PerfSample timer,
            NetworkMetricBuilder metricBuilder)
    {
        this.handler = handler;
        this.timer = timer;
        this.metricBuilder = metricBuilder;
    }

    @Override
    public final T handleResponse(HttpResponse httpResponse) throws IOException
    {
        String s;
        long l = timer.getNowMicros();
        metricBuilder.setEndTimeMicros(l);
        l = httpResponse.getStatusLine().getStatusCode();
        metricBuilder.setResponseCode((int) l);
        // Length and type are optional: a null from the helper leaves that field unset and writes
        // no default.
        Long long1 = HttpResponseUtil.getContentLength(httpResponse);
        if (long1 != null)
        {
            metricBuilder.setResponseContentLength(long1.longValue());
        }
        if ((s = HttpResponseUtil.getContentType(httpResponse)) != null)
        {
            metricBuilder.setContentType(s);
        }
        metricBuilder.finish();
        return handler.handleResponse(httpResponse);
    }
}
