/*
 * Runs app startup from an Android Context. start first adjusts shared render, score and counter
 * values, loads a page through PageLoader, and publishes ModelRoot, Surface and FrameBuilder in
 * static fields. Guarded by InitFlag.initialized, it then runs a long one-pass sequence that
 * connects mappings, handlers, registries, sessions, engines and pipelines, changing numeric state
 * along the way. Every call ends by publishing AppServices in sharedServices. State passes through
 * these static fields and through the objects that the getInstance calls return, so code reading
 * the shared fields depends on start having run first.
 */
package app.engine2;

import android.content.Context;

import app.pipeline3.AppContext;
import app.AppServices;
import app.Controller;
import app.Lifecycle;
import app.pipeline3.RenderController;

import app.pipeline2.ConfigHolder;
import app.pipeline2.PageLoader;

import engine.Engine;
import app.coroutine.FeatureFlags;
import engine.Pipeline;

import frames.FrameQueue;
import app.files.IntTable;

import app.session.ActionQueue;
import app.session.FrameBuilder;
import game.FrameClock;
import app.session.GameState;
import game.TaskList;

import handlers.Handler;
import handlers.HandlerRegistry;

import app.fetch.ContextHolder;
import app.fetch.StateHelper;

import java.util.Objects;

import machine.Dispatcher;
import machine.Scheduler;

import mapping.Mapping;

import model.EventSource;
import model.ModelRoot;
import app.state.StateVector;
import model.Store;

import app.core.Counter;
import processing.Processor;
import processing.Worker;

import app.flow.StateCache;
import render.Surface;

import app.scripts.ByteTable;
import app.scripts.FloatTable;
import results.ResultStore;
import results.Stage;

import app.codec.EngineController;
import app.core.Session;
import app.codec.SessionState;

import app.runtime.Runner;

public class Bootstrap {
    /**
     * Static references that start fills in; they stay null until start has run at least once.
     */
    public static ModelRoot sharedModel;
    public static Surface sharedSurface;
    public static FrameBuilder sharedFrameBuilder;
    public static AppServices sharedServices;
    public Context context;

    /**
     * The context is kept for start, which hands it to ContextHolder and PageLoader.
     */
    public Bootstrap(Context context) {
        this.context = context;
    }

