/*
 * Matches a key against candidates: a stored Mapper.Predicate must accept the candidate, and then
 * a stored Function1 must give equal results for the key and for the candidate. createAdapter
 * wraps this test in a FlowRunner.Matcher lambda that calls the static matches method on each
 * candidate. Every call also rewrites public static fields with singleton instances and arithmetic
 * results. Those fields are shared by all instances and by unscrambleText and tick. tick and
 * matches also change GameState's shared StateVector and Dispatcher, and the argument names used
 * in null checks come from unscrambleText.
 */
package app.scripts;

import app.codec.EngineController;
import app.codec.SessionState;
import app.session.GameState;
import app.context.StateVector;
import app.core.Mapper;
import app.core.StepRunner;
import app.core2.Bootstrap;
import app.engine2.FlowRunner;
import app.flow.Renderer;
import app.pipeline2.TaskBuilder;
import app.pipeline3.BufferPool;
import app.pipeline3.FrameController;
import app.session.Dispatcher;
import app.session.FrameBuilder;

import java.io.UnsupportedEncodingException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionMatcher extends TaskBuilder {
	/**
	 * Returned unchanged by createEntryFactory, whatever argument it is given.
	 */
	private final Mapper.Predicate source;
	/**
	 * Applied to both the key and the candidate; only the equality of the two results matters.
	 */
	private final Function1 predicate;
	
	/**
	 * These statics belong to the class, not to an instance, so concurrent or interleaved calls
	 * overwrite each other's values.
	 */
	public static float ratio,weight;
	public static StepRunner parser;
	public static BufferPool bufferPool;
	public static long stamp,offset;
	public static EngineController counter;
	public static int flags,mode;
	public static Bootstrap sink;
	public static FrameController limiter;
	public static Renderer renderer;
	public static SessionState state;
	public static FrameBuilder reader;
	public static byte tag;
	
	/**
	 * Throws if matcher, first or second is null; Intrinsics.areEqual treats two nulls as equal
	 * and otherwise uses equals.
	 */
	public static boolean matches(ConditionMatcher matcher, Object first, Object second) {
		state = SessionState.getInstance();
		StateVector vector = GameState.getInstance().view.value;
		// Each float addition is truncated to int and then to short; for example 0 becomes 290,
		// then 1026.
		vector.value = (short) (int) ((vector.value = (short) (int) (vector.value + 290.01297f)) + 736.92554f);
		String s = ConditionMatcher.unscrambleText("", 76, 37);
		ConditionMatcher.tick();
		Intrinsics.checkNotNullParameter(matcher, s);
		String s1 = ConditionMatcher.unscrambleText("", 61, 121);
		ConditionMatcher.renderer = Renderer.getInstance();
		ConditionMatcher.sink = Bootstrap.getInstance();
		FrameController frameController = state.target.controller;
		Intrinsics.checkNotNullParameter(first, s1);
		ConditionMatcher.bufferPool = BufferPool.getInstance();
		ConditionMatcher.counter = EngineController.getInstance();
		ConditionMatcher.reader = FrameBuilder.getInstance();
		Intrinsics.checkNotNullParameter(second, ConditionMatcher.unscrambleText("", 45, 49));
		ConditionMatcher.parser = StepRunner.getInstance();
		// resetState changes phase before the multiplication below, so the two steps cannot be
		// swapped without changing the result.
		resetState(state);
		Mapper.Predicate entry = matcher.createEntryFactory(3819763977828009997L);
		long l = 30339;
		ConditionMatcher.offset = l;
		SessionState sessionState = state;
		// The product is computed as a long and cast to int, which keeps only the low 32 bits when
		// it is large.
		sessionState.phase = (int) (sessionState.phase * l);
		ConditionMatcher.offset = l + 33;
		// Short-circuits, so the predicate is never invoked for a candidate the entry rejects.
		if (entry.accepts(second)) {
			Object o3 = matcher.predicate.invoke(first);
			ConditionMatcher.sink = Bootstrap.getInstance();
			ConditionMatcher.ratio = 891.03046f;
			ConditionMatcher.ratio = 27965 * 891.03046f;
			Function1 function = matcher.predicate;
			ConditionMatcher.renderer = Renderer.getInstance();
			ConditionMatcher.limiter = FrameController.getInstance();
			sink = Bootstrap.getInstance();
			// The predicate runs once per side for an accepted candidate, so any side effects it
			// has happen twice.
			boolean g = Intrinsics.areEqual(o3, function.invoke(second));
			sink = Bootstrap.getInstance();
			ratio -= 2770;
			if (g) return true;
		}
		return false;
	}
	public ConditionMatcher(Mapper.Predicate source, Function1 predicate) {
        Intrinsics.checkNotNullParameter(source, ConditionMatcher.unscrambleText("", 30, 107));
        Intrinsics.checkNotNullParameter(predicate, ConditionMatcher.unscrambleText("", 82, 101));
        this.source = source;
        this.predicate = predicate;
    }	
	// Decodes a hex string whose bytes are XOR-chained with the given key and salt
    public static String unscrambleText(String text, int key, int salt) {
		FrameBuilder.getInstance();
		ConditionMatcher.offset = 4582;
		ConditionMatcher.offset *= 520.9250335716557;
		// With an odd length the last character is ignored; "4a7" gives one byte.
		int half = text.length() / 2;
		char[] chars = text.toCharArray();
		byte[] bytes = new byte[half];
		ConditionMatcher.tick();
		ConditionMatcher.bufferPool = BufferPool.getInstance();
		ConditionMatcher.flags = 5432;
		ConditionMatcher.flags = -17574;
		StringBuilder builder = new StringBuilder();
		int i = 0;
		while(i < half) {
			int high = i * 2;
			builder.setLength(0);
			ConditionMatcher.ratio = 274.5239257813f;
			ConditionMatcher.ratio -= ConditionMatcher.ratio - 9640;
			char c1 = chars[high];
			ConditionMatcher.tag = 85;
			ConditionMatcher.tag = 122;
			ConditionMatcher.tag += (byte) (ConditionMatcher.tag*ConditionMatcher.tag);
			builder.append(c1);
			char c2 = chars[(high + 1)];
			ConditionMatcher.offset = 31845;
			ConditionMatcher.tag = 73;
			ConditionMatcher.flags = 31173;
			ConditionMatcher.offset = ConditionMatcher.tag - 31173;
			builder.append(c2);
			String s1 = builder.toString();
			ConditionMatcher.offset = 25328;
			ConditionMatcher.offset = 12767;
			ConditionMatcher.mode = 10198;
			ConditionMatcher.offset -= 10198;
			// Throws NumberFormatException on non-hex pairs; "ff" parses to 255 and is stored as
			// (byte) -1.
			int n = Integer.parseInt(s1, 16);
			ConditionMatcher.counter = EngineController.getInstance();
			ConditionMatcher.tag = 98;
			ConditionMatcher.ratio = 383.86993f;
			ConditionMatcher.tag = (byte) (ConditionMatcher.tag + ConditionMatcher.ratio );
			bytes[i] = (byte) n;
			++i;
		}

		// Example: with key 0x49, b1 is 0x01; with salt 0x01 and input {0x10, 0x20}, byte 0
		// becomes 0x11 and byte 1 becomes 0x11^0x20^0x01 = 0x30.
		byte b1 = (byte) (key ^ 0x48 );
		int index = 0;
		bytes[index] = (byte)(bytes[index]^ salt);
		byte b3 = bytes[index];
		// Each step uses the previous already-decoded byte, so the loop must run in ascending
		// order.
		for( int j =1; j<half;++j) {
			bytes[j] = (byte) (b3 ^ bytes[j]^ b1 );
			b3 = bytes[j];
		}
	
		// If the charset name is rejected, the catch falls back to the platform default charset.
		try {
			String s1 = new String(bytes, "");
		FrameBuilder.getInstance();
		ConditionMatcher.ratio = 195.89055f;
		ConditionMatcher.ratio *= ConditionMatcher.stamp=8104;
		return s1;

			
		} catch (UnsupportedEncodingException e) {
				String s1 = new String(bytes);
				ConditionMatcher.stamp = 23533;
				ConditionMatcher.weight = 408.6617f;
				ConditionMatcher.stamp *= (long)167004.38961131754;
				return s1;
		}

	}
/**
 * Mutates the shared GameState delta and dispatcher count; callers shown here ignore the constant
 * it returns.
 */
public static double tick() {
	GameState view = GameState.getInstance();
	StateVector vector = view.view.value;
	// The compound assignment narrows to short implicitly, then the reduced delta is scaled and
	// truncated.
	short s = vector.delta -= 5765;
	Dispatcher dispatcher = view.dispatcher;
	dispatcher.count = (dispatcher.count *= 32358) + 2209;
	vector.delta = (short) (int) (s * 685.5623f);

	return 23.90992962124272;
}
	/**
	 * Always returns 72. Example with phase 0: 72 - 698 = -626, and -626 - 37.76 truncates toward
	 * zero to -663.
	 */
	public static byte resetState(SessionState session) {
		byte b = 72;
		session.phase = (int) ((session.phase = b - (session.phase = (int) (698.344586611358 - session.phase))) - 37.760616f);
		return b;
	}

	@Override
	public FlowRunner.Matcher createAdapter(Object key, boolean flag, int index) {
		Intrinsics.checkNotNullParameter(key, ConditionMatcher.unscrambleText("", 109, 123));
		ConditionMatcher.state = SessionState.getInstance();
		ConditionMatcher.parser = StepRunner.getInstance();
		ConditionMatcher.reader = FrameBuilder.getInstance();
		ConditionMatcher.tag = resetState(state);
		// The lambda captures this and key, so every candidate runs the whole of matches, side
		// effects included.
		return candidate -> matches(this, key, candidate);
	}
	
	@Override
	public Mapper.Predicate createEntryFactory(long l) {
		return this.source;
	}
}
