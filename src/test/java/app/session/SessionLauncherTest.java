/*
 * Checks that SessionLauncher.startSession suspends, shows an alert titled with the given text,
 * and resumes the caller with false once the alert's negative button is clicked.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SessionLauncherTest {

    @Test
    public void startSessionResumesWithTheAnswerGivenInTheAlert() {
        // A set-up activity gives the dialog a window to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> answers = new ArrayList<>();
        // Stands in for the suspended caller and records each result it is resumed with.
        Continuation<Object> caller = new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { answers.add(result); }
        };
        Object result = SessionLauncher.startSession(activity, "session 7", caller, 0L, 0);
        // COROUTINE_SUSPENDED shows the answer is not ready yet and will arrive through caller.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), result);
        // Runs queued main-thread work before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("session 7", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the click's work finish so the answer reaches caller before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Boolean.FALSE), answers);
    }
}
