/*
 * Runs a nested StateMachine as a FlowRunner. It stores an initial-state matcher, the inner
 * machine, a mapper from outer actions A to inner actions, and a stepper that turns a StateHolder
 * of InputState plus an inner state into a Result of S. createMatcher returns the stored matcher.
 * createFlow hands this runner and the given function to a SubStateMachineBlock and runs it
 * through channelFlow. Static getters expose the private mapper, stepper and machine to code
 * outside the class.
 */
package app.engine2;

import app.AppServices;

import kotlin.jvm.internal.Intrinsics;

import app.pipeline2.ConfigHolder;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

import app.session.GameState;

import handlers.HandlerRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.pipeline.Constants;
import app.pipeline.StateHolder;
import app.pipeline.StateMachine;

import app.core.StringDecoder;

import render.Surface;

import app.scripts.Result;

import text.ByteCipher;

public final class SubStateMachine<SubStateMachineState, SubStateMachineAction, InputState extends S, S, A> extends FlowRunner<InputState, S, A> {
   public static GameState sharedState;
   public static AppServices sharedServices;
   public static HandlerRegistry sharedRegistry;
   public static float offset;
   /**
    * Returned unchanged by createMatcher.
    */
   private final FlowRunner.Matcher<S> initialState;
   private final StateMachine<SubStateMachineState, SubStateMachineAction> machine;
   /**
    * Converts each outer action A into an action for the inner machine.
    */
   private final Function1<A, SubStateMachineAction> mapper;
   /**
    * Combines the outer state holder with an inner state into a Result of S.
    */
   private final Function2<StateHolder<InputState>, SubStateMachineState, Result<S>> stepper;

   /**
    * Each argument is null-checked in order, and the first null throws before any field is set.
    * The casts only narrow the wildcard types, which are erased at run time.
    */
   public SubStateMachine(FlowRunner.Matcher<S> initialState, StateMachine<SubStateMachineState, SubStateMachineAction> machine, Function1<? super A, ? extends SubStateMachineAction> mapper, Function2<? super StateHolder<InputState>, ? super SubStateMachineState, ? extends Result<? extends S>> stepper) {
      super();
      Intrinsics.checkNotNullParameter(initialState, ByteCipher.decode(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(machine, Constants.resolve(""));
      Intrinsics.checkNotNullParameter(mapper, Constants.resolve(""));
      Intrinsics.checkNotNullParameter(stepper, Constants.resolve(""));
      this.initialState = initialState;
      this.machine = machine;
      this.mapper = (Function1<A, SubStateMachineAction>) mapper;
      this.stepper = (Function2<StateHolder<InputState>, SubStateMachineState, Result<S>>) (Function2) stepper;
   }

   @Override
   public Flow createFlow(Function0 function, byte mode, float weight) {
      String message = StringDecoder.buildString(-5035849158205L);
      sharedState = GameState.getInstance();
      sharedServices = AppServices.getInstance();
      sharedRegistry = HandlerRegistry.getInstance();
      sharedState.score -= 10452;
      Intrinsics.checkNotNullParameter(function, message);
      Surface.getInstance();
      long value = ConfigHolder.getInstance().counter.value;
      SubStateMachineBlock block = new SubStateMachineBlock(this, function, null);
      offset = 340.05087F;
      offset = sharedState.score + 340.05087F;
      Flow stream = FlowKt.channelFlow(block);
      offset += 78;
      return stream;
   }

   /**
    * Static accessors that return the private fields of the given instance.
    */
   public static final Function1 getMapper(SubStateMachine subStateMachine) {
      return subStateMachine.mapper;
   }

   public static final Function2 getStepper(SubStateMachine subStateMachine) {
      return subStateMachine.stepper;
   }

   public static final StateMachine getMachine(SubStateMachine subStateMachine) {
      return subStateMachine.machine;
   }

   @Override
   public FlowRunner.Matcher createMatcher(float scale) {
      return initialState;
   }
}
