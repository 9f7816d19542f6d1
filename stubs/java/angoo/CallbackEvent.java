// Stand-in for the cloud-phone SDK: the callbacks of a cloud-phone session.
package angoo;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public interface CallbackEvent {
    void onStartAppResult(QCIErr err, String sessionId);

    void onVideoTouchEvent(MotionEvent event);

    void onCloseResult(QCIErr err, String msg);

    void onAttachResult(QCIErr err, String sessionId);

    void onDetachResult(QCIErr err, String sessionId);

    void getView(View video);

    void getVideoDelay(long time);

    void getAudioDelay(long time);

    void onVideoSizeChanged(int width, int height);

    void onCrash();

    void onQIKeyClick(View view);

    void onDisconnect(QCIErr err);

    /** A message of the service running on the cloud phone. */
    void sendClientMsg(Object msg);

    /** The screen's root, given before the video arrives. */
    void loading(RelativeLayout root);
}
