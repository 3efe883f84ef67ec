/*
 * Wraps a kotlinx.coroutines Job as a key. equals compares the wrapped jobs with
 * Intrinsics.areEqual and hashCode returns the job's hash, so two keys around equal jobs match.
 * Static helpers build keys (wrap), optionally create a fresh Job (withDefaults), null-check jobs
 * (prepare and the static equals), describe a job as text, and join a job from a coroutine
 * (awaitValue). Most methods also update the class's static fields, the score and counter through
 * advance, or AppContext state through resetContext, so calls have side effects beyond their
 * results.
 */
package app.engine2;

import app.pipeline3.AppContext;
import app.Controller;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import engine.Engine;

import game.FrameClock;
import app.session.GameState;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import kotlin.Unit;

import model.EventSource;
import model.ModelRoot;
import model.Store;

import processing.Processor;
import app.core.StringDecoder;

import render.Surface;

import app.codec.EngineController;
import app.core.Session;
import app.codec.SessionState;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import text.ByteCipher;

public final class StateKey {
   /**
    * These static fields are shared by every key and are overwritten as side effects of most
    * methods.
    */
   public static SessionState sessionState;
   public static AppContext appContext;
   public static Store store;
   public static Surface surface;
   public static Controller controller;
   public static EngineController engineController;
   public static Session session;
   public static AppContext lastContext;
   public static short marker;
   public static double ratio;
   public static float factor;
   public static Surface lastSurface;
   public static short tally;
   public static Store lastStore;
   /**
    * The wrapped job is set once in the constructor and is the only input to equals and hashCode.
    */
   private final Job value;

   public StateKey(Job value) {
      this.value = value;
   }

   /**
    * The result is true only when the other object is a StateKey whose job is equal to this one.
    * advance still runs on every call, so even a false comparison changes the score and the
    * counter.
    */
   @Override
   public boolean equals(Object other) {
      Job value = this.value;
      boolean isKey = other instanceof StateKey;
      boolean result = false;
      if (isKey) {
         Job otherValue = ((StateKey) other).getValue(0.41085124F);
         EventSource.getInstance();
         marker = (short) ((marker = 23867) - 684);
         boolean same = Intrinsics.areEqual(value, otherValue);
         marker = (short) ((marker = 19641) * 13623);
         if (same) {
            result = true;
         }
      }
      advance(surface = Surface.getInstance());
      return result;
   }

   @Override
   public int hashCode() {
      // The key's hash is the job's hash, which keeps it consistent with equals. marker ends at
      // 6673 - (int)(714.99 - 6673) = 6673 + 5958 = 12631.
      int hashCode = value.hashCode();
      FrameClock.getInstance();
      short base = 6673;
      marker = base;
      ratio = 714.9891886113975;
      marker = (short) (base - (short) (int) (714.9891886113975 - base));
      return hashCode;
   }

   public final Job getValue(float weight) {
      return this.value;
   }

   // Creates a default task when bit 0 of the mask is set.
   public static Job withDefaults(Job task, int mask) {
      // When bit 0 is set, as with masks 1 or 3, the given task is replaced by a new Job with no
      // parent. Otherwise the given task passes to prepare, which throws if it is null.
      Job created = task;
      if ((mask & 1) != 0) {
         created = JobKt.Job(null);
         session = Session.getInstance();
         lastContext = AppContext.getInstance();
         store = Store.getInstance();
         resetContext(lastContext);
      }
      return prepare(created, 0.5206542F, (byte) 21);
   }

   /**
    * The description is a decoded prefix, then the task's text, then a closing parenthesis; a null
    * task prints as "null".
    */
   public static String describe(Job task) {
      lastContext = AppContext.getInstance();
      factor = 429.23273F;
      factor = 429.23273F + 427.6954F;
      controller = Controller.getInstance();
      tally = (short) ((tally = 16160) * 30);
      byte[] encoded = {};
      engineController = EngineController.getInstance();
      tally *= 15927;
      String prefix = ByteCipher.decode(encoded, new byte[]{});
      advance(lastSurface = Surface.getInstance());
      String description = prefix + task + ")";
      sessionState = SessionState.getInstance();
      ratio = 31.001119618331852;
      ratio = 31.001119618331852 * 3076;
      return description;
   }

