package app.session;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.coroutines.Continuation;

/**
 * Shows the alert for a session on the main thread and resumes the waiting caller with the
 * answer: true for the positive button, false for the negative one.
 */
public class AlertTask implements Runnable {
    public final Context context;
    public final String sessionId;
    public final Continuation<? super Boolean> continuation;

    public AlertTask(Context context, String sessionId, Continuation<? super Boolean> continuation) {
        this.context = context;
        this.sessionId = sessionId;
        this.continuation = continuation;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(context)
                .setTitle(sessionId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        continuation.resumeWith(Boolean.TRUE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        continuation.resumeWith(Boolean.FALSE);
                    }
                })
                .show();
    }
}
