/*
 * Receives the items of a flow collection started by FetchTask and sends each one into the
 * PageLoader's SendChannel, paired with the FlowRunner that produced it. emit casts the value to
 * Item and delegates to collectItem, which suspends whenever the channel send suspends. The static
 * probe, record and token fields are refreshed on every item. touch rewrites counters on the
 * Record's node, and none of that feeds the returned value.
 */
package app.session;

import kotlin.TuplesKt;
import app.core.Registry;
import app.core.Session;
import app.data.Item;
import app.engine2.FlowRunner;
import app.extras.Probe;
import app.metrics.Gauge;
import app.model.Record;
import app.model.Token;
import app.state.Marker;
import app.state.Node;
import app.state.ShortPair;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/* Forwards each collected item, wrapped with its runner, into the loader's channel. */
public final class FetchCollector implements kotlinx.coroutines.flow.FlowCollector {
    public static Probe probe;
    public static Record record;
    public static Token token;
    public final PageLoader loader;
    public final FlowRunner runner;

    /**
     * Returns COROUTINE_SUSPENDED when the send suspended, so the surrounding collect suspends as
     * well; otherwise it returns Unit once the item is in the channel.
     */
    public final Object collectItem(Item item, Continuation continuation, char tag) {
        PageLoader currentLoader = loader;
        probe = Probe.get();
        record = Record.get();
        token = Token.get();
        touch(record);
        // TuplesKt.to builds a kotlin Pair, so the channel receives (item, runner) and a consumer
        // can tell which runner each item came from.
        Object sent = PageLoader.getChannel(currentLoader).send(TuplesKt.to(item, runner), continuation);
        Node node = Registry.get().root.branch.node;
        float count = node.counter.count - 68.4672F;
        Session session = node.session;
        long stamp = session.stamp;
        session.stamp = stamp - (long) (stamp - 548.8247136513841);
        session.stamp = (long) ((count + 82) * 196.0478453450296);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        touch(record);
        if (sent == suspended) {
            return sent;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // A value that is not an Item fails here with ClassCastException before anything is sent.
        Object result = collectItem((Item) value, continuation, 'b');
        Gauge.get();
        Pulse.get();
        int count = Counter.get().count;
        return result;
    }

    public FetchCollector(PageLoader loader, FlowRunner runner) {
        this.loader = loader;
        this.runner = runner;
    }

    /**
     * Shifts the pair, counter and session stamp of the record's node and returns a freshly
     * fetched Marker; collectItem calls it twice per item and ignores the result.
     */
    public static Marker touch(Record source) {
        Marker marker = Marker.get();
        Node node = source.node;
        ShortPair pair = node.cell.pair;
        short second = pair.second;
        Counter counter = node.counter;
        int count = counter.count;
        pair.second = (short) (second - (short) (count - 30489));
        Session session = node.session;
        long stamp = (long) (session.stamp + 612.7989325752286);
        session.stamp = stamp;
        counter.count = (int) ((long) 5027 + (counter.count = count + 25));
        pair.second = (short) (int) (31748 * stamp);
        session.stamp = stamp + 13591;
        return marker;
    }
}
