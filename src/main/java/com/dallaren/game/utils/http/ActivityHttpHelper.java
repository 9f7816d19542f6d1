package com.dallaren.game.utils.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Sends requests through Volley. The body goes through the IAnalysisJson on the network thread (a parser
 * may do slow work, e.g. the welcome images), its result to IUIDataListener.uiDataSuccess on the main
 * thread; network errors and bodies it cannot read to uiDataError.
 */
public class ActivityHttpHelper {
    private static RequestQueue sQueue;
    private final IUIDataListener mListener;
    private final IAnalysisJson mJson;

    public ActivityHttpHelper(IUIDataListener listener, IAnalysisJson json) {
        mListener = listener;
        mJson = json;
    }

    /** A helper for reports whose replies nobody reads: the body is kept as text, failures are dropped. */
    public static ActivityHttpHelper ignoringReplies() {
        return new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object data) {
            }

            @Override
            public void uiDataError(VolleyError error) {
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return json;
            }
        });
    }

    private static synchronized RequestQueue queue() {
        if (sQueue == null) {
            // Replies are not cached: lists and orders change on the server.
            sQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            sQueue.start();
        }
        return sQueue;
    }

    public void sendGetRequest(Object tag, String url, int timeout) {
        send(new Call(Request.Method.GET, url, null), tag, timeout);
    }

    public void sendPostRequest(Object tag, String url, Map<String, String> params, int timeout) {
        send(new Call(Request.Method.POST, url, params), tag, timeout);
    }

    private void send(Call call, Object tag, int timeout) {
        call.setTag(tag);
        call.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, 1f));
        queue().add(call);
    }

    /** Cancels this helper's requests. */
    public void stopRequest() {
        queue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> r) {
                return r instanceof Call && ((Call) r).owner() == ActivityHttpHelper.this;
            }
        });
    }

    /** Cancels every request sent with this tag. */
    public void stopRequest(Object tag) {
        queue().cancelAll(tag);
    }

    private class Call extends Request<Object> {
        private final Map<String, String> mParams;

        Call(int method, String url, Map<String, String> params) {
            super(method, url, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mListener.uiDataError(error);
                }
            });
            mParams = params;
        }

        ActivityHttpHelper owner() {
            return ActivityHttpHelper.this;
        }

        @Override
        protected Map<String, String> getParams() {
            return mParams;
        }

        @Override
        protected Response<Object> parseNetworkResponse(NetworkResponse response) {
            try {
                String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                return Response.success(mJson.getData(body), null);
            } catch (UnsupportedEncodingException | RuntimeException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(Object data) {
            mListener.uiDataSuccess(data);
        }
    }
}
