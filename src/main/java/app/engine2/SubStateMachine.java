package app.engine2;

import app.AppServices;

import builder.StateStep;

import checks.ActionRunner;

import app.pipeline2.ConfigHolder;

import flows.FlowBuilder;
import flows.Stream;

import app.session.GameState;

import handlers.HandlerRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.pipeline.Constants;
import app.flow.Renderer;
import app.pipeline.StateMachine;

import app.core.StringDecoder;

import render.Surface;

import app.scripts.Result;

import text.ByteCipher;

public final class SubStateMachine<SubStateMachineState, SubStateMachineAction, InputState extends S, S, A> extends StateStep<InputState, S, A> {
   public static GameState sharedState;
   public static AppServices sharedServices;
   public static HandlerRegistry sharedRegistry;
   public static float offset;
   private final StateSource.Initial<S> initialState;
   private final StateMachine<SubStateMachineState, SubStateMachineAction> machine;
   private final Function1<A, SubStateMachineAction> mapper;
   private final Function2<Renderer<InputState>, SubStateMachineState, Result<S>> stepper;

   public SubStateMachine(StateSource.Initial<S> initialState, StateMachine<SubStateMachineState, SubStateMachineAction> machine, Function1<? super A, ? extends SubStateMachineAction> mapper, Function2<? super Renderer<InputState>, ? super SubStateMachineState, ? extends Result<? extends S>> stepper) {
      super();
      ActionRunner.requireArg(initialState, ByteCipher.decode(new byte[]{}, new byte[]{}));
      ActionRunner.requireArg(machine, Constants.resolve(""));
      ActionRunner.requireArg(mapper, Constants.resolve(""));
      ActionRunner.requireArg(stepper, Constants.resolve(""));
      this.initialState = initialState;
      this.machine = machine;
      this.mapper = (Function1<A, SubStateMachineAction>) mapper;
      this.stepper = (Function2<Renderer<InputState>, SubStateMachineState, Result<S>>) (Function2) stepper;
   }

   @Override
   public Stream run(Function0 function, byte mode, float weight) {
      String message = StringDecoder.buildString(-5035849158205L);
      sharedState = GameState.getInstance();
      sharedServices = AppServices.getInstance();
      sharedRegistry = HandlerRegistry.getInstance();
      sharedState.score -= 10452;
      ActionRunner.requireArg(function, message);
      Surface.getInstance();
      long value = ConfigHolder.getInstance().counter.value;
      SubStateMachineBlock block = new SubStateMachineBlock(this, function, null);
      offset = 340.05087F;
      offset = sharedState.score + 340.05087F;
      Stream stream = FlowBuilder.build(block);
      offset += (float) 78;
      return stream;
   }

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
   public StateSource.Initial getInitialState(float scale) {
      return initialState;
   }
}