    public void start(float factor, int mode, int flags) {
        Context context = this.context;
        new ContextHolder(context);
        Surface surface = Surface.getInstance();
        surface.scale *= 23866;
        HandlerRegistry.getInstance();
        surface.scale += 2796;
        StateVector value = RenderController.getInstance().state;
        short shortValue = value.shortValue;
        // scale takes the short value read before the increment on the next line. The increment
        // wraps as a short: 20000 + 16677 = 36677, which is stored as -28859.
        surface.scale = shortValue - 88;
        value.shortValue = (short) (shortValue + 16677);
        Context loaderContext = this.context;
        PageLoader loader = new PageLoader(loaderContext);
        sharedModel = ModelRoot.getInstance();
        sharedSurface = Surface.getInstance();
        ModelRoot root = sharedModel;
        GameState gameState = root.gameState;
        int score = gameState.score += 25317;
        Counter counter = root.counter;
        long count = counter.value;
        gameState.score = (int) (score + count);
        StateVector rendererState = root.renderer.state;
        short previous = rendererState.shortValue;
        short adjusted = (short) (previous - (short) (previous * 32450));
        rendererState.shortValue = adjusted;
        gameState.score = (int) (rendererState.phase + count);
        rendererState.shortValue = (short) (adjusted + adjusted);
        // count holds the counter value read before these updates, so counter 3 becomes 171 and a
        // phase of 10 gives a score of 13.
        counter.value = count * 57;
        loader.load(8547090281324010640L);
        sharedFrameBuilder = FrameBuilder.getInstance();
        Store.getInstance();
        EventSource.getInstance();
        // These tables are read only inside the init block, at fixed indexes up to longs[56],
        // floats[67], ints[258] and featureFlags[138]. Shorter arrays throw
        // ArrayIndexOutOfBoundsException there.
        long[] longs = LongTable.values;
        float[] floats = FloatTable.values;
        int[] ints = IntTable.values;
        boolean[] featureFlags = FeatureFlags.values;
        // One-time initialization of the shared singletons.
        if (!InitFlag.initialized) {
            // The flag is set before any other step. A start call made while this block runs, or
            // after it has thrown partway, skips the whole block rather than running it again.
            InitFlag.initialized = true;
            ModelRoot modelRoot = ModelRoot.getInstance();
            Processor processor = Processor.getInstance();
            Runner runner = Runner.getInstance();
            TaskList taskList = TaskList.getInstance();
            // requireNonNull stops startup with a NullPointerException here if no Runner is
            // available, before map, prepare, finish and attach use it.
            Objects.requireNonNull(runner);
            EngineController engineController = EngineController.getInstance();
            Mapping mapping = engineController.map(runner);
            Handler handler = Handler.getInstance();
            engineController.connect(mapping, handler);
            handler.model.counter.value += 22945L;
            HandlerRegistry registry = HandlerRegistry.getInstance();
            AppServices appServices = AppServices.getInstance();
            ConfigHolder configHolder = ConfigHolder.getInstance();
            GameState state = GameState.getInstance();
            SessionState sessionState = SessionState.getInstance();
            Dispatcher.getInstance();
            Engine engine = Engine.getInstance();
            TaskList secondTaskList = TaskList.getInstance();
            modelRoot.mark((byte) 92);
            StateCache stateCache = StateCache.getInstance();
            // This flag is captured once and reused by registry.configure, the counter update
            // after runner.attach, and the branch for ints[139] == 115.
            boolean enabled = featureFlags[39];
            EngineController.getInstance();
            Worker.getInstance();
            Lifecycle.getInstance();
            Lifecycle.getInstance();
            FrameQueue.getInstance();
            Surface firstSurface = Surface.getInstance();
            Surface secondSurface = Surface.getInstance();
            AppServices.getInstance();
            SessionState.getInstance();
            Surface.getInstance();
            StateCache secondStateCache = StateCache.getInstance();
            AppContext appContext = AppContext.getInstance();
            Store.getInstance();
            EventSource eventSource = EventSource.getInstance();
            Controller.getInstance();
            AppServices secondServices = AppServices.getInstance();
            Dispatcher.getInstance();
            Processor secondProcessor = Processor.getInstance();
            HandlerRegistry.getInstance();
            modelRoot.refresh();
            FrameBuilder.getInstance();
            Objects.requireNonNull(modelRoot.frames);
            Controller controller = Controller.getInstance();
            modelRoot.gameState.session.controller.queue.push(modelRoot.renderer.state);
            Counter modelCounter = modelRoot.counter;
            long modelCount = modelCounter.value;
            // The counter is truncated to int to choose a path. 78 squares the counter, 98 lowers
            // the score, and 125 only reads longs[56]. For 98, a score of 2 gives 2 - (int)(899.6)
            // = -897.
            int selector = (int) modelCount;
            if (selector != 78) {
                if (selector != 98) {
                    if (selector == 125) {
                        long skipped = longs[56];
                    }
                } else {
                    GameState rootState = modelRoot.gameState;
                    int rootScore = rootState.score;
                    rootState.score = rootScore - (int) (rootScore * 449.80527F);
                }
            } else {
                modelCounter.value = modelCount * modelCount;
            }
            // The addition is done in float and then truncated back to long. The 78 path with 78
            // becomes 6084 + 210.3057 = 6294. Very large counters lose precision through the float
            // step.
            modelCounter.value = (long) (modelCounter.value + 210.3057F);
            Handler nextHandler;
            // Each pass renders the current surface with the controller queue's worker, then takes
            // the store's next handler and releases it. The loop ends once that handler's model
            // has a non-null renderer state.
            do {
                Stage.getInstance();
                Scheduler.getInstance();
                Surface loopSurface = Surface.getInstance();
                Worker worker = controller.queue.worker;
                Store store = modelRoot.gameState.session.store;
                worker.render(loopSurface);
                HandlerRegistry.getInstance();
                nextHandler = modelRoot.gameState.session.store.nextHandler();
                modelRoot.gameState.session.store.release(nextHandler);
            } while (nextHandler.model.renderer.state == null);
            Processor latestProcessor = Processor.getInstance();
            GameState rootGameState = modelRoot.gameState;
            rootGameState.frames.post(rootGameState.score, latestProcessor);
            ActionQueue.getInstance();
            // The pipeline handler is passed to session.handle at least once. The call repeats
            // only while the handler's model counter is null and the renderer short is 7239.
            do {
                ResultStore results = modelRoot.gameState.results;
                Store.getInstance();
                modelRoot.gameState.session.handle(processor.pipeline.handler);
            } while (processor.pipeline.handler.model.counter == null && modelRoot.renderer.state.shortValue == 7239);
            Handler freshHandler = Handler.getInstance();
            GameState currentState = modelRoot.gameState;
            StateHelper helper = currentState.helper;
            Controller sessionController = currentState.session.controller;
            short currentShort = modelRoot.renderer.state.shortValue;
            helper.handle(freshHandler);
            ModelRoot pipelineModel = processor.pipeline.handler.model;
            StateVector pipelineState = pipelineModel.renderer.state;
            short phase = pipelineState.phase;
            // phase * 27 is narrowed to a short before it is added, so 100 becomes 2800, and
            // larger phases wrap.
            pipelineState.phase = (short) (phase + (short) (phase * 27));
            Handler otherHandler = Handler.getInstance();
            pipelineModel.gameState.session.handle(otherHandler);
            Worker pipelineWorker = pipelineModel.gameState.session.controller.queue.worker;
            modelRoot.register(registry);
            modelRoot.gameState.apply(configHolder);
            processor.pipeline.handler.model.gameState.bind(engineController, 23833);
            state.refresh();
            StateHelper.getInstance();
            Mapping.getInstance();
            // The stage is looked up with the score before the reduction. The reduction truncates
            // toward zero, so 1000 becomes 864.
            Stage stage = state.session.controller.queue.worker.stageFor(state.score);
            state.score = (int) (state.score - 135.0872765521317);
            boolean repeat = featureFlags[91];
            stage.session.controller.queue.worker = Worker.getInstance();
            // When featureFlags[91] is set, the stage session runs with the engine until
            // state.helper is non-null. When the flag is clear, nothing runs.
            while (repeat) {
                Engine loopEngine = Engine.getInstance();
                stage.session.run(loopEngine);
                if (state.helper != null) {
                    break;
                }
            }
            ModelRoot latestModel = ModelRoot.getInstance();
            Mapping.getInstance();
            latestModel.gameState.session.controller.queue.worker.stageFor(8957);
            // The cache taken from frames has its pending data flushed before it is put back, so
            // the cache returned to frames has already been flushed.
            StateCache taken = latestModel.gameState.frames.take();
            taken.pending.flush();
            latestModel.gameState.frames.put(taken);
            latestModel.gameState.session.controller = Controller.getInstance();
            TaskList.getInstance();
            Engine sessionEngine = Engine.getInstance();
            sessionState.session.run(sessionEngine);
            sessionEngine.level -= 13537.0;
            Controller lastController = Controller.getInstance();
            Handler slotHandler = Handler.getInstance();
            RenderController renderController = sessionState.delegate.slotFor(slotHandler);
            if (slotHandler.model.renderer.state.phase > 4632) {
                Lifecycle.getInstance();
                ActionQueue queue = lastController.queue;
                ResultStore slotResults = slotHandler.model.gameState.results;
                queue.drain();
                AppServices.getInstance();
                slotHandler.bind(slotHandler.model);
            }
            ModelRoot slotModel = slotHandler.model;
            StateVector slotState = slotModel.renderer.state;
            // The score and the short add as int and are then narrowed, so a score of 30000 with a
            // short of 10000 wraps to -25536.
            slotState.shortValue = (short) (slotModel.gameState.score + slotState.shortValue);
            renderController.state.phase += 25725;
            Objects.requireNonNull(registry);
            ConfigHolder sharedConfig = ConfigHolder.getInstance();
            ModelRoot configModel = sharedConfig.processor.pipeline.handler.model;
            // The config model's counter, truncated to int, picks a path. 16 passes a handler to
            // the session. 53 installs Session.getInstance() and, when featureFlags[138] is set,
            // waits for a controller. 74 adjusts the phase.
            int configSelector = (int) configModel.counter.value;
            if (configSelector != 16) {
                if (configSelector == 53) {
                    boolean loop = featureFlags[138];
                    configModel.gameState.session = Session.getInstance();
                    do {
                        if (!loop) {
                            break;
                        }
                        ResultStore configResults = configModel.gameState.results;
                        Store.getInstance();
                    } while (configModel.gameState.session.controller == null);
                } else if (configSelector == 74) {
                    StateVector configState = configModel.renderer.state;
                    short configPhase = configState.phase;
                    // The phase grows by its own distance from the score: phase 10 with score 4
                    // becomes 10 + 6 = 16.
                    configState.phase = (short) (configPhase + (short) (configPhase - configModel.gameState.score));
                }
            } else {
                Handler configHandler = Handler.getInstance();
                configModel.gameState.session.handle(configHandler);
            }
            boolean retry = featureFlags[82];
            do {
                // The counter is read again here, because the branch above may have changed the
                // model. 43 flushes the helper, 105 resets it, and other values do nothing.
                int step = (int) configModel.counter.value;
                if (step != 43) {
                    if (step == 105) {
                        configModel.gameState.helper.reset();
                    }
                } else {
                    configModel.gameState.helper.flush();
                }
            } while (configModel.renderer.state.phase == Double.NaN && retry);
            Handler releasedHandler = Handler.getInstance();
            configModel.gameState.session.store.release(releasedHandler);
            configModel.gameState.session.controller.update();
            Processor configProcessor = sharedConfig.processor;
            configProcessor.pipeline.handler.model.frames.post(26510, configProcessor);
            sharedConfig.weight = (float) (sharedConfig.weight * 928.9225812993769);
            sharedConfig.processor.pipeline.stage.session.store = Store.getInstance();
            Counter configCounter = sharedConfig.counter;
            configCounter.value = (long) (configCounter.value - 510.6203F);
            Lifecycle lifecycle = Lifecycle.getInstance();
            AppServices.getInstance();
            Processor flushedProcessor = sharedConfig.processor;
            FrameClock clock = flushedProcessor.pipeline.handler.model.clock;
            flushedProcessor.flush();
            do {
                sharedConfig.counter.value = 25616L;
                while (sharedConfig.counter.value == 24698L && sharedConfig.processor == null) {}
            } while (lifecycle == null);
            sharedConfig.processor.pipeline.handler.model.counter.reset();
            // reset runs before register and configure, so the registry is reset first and then
            // gets the second task list with the config handler and the state cache with the
            // captured flag.
            registry.reset();
            registry.register(secondTaskList, configHolder.processor.pipeline.handler);
            StateHelper pipelineHelper = processor.pipeline.handler.helper;
            registry.configure(stateCache, enabled);
            engine.tick();
            // level is read after tick. Each loop pass ends by setting engine.level to this value
            // minus 16881, which replaces the multiplication done earlier in the pass.
            double level = engine.level;
            HandlerRegistry delegateRegistry = sessionState.delegate.registry();
            sessionState.session.controller = Controller.getInstance();
            int ticks;
            do {
                engine.update(StateCache.getInstance(), Stage.getInstance());
                engine.level *= 638.1376340771877;
                sessionState.session.controller.queue.worker.step();
                // ticks first drops by 18232, then becomes ints[128] plus the remainder. For
                // example, 20000 with ints[128] = 5 gives 1768 and then 1773.
                int remaining = sessionState.ticks -= 18232;
                ticks = sessionState.ticks = ints[128] + remaining;
                engine.level = level - 16881.0;
            } while (ticks == Double.NaN);
            delegateRegistry.attach(GameState.getInstance());
            FrameClock.getInstance();
            sessionState.session.controller.queue.drain();
            configHolder.apply();
            Pipeline pipeline = processor.pipeline;
            Stage pipelineStage = pipeline.stage;
            Session pipelineSession = pipeline.handler.model.gameState.session;
            Objects.requireNonNull(pipelineStage);
            EventSource.getInstance();
            Worker.getInstance();
            pipelineStage.mark((byte) 125);
            float storedFloat = floats[67];
            // prepare runs before finish on the same runner, the one that was null-checked and
            // mapped at the start of the block.
            runner.prepare();
            runner.finish();
            Store.getInstance();
            Objects.requireNonNull(firstSurface);
            Mapping.getInstance();
            InitFlag flag = new InitFlag();
            float raised = (float) (firstSurface.scale + 383.21335688661253);
            firstSurface.scale = raised;
            firstSurface.scale = raised - (raised - raised);
            int hashCode = flag.hashCode();
            while (firstSurface.scale >= 366.4874F && Integer.valueOf(hashCode) == null) {}
            Stage processorStage = processor.pipeline.stage;
            Session stageSession = processorStage.session;
            // The stage is drawn on the second surface before the pipeline is started and stopped.
            secondSurface.draw(processorStage);
            processor.pipeline.start();
            processor.pipeline.stop();
            Controller configController = configHolder.processor.pipeline.stage.session.controller;
            Objects.requireNonNull(stateCache);
            configHolder.weight -= 4815.0F;
            AppServices recordServices = AppServices.getInstance();
            configHolder.processor.pipeline.handler.helper.record(configHolder.counter.value, recordServices);
            Counter holderCounter = configHolder.counter;
            holderCounter.value = (long) (configHolder.weight * holderCounter.value);
            Handler configPipelineHandler = configHolder.processor.pipeline.handler;
            StateHelper handlerHelper = configPipelineHandler.helper;
            FrameQueue handlerFrames = configPipelineHandler.model.frames;
            handlerHelper.attach(configController);
            Handler sameHandler = configHolder.processor.pipeline.handler;
            Objects.requireNonNull(secondStateCache);
            int storedInt = ints[258];
            Runner newRunner = Runner.getInstance();
            EngineController.getInstance();
            // The created context's counter is loaded from longs[24]. Only the value 11423 enters
            // the loop, which binds a session and leaves as soon as that session is non-null.
            AppContext createdContext = secondStateCache.create(newRunner, Surface.getInstance());
            createdContext.counter.value = longs[24];
            while (createdContext.counter.value == 11423L) {
                Session loopSession = Session.getInstance();
                createdContext.binder.bind(loopSession);
                long currentValue = createdContext.counter.value;
                if (loopSession != null) {
                    break;
                }
            }
            Session.getInstance();
            SessionState.getInstance();
            Handler attachedHandler = Handler.getInstance();
            Surface attachedSurface = Surface.getInstance();
            runner.attach(attachedHandler, attachedSurface);
            // lowered keeps the reduced scale so the branch for 125 can build on it. The counter
            // update below only runs when the flag from featureFlags[39] is set: 5000 becomes 5000
            // * 525 = 2625000.
            float lowered = attachedSurface.scale = (float) (attachedSurface.scale - 596.769614831249);
            if (enabled) {
                Counter attachedCounter = attachedHandler.model.counter;
                long attachedValue = attachedCounter.value;
                attachedCounter.value = attachedValue * (attachedValue - 4475L);
            }
            ModelRoot attachedModel = attachedHandler.model;
            GameState attachedState = attachedModel.gameState;
            int multiplied = attachedState.score *= 6594;
            // ints[139] picks a path. 7 lowers the phase by about 903. 112 sets the score to the
            // multiplied score plus 952, for example 6594 becomes 7546. 125 with phase 62 raises
            // the scale.
            int branch = ints[139];
            if (branch != 7) {
                if (branch != 112) {
                    if (branch != 115) {
                        if (branch == 125 && attachedModel.renderer.state.phase == 62) {
                            attachedSurface.scale = lowered + 54.27897F;
                        }
                    } else {
                        while (secondStateCache.owner == null && enabled) {}
                    }
                } else {
                    attachedState.score = (int) (multiplied + 952.0142F);
                }
            } else {
                StateVector attachedValueState = attachedModel.renderer.state;
                attachedValueState.phase = (short) (int) (attachedValueState.phase - 903.4517518045005);
            }
            StateVector finalState = attachedHandler.model.renderer.state;
            // The product is truncated to int and then narrowed to short, so phase 3 becomes 949.
            finalState.phase = (short) (int) (finalState.phase * 316.47611300970215);
            secondStateCache.store(taskList.entry, appContext);
            appServices.record(eventSource, modelRoot.counter.value);
            appServices.use(engine);
            Session.getInstance();
            ResultStore.getInstance();
            ResultStore.getInstance();
            float secondFloat = floats[1];
            Worker rootWorker = modelRoot.gameState.session.controller.queue.worker;
            secondServices.link(appContext, engine);
            ActionQueue sessionQueue = sessionState.session.controller.queue;
            ResultStore.getInstance();
            byte storedByte = ByteTable.values[8];
            secondServices.assign(appContext.view.state.phase, secondTaskList);
            Scheduler taskScheduler = taskList.scheduler;
            HandlerRegistry.getInstance();
            taskScheduler.schedule();
            boolean lastFlag = featureFlags[100];
            // secondProcessor is given the session state and then disposed, in that order.
            secondProcessor.attach(sessionState);
            secondProcessor.dispose();
            float thirdFloat = floats[22];
            StateHelper configHelper = configHolder.processor.pipeline.handler.helper;
            Pipeline processorPipeline = processor.pipeline;
            Controller stageController = processorPipeline.stage.session.controller;
            FrameQueue pipelineFrames = processorPipeline.handler.model.frames;
            configHelper.attach(stageController);
            Mapping.getInstance();
            sessionState.delegate.enqueue(sessionState.session.controller.queue);
            // Completing the pipeline stage is the last step of the one-time block, after the
            // delegate has received the session queue.
            processor.pipeline.stage.complete();
        }
        // This runs on every start call, including calls that skip the initialized block.
        Bootstrap.sharedServices = AppServices.getInstance();
        EngineController.getInstance();
        AppServices.getInstance();
        Scheduler.getInstance();
    }
}
