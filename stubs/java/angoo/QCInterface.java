// Stand-in for the cloud-phone SDK: no remote device; a session per order is kept here, a plain view stands
// for the video, and the service on the "phone" answers each command the app sends through the callbacks.
package angoo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QCInterface {
    /** A game running on a cloud phone: its order, package, service and whether the service's script runs. */
    public static class Session {
        public String id, orderId, pkg, service;
        public boolean running;
    }

    private static final QCInterface INSTANCE = new QCInterface();
    /** Sessions by id; they outlive a detach, as the game keeps running on the phone. */
    public static final Map<String, Session> SESSIONS = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Session current;
    private CallbackEvent callback;
    private int count;

    public static QCInterface getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context) {
        return context != null;
    }

    public void startApp(boolean b, String pkg, FengWooPlugin plugin, QCIDefinition def, String orderId, boolean b2, boolean b3,
                         Activity act, final CallbackEvent cb) {
        if (TextUtils.isEmpty(pkg)) {
            post(new Runnable() {
                public void run() {
                    cb.onStartAppResult(QCIErr.QCIErr_INSTALL_FAIL, "no game package");
                }
            });
            return;
        }
        Session s = null;
        for (Session x : SESSIONS.values()) if (x.orderId.equals(orderId)) s = x;
        if (s == null) {
            s = new Session();
            s.id = "QC" + orderId + "-" + (++count);
            s.orderId = orderId;
            SESSIONS.put(s.id, s);
        }
        s.pkg = pkg;
        s.service = plugin.serviceName + "/" + plugin.servicePackageName;
        show(s, act, cb, true);
    }

    public void attachApp(String orderId, final String sessionId, QCIDefinition def, String extra, Activity act, final CallbackEvent cb) {
        Session s = SESSIONS.get(sessionId);
        if (s == null || !s.orderId.equals(orderId)) {
            post(new Runnable() {
                public void run() {
                    cb.onAttachResult(QCIErr.QCIErr_SESSION_NOT_FOUND, sessionId);
                }
            });
        } else {
            show(s, act, cb, false);
        }
    }

    /** Leaves the game running on the phone for keepSeconds. */
    public void detachApp(long keepSeconds, final CallbackEvent cb) {
        final Session s = current;
        current = null;
        callback = null;
        if (s != null) post(new Runnable() {
            public void run() {
                cb.onDetachResult(QCIErr.QCIErr_START_APP_SUCCESS, s.id);
                cb.onDisconnect(QCIErr.QCIErr_START_APP_SUCCESS);
            }
        });
    }

    /** A JSON command {"command":...} to the service; it answers with the same command and its state. */
    public void sendMessage(String json) {
        final Session s = current;
        final CallbackEvent cb = callback;
        if (s == null) return;
        try {
            JSONObject o = new JSONObject(json);
            String cmd = o.optString("command");
            if ("start".equals(cmd)) s.running = true;
            else if ("stop".equals(cmd) || "quit".equals(cmd)) s.running = false;
            final JSONObject reply = new JSONObject().put("command", cmd).put("status", s.running ? 1 : 0)
                    .put("time", System.currentTimeMillis());
            post(new Runnable() {
                public void run() {
                    cb.sendClientMsg(reply.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Session getSession() {
        return current;
    }

    private void show(final Session s, final Activity act, final CallbackEvent cb, final boolean start) {
        current = s;
        callback = cb;
        post(new Runnable() {
            public void run() {
                RelativeLayout root = new RelativeLayout(act);
                View video = new View(act);
                video.setBackgroundColor(Color.DKGRAY);
                video.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent e) {
                        cb.onVideoTouchEvent(e);
                        return true;
                    }
                });
                act.setContentView(root);
                cb.loading(root);
                if (start) cb.onStartAppResult(QCIErr.QCIErr_START_APP_SUCCESS, s.id);
                else cb.onAttachResult(QCIErr.QCIErr_RESUME_SUCCESS, s.id);
                root.addView(video, 0, new RelativeLayout.LayoutParams(-1, -1));
                cb.getView(video);
                cb.onVideoSizeChanged(720, 1280);
            }
        });
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
