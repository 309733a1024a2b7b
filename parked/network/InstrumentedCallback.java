/*
 * Times each asynchronous HTTP call before the caller's own callback runs. The constructor builds
 * a NetworkMetricBuilder from the given transport and keeps the start time taken by the code that
 * issued the call. On a response, the response, builder, start time and current time go to a
 * helper, and then the delegate gets the response. On a failure, the URL, method and start time
 * are copied into the builder and a helper is called before the delegate is told.
 */
package network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import http.Call;
import http.Callback;
import http.HttpUrl;
import http.Request;
import http.Response;

import java.io.IOException;

import metrics.NetworkMetricBuilder;

import timing.PerfSample;

import transport.MetricTransport;

public final class InstrumentedCallback implements Callback
{
    public final Callback delegate;
    public final PerfSample timer;
    public final NetworkMetricBuilder metricBuilder;
    public final long startTimeMicros;

    public InstrumentedCallback(Callback delegate, MetricTransport metric, PerfSample timer,
            long startTimeMicro)
    {
        this.delegate = delegate;
        this.metricBuilder = new NetworkMetricBuilder(metric);
        this.startTimeMicros = startTimeMicro;
        this.timer = timer;
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        // The end time is read before the delegate runs, so the delegate's own work is not counted
        // in the measured time.
        long tempTime = timer.getNowMicros();
        FirebasePerfOkHttpClient.a(response, metricBuilder, startTimeMicros, tempTime);
        delegate.onResponse(call, response);
    }

    @Override
    public final void onFailure(Call call, IOException e)
    {
        Request rawRequest = call.request();
        NetworkMetricBuilder metricBuilder = this.metricBuilder;

        // A failed call may lack a request, a URL or a method, so each field is copied only when
        // it is present.
        if (rawRequest != null)
        {
            HttpUrl httpUrl = rawRequest.url;

            if (httpUrl != null)
            {
                metricBuilder.setUrl(httpUrl.toUrl().toString());
            }

            String method = rawRequest.method;

            if (method != null)
            {
                metricBuilder.setHttpMethod(method);
            }
        }

        metricBuilder.setStartTimeMicros(startTimeMicros);
        androidx.databinding.h_2.o(timer, metricBuilder, metricBuilder);
        delegate.onFailure(call, e);
    }
}