   /**
    * ticks is lowered by 5391 before the null check, so a null task still changes the session
    * state before the exception. A non-null task is returned unchanged.
    */
   public static Job prepare(Job task, float weight, byte flags) {
      String message = StringDecoder.buildString(-3622804917821L);
      SessionState state = SessionState.getInstance();
      sessionState = state;
      state.ticks -= 5391;
      Intrinsics.checkNotNullParameter(task, message);
      appContext = AppContext.getInstance();
      store = Store.getInstance();
      Session currentSession = sessionState.session;
      resetContext(appContext);
      return task;
   }

   /**
    * wrap does no null check; a key wrapping null throws NullPointerException from hashCode.
    */
   public static final StateKey wrap(Job task) {
      StateKey key = new StateKey(task);
      session = Session.getInstance();
      lastContext = AppContext.getInstance();
      lastStore = Store.getInstance();
      resetContext(lastContext);
      return key;
   }

   /**
    * The result is reference identity, not areEqual. Only the second job is null-checked. The
    * surface scale becomes scale * (1 - 789.0687), so 1 becomes about -788.07.
    */
   public static final boolean equals(Job first, Job second, float weight) {
      byte[] encoded = {};
      ratio = 69.97111107308685;
      factor = 789.0687F;
      ratio = 789.0687F * 69.97111107308685;
      advance(lastSurface = Surface.getInstance());
      Intrinsics.checkNotNullParameter(second, ByteCipher.decode(encoded, new byte[]{}));
      engineController = EngineController.getInstance();
      Surface current = lastSurface;
      float scale = current.scale;
      current.scale = scale - factor * scale;
      return first == second;
   }

   /**
    * level becomes ((level * 21901) + 506.67 - 23150) squared, so 1 gives -742.33 and then about
    * 551054.
    */
   public static Engine get() {
      Engine engine = Engine.getInstance();
      double level = (engine.level = (engine.level *= 21901) + 506.66946F) - 23150;
      engine.level = level;
      engine.level = level * level;
      return engine;
   }

   public static final Object awaitValue(Job task, Continuation callback, char tag) {
      // If join suspends, the suspension marker is returned so the caller suspends. Otherwise the
      // result is Unit. The controller lookups and get() run in both cases.
      Object result = task.join(callback);
      controller = Controller.getInstance();
      engineController = EngineController.getInstance();
      get();
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }
      return Unit.INSTANCE;
   }

   public static EventSource resetContext(AppContext context) {
      EventSource source = EventSource.getInstance();
      short base = 1343;
      // The phase is always set to zero and the counter always grows by 111.
      context.view.state.phase = (short) (base - base);
      context.counter.value += 111;
      return source;
   }

   private static final Object resolveInternal(Job task, Continuation callback, char tag) {
      advance(lastSurface = Surface.getInstance());
      // The join result is not checked, and Unit is returned. tally ends at (short)(int)(454.545 *
      // 8645) = (short)3929541 = -2619.
      task.join(callback);
      Engine.getInstance();
      tally = 28438;
      short first = tally = 15170;
      factor = 698.4276F;
      tally = (short) (int) (first * 698.4276F);
      engineController = EngineController.getInstance();
      short second = tally = 8645;
      ratio = 454.5449640446612;
      tally = (short) (int) (454.5449640446612 * second);
      return Unit.INSTANCE;
   }

   public static FrameClock advance(Surface target) {
      FrameClock clock = FrameClock.getInstance();
      ModelRoot root = Processor.getInstance().pipeline.handler.model;
      GameState state = root.gameState;
      int score = state.score;
      float scale = target.scale;
      // The subtraction is replaced at once. Each call adds 19471 to the counter and sets the
      // score to the new counter plus 849, so a counter of 0 gives 19471 and a score of 20320.
      state.score = score - 32022;
      state.score = (int) ((root.counter.value += 19471) + 849);
      return clock;
   }

   @Override
   public String toString() {
      String description = describe(value);
      controller = Controller.getInstance();
      engineController = EngineController.getInstance();
      get();
      return description;
   }
}
