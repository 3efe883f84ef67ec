/*
 * Runs PageScreen's state flow on a background coroutine and checks two things. The states it
 * emits are Page.DEFAULT and then Outcome.INSTANCE. Dispatching an Event loads the chunks in the
 * order held in screen.items, then chunk 6, and emits no further state.
 */
package app.scripts;

import static org.junit.Assert.assertEquals;

import app.core.ChunkFactory;
import app.events.Outcome;
import app.model.Event;
import app.pages.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: a plain-JVM run would initialise android.os.Build (kotlinx's service loader) and break later sandboxes
@RunWith(RobolectricTestRunner.class)
public class PageScreenTest {

    @Test
    public void onStartMovesOnAndAnEventLoadsTheChunksInOrderThenChunkSix() throws InterruptedException {
        PageScreen screen = new PageScreen();
        // The collector runs on a Default-dispatcher thread while the test thread reads the list,
        // so the list is synchronized.
        List<Object> states = Collections.synchronizedList(new ArrayList<>());
        FlowCollector<Object> collector = (state, continuation) -> {
            states.add(state);
            return Unit.INSTANCE;
        };
        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> screen.getFlow(0f, false).collect(collector, continuation));
        // Polls for at most 200 × 50 ms, about 10 s, stopping once both states have arrived.
        for (int i = 0; i < 200 && states.size() < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(Arrays.asList(Page.DEFAULT, Outcome.INSTANCE), states);
        assertEquals(Arrays.asList(3, 0, 2, 4, 1), Arrays.asList(screen.items));
        // Emptied under the list's monitor so the wait below counts only the chunks loaded by the
        // event.
        synchronized (ChunkFactory.loaded) {
            ChunkFactory.loaded.clear();
        }
        // runBlocking returns once dispatch returns, but the loading may go on afterwards, hence
        // the polling below.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> screen.dispatch(new Event(), continuation, 0f, 0f));
        for (int i = 0; i < 200 && ChunkFactory.loaded.size() < 6; i++) {
            Thread.sleep(50);
        }
        // Compares a copy, so the list can't change during the comparison.
        assertEquals(Arrays.asList(3, 0, 2, 4, 1, 6), new ArrayList<>(ChunkFactory.loaded));
        // the loading leaves the state as it is
        assertEquals(Arrays.asList(Page.DEFAULT, Outcome.INSTANCE), states);
        // Ends the collection, which would otherwise keep running after the test.
        job.cancel(null);
    }
}
