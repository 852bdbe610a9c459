/*
 * Sends GET or form POST requests to the current environment's host on a new thread per call,
 * parses the body with Gson into the requested class, and posts the result or the exception to the
 * main looper.
 */
package com.pelvivel.lw.module.business;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pelvivel.lw.constants.APIConfig;
import com.pelvivel.lw.constants.HeaderConstants;
import com.pelvivel.lw.module.smallvideo.model.SmallVideoCommentData;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Requests to the business server of the current environment. Each runs on its own thread and
 * hands its answer, read from JSON, to the callback on the main thread.
 */
public class BusinessRequest {

    private static final Gson GSON = new Gson();

    /**
     * 视频评论列表, pageIndex 从 0 开始
     */
    public static void requestVideoComment(String videoId, int pageSize, int pageIndex,
                                           BusinessCallback<SmallVideoCommentData> callback) {
        // Example: videoId "a b", pageSize 30 and pageIndex 0 give the path
        // video/comment/list?videoId=a+b&pageSize=30&pageIndex=0, sent as a GET.
        request("video/comment/list?videoId=" + encode(videoId) + "&pageSize=" + pageSize
                + "&pageIndex=" + pageIndex, null, SmallVideoCommentData.class, callback);
    }

    /**
     * 发布视频评论
     */
    public static void publishVideoComment(String videoId, String content,
                                           BusinessCallback<SmallVideoCommentData.CommentData> callback) {
        // The non-null form makes this a POST; both values are escaped so that an & or = in the
        // content cannot split the form.
        request("video/comment/publish", "videoId=" + encode(videoId) + "&content=" + encode(content),
                SmallVideoCommentData.CommentData.class, callback);
    }

    /**
     * A null form makes a GET, any other a POST of the form.
     */
    private static <T> void request(final String path, final String form, final Class<T> type,
                                    final BusinessCallback<T> callback) {
        // Bound to the main looper whatever thread calls, so callbacks always run on the main
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection =
                        (HttpURLConnection) new URL(APIConfig.getApiHost() + path).openConnection();
                // Ten-second connect and read timeouts; hitting either one throws and ends in
                // onFailure.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestProperty("platformId", HeaderConstants.getHeaderEnvGroupPlatform("platformId"));
                if (form != null) {
                    // Writing a body with doOutput set makes HttpURLConnection send a POST.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // Any status other than 200 becomes an IOException, so onFailure also covers
                // server errors.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    // Parse errors from Gson are caught below and reported as failures.
                    T data = GSON.fromJson(reader, type);
                    mainHandler.post(() -> callback.onSuccess(data));
                }
            } catch (Exception e) {
                // Every failure, whether network or parsing, goes to the callback; nothing is
                // thrown to the caller.
                mainHandler.post(() -> callback.onFailure(e));
            }
        }).start();
    }

    private static String encode(String value) {
        try {
            // Uses UTF-8 form encoding; for example, "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            // UnsupportedEncodingException is an IOException; every Java platform supports UTF-8,
            // so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }
}
