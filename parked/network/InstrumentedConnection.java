/*
 * Sits in front of an HttpURLConnection and fills one NetworkMetricBuilder as the connection is
 * used. It records the URL at construction, then the start time, method, response code, content
 * type, length and timing. Each read method first calls recordRequestMethod, so the clock is
 * started once by whichever call comes first. A stream that is returned is wrapped in an
 * instrumented stream sharing the builder and timer, so a streamed body is completed through that
 * wrapper, while non-stream content finishes the builder here. On an IOException from the
 * connection, a helper is called with the timer and builder and the exception is rethrown
 * unchanged.
 */
package network;

import com.google.protobuf.q_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import logging.Logger;
import metrics.NetworkMetricBuilder;
import model.NetworkMetricProto;
import timing.PerfSample;

/**
 * Wraps an {@link HttpURLConnection} and records the request method, timing and response data
 * in a {@link NetworkMetricBuilder}.
 * 基础网络访问器：UrlConnection的代理对象
 */
public final class InstrumentedConnection {

    public final HttpURLConnection connection;
    public final NetworkMetricBuilder metricBuilder; // wrap 生产 networkMetric
    public final PerfSample timer; // wrap 耗时
    /**
     * -1 means not started. Both connect and recordRequestMethod check it, so the timer is started
     * and the start time written only once, whichever of them runs first.
     */
    public long connectStartMicros = -1L;
    /**
     * Stays -1 until the first getResponseCode or getResponseMessage, which stores the moment the
     * response was first asked for.
     */
    public long requestStartMicros = -1L;

    public static final Logger logger = Logger.getInstance();

    public InstrumentedConnection(HttpURLConnection connection, PerfSample timer,
                                  NetworkMetricBuilder metricBuilder) {
        this.connection = connection;
        this.metricBuilder = metricBuilder;
        this.timer = timer;
        // The URL is recorded at once, so it is present even if every later call fails.
        metricBuilder.setUrl(connection.getURL().toString());
    }

    public final void connect() throws IOException {
        // This is the same guard as in recordRequestMethod, so a connect after a read does not
        // restart the clock.
        if (connectStartMicros == -1L) {
            timer.start();
            connectStartMicros = timer.timestampMicros;
            metricBuilder.setStartTimeMicros(connectStartMicros);
        }

        try {
            connection.connect();
        } catch (IOException e) {
            androidx.databinding.h_2.o(timer, metricBuilder, metricBuilder);
            throw e;
        }
    }

    public final Object getContent() throws IOException {
        PerfSample timer = this.timer;
        recordRequestMethod();
        // Asking for the response code makes the connection send the request if it has not yet, so
        // the code is stored before the body is fetched.
        int responseCode = connection.getResponseCode();
        NetworkMetricBuilder builder = metricBuilder;
        builder.setResponseCode(responseCode); // 设置code
        Object content;
        try {
            content = connection.getContent();
        } catch (IOException exception) {
            androidx.databinding.h_2.o(timer, builder, builder);
            throw exception;
        }
        // A stream body is measured by InstrumentedInputStream as it is read. Any other content is
        // already complete, so its length and end time are recorded and the builder finished at
        // once.
        if (content instanceof InputStream) { // 获取内容
            builder.setContentType(connection.getContentType());
            content = new InstrumentedInputStream((InputStream) content, builder, timer); // 代理后返回
        } else { // finish了
            builder.setContentType(connection.getContentType());
            builder.setResponseContentLength(connection.getContentLength());
            builder.setEndTimeMicros(timer.getNowMicros());
            builder.finish();
        }
        return content;
    }

    /**
     * Same steps as getContent, except that the allowed types are passed to the connection.
     */
    public final Object getContentOfTypes(Class[] types) throws IOException {
        PerfSample timer = this.timer;
        recordRequestMethod();
        int responseCode = connection.getResponseCode();
        NetworkMetricBuilder builder = metricBuilder;
        builder.setResponseCode(responseCode);
        Object content;
        try {
            content = connection.getContent(types);
        } catch (IOException exception) {
            androidx.databinding.h_2.o(timer, builder, builder);
            throw exception;
        }
        if (content instanceof InputStream) {
            builder.setContentType(connection.getContentType());
            content = new InstrumentedInputStream((InputStream) content, builder, timer);
        } else {
            builder.setContentType(connection.getContentType());
            builder.setResponseContentLength(connection.getContentLength());
            builder.setEndTimeMicros(timer.getNowMicros());
            builder.finish();
        }
        return content;
    }

    public final InputStream getErrorStream() {
        HttpURLConnection delegate = connection;
        NetworkMetricBuilder builder = metricBuilder;
        recordRequestMethod();
        // This path never throws. A failed response-code read is only logged and the error stream
        // is still returned.
        try {
            builder.setResponseCode(delegate.getResponseCode());
        } catch (IOException e) {
            logger.log("IOException thrown trying to obtain the response code");
        }
        InputStream stream = delegate.getErrorStream();
        PerfSample timer = this.timer;
        // A null error stream, as when the request did not fail, is returned as is and not
        // wrapped.
        return stream != null
                ? new InstrumentedInputStream(stream, builder, timer)
                : stream;
    }

    public final InputStream getInputStream() throws IOException {
        PerfSample timer = this.timer;
        recordRequestMethod();
        int responseCode = connection.getResponseCode();
        NetworkMetricBuilder builder = metricBuilder;
        builder.setResponseCode(responseCode);
        builder.setContentType(connection.getContentType());
        try {
            InputStream stream = connection.getInputStream();
            return stream != null
                    ? new InstrumentedInputStream(stream, builder, timer)
                    : stream; // InputStream代理对象
        } catch (IOException exception) {
            androidx.databinding.h_2.o(timer, builder, builder);
            throw exception;
        }
    }

    /**
     * Equality and hashing are forwarded to the wrapped connection.
     */
    @Override
    public final boolean equals(Object o) {
        return connection.equals(o);
    }

    /**
     * Unlike the read methods, this does not call recordRequestMethod, so a write alone leaves the
     * method and start time unset until a read happens.
     */
    public final OutputStream getOutputStream() throws IOException {
        PerfSample timer = this.timer;
        NetworkMetricBuilder builder = metricBuilder;
        try {
            OutputStream stream = connection.getOutputStream(); // 获取原始的OutputStream
            return stream != null
                    ? new InstrumentedOutputStream(stream, builder, timer)
                    : stream;
        } catch (IOException exception) {
            androidx.databinding.h_2.o(timer, builder, builder);
            throw exception;
        }
    }

    public final int getResponseCode() throws IOException {
        recordRequestMethod();
        long requestStart = requestStartMicros;
        PerfSample timer = this.timer;
        NetworkMetricBuilder builder = metricBuilder;
        // Only the first call of getResponseCode or getResponseMessage records the
        // time-to-response mark. For example, calling getResponseCode twice keeps the time from
        // the first call.
        if (requestStart == -1) { // 第1次getResponseCode
            long nowMicros = timer.getNowMicros();
            requestStartMicros = nowMicros;
            q_2.a_2 proto = builder.protoBuilder;
            proto.s();
            NetworkMetricProto.setTimeToResponseInitiated((NetworkMetricProto) proto.b, nowMicros);
        }
        try {
            int code = connection.getResponseCode();
            builder.setResponseCode(code); // 保存状态码
            return code;
        } catch (IOException exception) {
            androidx.databinding.h_2.o(timer, builder, builder);
            throw exception;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection delegate = connection;
        recordRequestMethod();
        long requestStart = requestStartMicros;
        PerfSample timer = this.timer;
        NetworkMetricBuilder builder = metricBuilder;
        if (requestStart == -1) {
            long startTime = timer.getNowMicros();
            requestStartMicros = startTime;
            q_2.a_2 proto = builder.protoBuilder;
            proto.s();
            NetworkMetricProto.setTimeToResponseInitiated((NetworkMetricProto) proto.b, startTime);
        }
        try {
            String message = delegate.getResponseMessage();
            // The code is read after the message, from the same request the message came from.
            builder.setResponseCode(delegate.getResponseCode());
            return message;
        } catch (IOException exception) {
            androidx.databinding.h_2.o(timer, builder, builder);
            throw exception;
        }
    }

    @Override
    public final int hashCode() {
        return connection.hashCode();
    }

    /**
     * 设置method
     */
    public final void recordRequestMethod() {
        if (connectStartMicros == -1L) {
            PerfSample timer = this.timer;
            timer.start();
            connectStartMicros = timer.timestampMicros;
            metricBuilder.setStartTimeMicros(connectStartMicros);
        }

        HttpURLConnection connection = this.connection;
        // The connection's own method wins. If it is null, a connection set up for output is
        // recorded as POST and any other as GET.
        String method = connection.getRequestMethod();
        NetworkMetricBuilder metricBuilder = this.metricBuilder;
        if (method != null) {
            metricBuilder.setHttpMethod(method);
        } else if (connection.getDoOutput()) {
            metricBuilder.setHttpMethod("POST");
        } else {
            metricBuilder.setHttpMethod("GET");
        }
    }

    @Override
    public final String toString() {
        return connection.toString();
    }
}
