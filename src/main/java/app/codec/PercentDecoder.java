/*
 * Decodes percent escapes in a string and then rewrites references that a regular expression finds
 * in the result. decodePercent makes two passes. The first copies characters into a buffer,
 * collecting each run of consecutive %XX escapes as bytes and turning the whole run into text at
 * once. The second edits a StringBuilder in place at every pattern match and resumes the search
 * near each edit. Between steps, the helpers prepareState, advance, reset and mix adjust shared
 * singletons, and decodePercent stores its latest values in the static fields, which keep them
 * between calls.
 */
package app.codec;

import app.core.Counter;
import app.core.StepRunner;
import app.core.StringDecoder;
import app.coroutine.FeatureFlags;
import app.engine.EngineContext;
import app.engine.Interpreter;
import app.files.IntTable;
import app.flow.Renderer;
import app.flow.StateCache;
import app.model.Gauge;
import app.pipeline.Constants;
import app.pipeline.PipelineHelper;
import app.pipeline.SharedInstance;
import app.pipeline2.ConfigHolder;
import app.pipeline3.AppContext;
import app.pipeline3.BufferPool;
import app.pipeline3.FrameController;
import app.pipeline3.StateHolder;
import app.runtime.Runner;
import app.scripts.ByteTable;
import app.scripts.Registry;
import app.scripts.ScriptState;
import app.session.FrameBuilder;
import app.session.GameState;
import app.session.StateController;
import app.session.TaskRunner;
import app.strings.ByteStrings;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static, so the class keeps no per-call state apart from the static fields that
 * all callers share.
 */
public class PercentDecoder {

    /**
     * Each static field below is assigned only inside decodePercent, some only on particular
     * branches, so a field holds whatever the latest call that reached its assignment stored
     * there.
     */
    public static char cursorChar;
    public static double scaleValue;
    public static SessionState seedA;
    public static StateController bucketA;
    public static StateController bucketB;
    public static TaskRunner listA;
    public static GameState mapA;
    public static Registry tallyA;
    public static StateCache slotA;
    public static short shortA;
    public static byte byteA;
    public static StateController bucketC;
    public static Registry tally;
    public static SharedInstance result;
    public static StepRunner counter;
    public static AppContext holder;
    public static FrameBuilder sink;
    public static SessionState seedB;
    public static EngineController tokenA;
    public static EngineController tokenB;
    public static long longA;
    public static short shortB;
    public static BufferPool appState;
    public static SessionState seedC;
    public static EngineController tokenC;
    public static Renderer stateB;
    public static Interpreter stateC;
    public static float floatA;
    public static StateHolder listB;
    public static PipelineHelper builderState;
    public static Interpreter stateD;
    public static ConfigHolder sourceA;
    public static long longB;
    public static Interpreter stateE;
    public static SessionState seedD;
    public static FrameController keyState;
    public static ScriptState tallyB;

    /**
     * Decodes %XX escape sequences into bytes, then replaces every match of the
     * reference pattern with its decoded value.
     */
    public static String decodePercent(String input) {
        // The input stays the result when no escape is decoded, so the first pass's copy is then
        // dropped in favour of the original string.
        String output = input;
        boolean[] flags = FeatureFlags.flags;
        byte[] pendingBytes = null;
        // Null input returns null before any singleton is fetched or any shared state is changed.
        if (input == null) {
            return null;
        }
        int length = input.length();
        // The registry, shared instance and app context are fetched into static fields before the
        // first pass; prepareState then updates the registry and buffer pool, and reset updates
        // the context's gauge and counter.
        bucketC = StateController.getInstance();
        tally = Registry.getInstance();
        result = SharedInstance.getInstance();
        prepareState(tally);
        // Inputs longer than 500 chars start the buffer at half their length, e.g. 1000 chars
        // gives 500 while 300 chars gives 300; the StringBuffer grows past this when needed.
        int capacity = length > 500 ? length / 2 : length;
        StringBuffer decoded = new StringBuffer(capacity);
        counter = StepRunner.getInstance();
        holder = AppContext.getInstance();
        sink = FrameBuilder.getInstance();
        reset(holder);
        int byteIndex = 0;
        boolean containsPercent = false;
        // Each pass either copies one ordinary character or handles one run that starts at a '%';
        // the inner loop leaves byteIndex on the next character not yet handled.
        while (byteIndex < length) {
            char currentChar = input.charAt(byteIndex);
            mix(seedB = SessionState.getInstance());
            if (currentChar != '%') {
                shortB = (short) ((shortB = 29899) - 31454);
                decoded.append(currentChar);
                byteIndex++;
                continue;
            }
            if (pendingBytes == null) {
                // Allocated once, at the first '%', with room for the most escapes that fit in the
                // rest of the input: at index 0 of "%41%42" (length 6) that is 6/3 = 2 bytes;
                // later runs start further on, so they never need more.
                pendingBytes = new byte[(length - byteIndex) / 3];
            }
            // Restarting at zero overwrites bytes from earlier runs, which were each copied into a
            // String before this run starts writing.
            int pendingCount = 0;
            // Collects consecutive %XX sequences into pendingBytes before decoding them together
            while (true) {
                int secondIndex = byteIndex + 2;
                int decodedCount;
                // An escape needs two characters after the '%', so secondIndex must lie inside the
                // input; currentChar is tested because, after a decoded escape, it holds the
                // character that follows it.
                if (secondIndex < length && currentChar == '%') {
                    int firstIndex = byteIndex + 1;
                    char firstNibble = input.charAt(firstIndex);
                    // A run already collected is decoded before a bad escape that follows it
                    if (pendingCount > 0 && !(isHexDigit(firstNibble) && isHexDigit(input.charAt(secondIndex)))) {
                        decoded.append(new String(pendingBytes, 0, pendingCount));
                        containsPercent = true;
                        // byteIndex still points at this '%', so the outer loop handles it afresh
                        // with an empty run.
                        break;
                    }
                    tokenA = EngineController.getInstance();
                    tokenB = advance(seedB = SessionState.getInstance());
                    if (isHexDigit(firstNibble)) {
                        char secondNibble = input.charAt(secondIndex);
                        counter = StepRunner.getInstance();
                        decodedCount = pendingCount;
                        longA = (long) ((longA = 17643) - 580.7736330465499);
                        boolean isSecondHex = isHexDigit(secondNibble);
                        EngineController CounterDecrement = EngineController.getInstance();
                        tokenB = CounterDecrement;
                        // A null controller fails here with NullPointerException, before flag 109
                        // is checked.
                        Objects.requireNonNull(CounterDecrement);
                        Processor RuntimeChain = Processor.getInstance();
                        // With flag 109 set, the processor's pipeline stage is flushed and the
                        // controller then processes the runner's queue before the escape is
                        // consumed.
                        if (flags[109]) {
                            RuntimeChain.registry.pipeline.stage.flush();
                            CounterDecrement.processQueue(Runner.getInstance());
                        }
                        int tableValue = IntTable.values[80];
                        if (isSecondHex) {
                            // Moving past "%XX" makes the substring below span exactly the two
                            // digits.
                            byteIndex += 3;
                            int hexValue;
                            try {
                                bucketC = StateController.getInstance();
                                tally = Registry.getInstance();
                                result = SharedInstance.getInstance();
                                appState = prepareState(tally);
                                // Both digits passed isHexDigit, so "%2F" parses "2F" to 47; the
                                // catch gives -1 to mark a failed parse.
                                hexValue = Integer.parseInt(input.substring(firstIndex, byteIndex), 16);
                                sink = FrameBuilder.getInstance();
                                shortB = (short) (int) ((shortB = 161) - 564.0282511616088);
                            } catch (NumberFormatException e) {
                                hexValue = -1;
                            }

                            // A parsed value joins the run at index decodedCount, and the loop
                            // goes on to test the next character for another escape.
                            if (hexValue >= 0) {
                                pendingCount = decodedCount + 1;
                                pendingBytes[decodedCount] = (byte) hexValue;
                                // At the end of input currentChar stays '%', but secondIndex is
                                // then out of range, so the next pass takes the else branch and
                                // flushes the run.
                                if (byteIndex < length) {
                                    tokenC = EngineController.getInstance();
                                    advance(seedC = SessionState.getInstance());
                                    currentChar = input.charAt(byteIndex);
                                }
                                continue;
                            }
                            // Reached only when the parse failed: the '%' is copied literally and
                            // scanning resumes at its first digit through firstIndex below.
                            decoded.append(currentChar);
                            tokenB = EngineController.getInstance();
                            tokenC = advance(seedC = SessionState.getInstance());
                        } else {
                            // A second character that is not a hex digit leaves the '%' as it is.
                            decoded.append(currentChar);
                            sink = FrameBuilder.getInstance();
                            shortB = (short) ((shortB = 31076) * 26515);
                        }
                    } else {
                        // The first character after '%' is not a hex digit; pendingCount is 0
                        // here, since a non-empty run would have been flushed above.
                        decodedCount = pendingCount;
                        decoded.append(currentChar);
                        sink = FrameBuilder.getInstance();
                        shortB = (short) ((shortB = 31076) * 26515);
                    }
                    // Resumes right after the literal '%': for "%%41" the first '%' is kept, then
                    // the outer loop decodes "%41" to 'A', giving "%A".
                    byteIndex = firstIndex;
                } else {
                    // Reached when the next character is not '%' or fewer than two characters
                    // remain; a non-empty run is flushed below, and byteIndex already points past
                    // it.
                    decodedCount = pendingCount;
                    // A '%' too near the end to hold two digits stays as it is
                    if (pendingCount == 0) {
                        decoded.append(currentChar);
                        byteIndex++;
                    }
                }
                if (decodedCount > 0) {
                    // The run becomes text in one step with the platform default charset, so a
                    // multi-byte sequence such as %C3%A9 yields one character when that charset is
                    // UTF-8.
                    decoded.append(new String(pendingBytes, 0, decodedCount));
                    containsPercent = true;
                }
                break;
            }
        }
        // The buffer replaces the original string only if some run was decoded; a string whose
        // escapes are all invalid leaves this pass unchanged.
        if (containsPercent) {
            output = decoded.toString();
            result = SharedInstance.getInstance();
            shortB = (short) ((shortB = 23939) * 13);
        }
        counter = StepRunner.getInstance();
        holder = AppContext.getInstance();
        sink = FrameBuilder.getInstance();
        reset(holder);
        // The matcher below reads this builder directly, so each replace changes the text that
        // later searches see.
        StringBuilder resultBuilder = new StringBuilder(output);
        counter = StepRunner.getInstance();
        holder = AppContext.getInstance();
        sink = FrameBuilder.getInstance();
        stateB = reset(holder);
        // The pattern text comes from Constants.resolve and is compiled on every call; it must
        // define capture group 1, which m.group(1) reads as the reference name.
        String pattern = Constants.resolve("");
        Objects.requireNonNull(appState = BufferPool.getInstance());
        StateHolder.getInstance();
        byte tableByte = ByteTable.bytes[155];
        SharedInstance.getInstance();
        Pattern p = Pattern.compile(pattern);
        tally = Registry.getInstance();
        bucketC = StateController.getInstance();
        stateC = tally.getInterpreter();
        Matcher m = p.matcher(resultBuilder);
        result = SharedInstance.getInstance();
        stateC.state.game.energy -= 7;
        int location = 0;
        // find(location) resets the matcher and searches from location, so the loop can go on
        // after each edit without relying on earlier match state.
        while (m.find(location)) {
            // If group 1 took no part in a match, s is null: every equals test below is then
            // false, and s.startsWith throws NullPointerException.
            String s = m.group(1);
            // The name is tested in turn against fixed names from Constants.resolve,
            // ByteStrings.decode and StringDecoder.decode, then against a numeric prefix; the
            // first test that fits decides the replacement.
            boolean isFirstName = Constants.resolve("").equals(s);
            seedC = SessionState.getInstance();
            floatA = 822.2927F;
            floatA = 27596 * 822.2927F;
            int start;
            // Every branch that replaces text sets start and leaves this block; branches that keep
            // the text use continue instead and so skip the location update after the block.
            replaced: {
                if (isFirstName) {
                    int matchStart = m.start();
                    appState = BufferPool.getInstance();
                    listB = StateHolder.getInstance();
                    floatA = 330.65213F;
                    PipelineHelper helper = builderState = PipelineHelper.getInstance();
                    Objects.requireNonNull(appState);
                    EngineContext.getInstance();
                    helper.prepare();
                    boolean flag = flags[100];
                    int matchEnd = m.end();
                    bucketC = StateController.getInstance();
                    shortB = (short) ((shortB = 14557) + 24);
                    // This replacement is decoded from two empty byte arrays, and matchStart and
                    // matchEnd were taken before the edit.
                    String replacement = ByteStrings.decode(new byte[]{}, new byte[]{});
                    (holder = AppContext.getInstance()).reset();
                    resultBuilder.replace(matchStart, matchEnd, replacement);
                    // m.start() still reports the old match start after the edit, which is where
                    // the replacement begins.
                    start = m.start();
                    bucketC = StateController.getInstance();
                    tally = Registry.getInstance();
                    result = SharedInstance.getInstance();
                    prepareState(tally);
                } else {
                    String secondName = Constants.resolve("");
                    stateD = Interpreter.getInstance();
                    ConfigHolder config = sourceA = ConfigHolder.getInstance();
                    stateD.configure(config);
                    boolean isSecondName = secondName.equals(s);
                    long seed = 2169;
                    longB = seed;
                    longB = seed + seed;
                    // The second name is replaced with text decoded from a one-byte key.
                    if (isSecondName) {
                        int matchStart = m.start();
                        stateE = Interpreter.getInstance();
                        seedC = SessionState.getInstance();
                        stateE.step();
                        int matchEnd = m.end();
                        bucketC = StateController.getInstance();
                        tally = Registry.getInstance();
                        result = SharedInstance.getInstance();
                        prepareState(tally);
                        byte[] key = new byte[1];
                        mix(seedC = SessionState.getInstance());
                        key[0] = -66;
                        resultBuilder.replace(matchStart, matchEnd, ByteStrings.decode(key, new byte[]{}));
                        bucketC = StateController.getInstance();
                        tally = Registry.getInstance();
                        result = SharedInstance.getInstance();
                        prepareState(tally);
                        tokenC = EngineController.getInstance();
                        advance(seedD = SessionState.getInstance());
                        start = m.start();
                    } else {
                        mix(seedD = SessionState.getInstance());
                        String thirdName = Constants.resolve("");
                        builderState = PipelineHelper.getInstance();
                        keyState = FrameController.getInstance();
                        tallyB = ScriptState.getInstance();
                        cursorChar = 'C';
                        builderState.attach(keyState);
                        // The third name, handled in the else branch below, is replaced with text
                        // decoded from another one-byte key; other names go on to the fourth and
                        // fifth checks.
                        if (!thirdName.equals(s)) {
                            byte[] fourthKey = {};
                            bucketA = mix(seedA = SessionState.getInstance());
                            tally = Registry.getInstance();
                            result = SharedInstance.getInstance();
                            prepareState(tally);
                            // The fourth name is decoded from empty arrays and compared with s.
                            boolean isFourthName = ByteStrings.decode(fourthKey, new byte[]{}).equals(s);
                            bucketB = StateController.getInstance();
                            tally = Registry.getInstance();
                            result = SharedInstance.getInstance();
                            prepareState(tally);
                            // The fourth name gets a replacement decoded from yet another one-byte
                            // key.
                            if (isFourthName) {
                                int matchStart = m.start();
                                sink = FrameBuilder.getInstance();
                                scaleValue = 502.4880460425654;
                                scaleValue = 502.4880460425654 - 6;
                                int matchEnd = m.end();
                                (holder = AppContext.getInstance()).refresh();
                                byte[] key = new byte[1];
                                long scaled = longB = 20823;
                                scaleValue = 222.83360349221803;
                                longB = (long) (scaled * 222.83360349221803);
                                key[0] = 52;
                                sourceA = ConfigHolder.getInstance();
                                scaleValue = 691.9731291142347;
                                scaleValue = 3060 * 691.9731291142347;
                                String replacement = ByteStrings.decode(key, new byte[]{});
                                tallyB = ScriptState.getInstance();
                                floatA = 212.07071F;
                                floatA = 212.07071F - 29012;
                                resultBuilder.replace(matchStart, matchEnd, replacement);
                                scaleValue = 282.3126388362289;
                                scaleValue = 970.40814F + 282.3126388362289;
                                start = m.start();
                                keyState = FrameController.getInstance();
                                scaleValue = 196.16956365648952;
                                scaleValue = 9624 + 196.16956365648952;
                            } else {
                                // A name other than the fifth fixed name is either a numeric
                                // reference or is left as it is; the fifth name is replaced
                                // further down with a Constants.resolve result.
                                if (!StringDecoder.decode(-9438190636605L).equals(s)) {
                                    String prefix = StringDecoder.decode(-9459665473085L);
                                    (stateB = Renderer.getInstance()).setMode(shortB = 1087);
                                    boolean isNumeric = s.startsWith(prefix);
                                    cursorChar = 'u';
                                    cursorChar = 64;
                                    if (isNumeric) {
                                        // One catch covers both failures, because
                                        // NumberFormatException from parseInt extends
                                        // IllegalArgumentException, which toChars throws for
                                        // negative or too-large code points.
                                        try {
                                            tallyB = ScriptState.getInstance();
                                            longB = (longB = 18408) * 24603;
                                            // digits drops only the first character of the name;
                                            // when the name also starts with hexPrefix, the rest
                                            // is read in base 16, otherwise in base 10.
                                            String digits = s.substring(1);
                                            String hexPrefix = Constants.resolve("");
                                            holder = AppContext.getInstance();
                                            slotA = StateCache.getInstance();
                                            builderState = PipelineHelper.getInstance();
                                            ConfigHolder numericConfig = sourceA = ConfigHolder.getInstance();
                                            holder.resolve(numericConfig);
                                            boolean isHex = s.startsWith(hexPrefix);
                                            shortA = (short) ((shortA = 23368) * 16296);
                                            // For example, digits "233" in base 10 give code point
                                            // 233 and one char, while 128512 lies above 0xFFFF, so
                                            // toChars returns a surrogate pair and the replacement
                                            // is two chars long.
                                            int codePoint = Integer.parseInt(digits, isHex ? 16 : 10);
                                            listA = TaskRunner.getInstance();
                                            shortA = (short) ((shortA = 1438) * 1445);
                                            int matchStart = m.start();
                                            int matchEnd = m.end();
                                            String replacement = new String(Character.toChars(codePoint));
                                            (mapA = GameState.getInstance()).update();
                                            long scaled = longB = 14331;
                                            longB = (byteA = 81) * scaled;
                                            resultBuilder.replace(matchStart, matchEnd, replacement);
                                            start = m.start();
                                            // Leaves the labelled block so that the shared
                                            // location update below runs.
                                            break replaced;
                                        } catch (IllegalArgumentException e) {
                                            // not a number, or not a code point: the reference stays as it is
                                        }
                                        // A failed numeric reference is skipped whole: the next
                                        // search starts at its end.
                                        location = m.end();
                                        continue;
                                    }
                                    // A name matching no known form and lacking the numeric prefix
                                    // stays in place, and the search resumes after it.
                                    bucketB = StateController.getInstance();
                                    tallyA = Registry.getInstance();
                                    result = SharedInstance.getInstance();
                                    prepareState(tallyA);
                                    location = m.end();
                                    continue;
                                }
                                int matchStart = m.start();
                                sourceA = ConfigHolder.getInstance();
                                floatA = 609.17163F;
                                floatA = 609.17163F - 6458;
                                int matchEnd = m.end();
                                holder = AppContext.getInstance();
                                builderState = PipelineHelper.getInstance();
                                listA = TaskRunner.getInstance();
                                GameState game = mapA = GameState.getInstance();
                                holder.configure(listA, game);
                                (tallyA = Registry.getInstance()).update();
                                // The fifth name is replaced with a Constants.resolve result.
                                resultBuilder.replace(matchStart, matchEnd, Constants.resolve(""));
                                start = m.start();
                                builderState = PipelineHelper.getInstance();
                                floatA = 17.87734F;
                                scaleValue = 496.0052146255982;
                                floatA = (float) (17.87734F + 496.0052146255982);
                            }
                        } else {
                            int matchStart = m.start();
                            StateHolder.getInstance();
                            scaleValue = 654.9944679080394;
                            scaleValue = 855.41095F * 654.9944679080394;
                            mix(seedA = SessionState.getInstance());
                            int matchEnd = m.end();
                            byte[] key = new byte[1];
                            tokenC = EngineController.getInstance();
                            longB = (longB = 8985) * 17;
                            key[0] = 42;
                            mix(seedA);
                            String replacement = ByteStrings.decode(key, new byte[]{});
                            scaleValue *= 16614;
                            resultBuilder.replace(matchStart, matchEnd, replacement);
                            start = m.start();
                        }
                    }
                }
            }
            // The next search starts one char after where the replaced match began, so inserted
            // text from its second char onward is scanned again; a one-char replacement at 5
            // resumes the search at 6.
            location = start + 1;
        }
        mapA = GameState.getInstance();
        shortA = 6602;
        byte finalByte = byteA = 82;
        scaleValue = 20.424832420469883;
        shortA = (short) (int) (finalByte + 20.424832420469883);
        return resultBuilder.toString();
    }

    /** Helper method for checking hex character **/
    public static boolean isHexDigit(char ch) {
        // Only the ASCII ranges are accepted, so any other character, non-ASCII digits included,
        // gives false.
        return (ch >= '0' && ch <= '9')
                || (ch >= 'a' && ch <= 'f')
                || (ch >= 'A' && ch <= 'F');
    }

    /**
     * Refreshes and shifts the given registry, resizes the BufferPool singleton and returns that
     * pool to the caller.
     */
    public static BufferPool prepareState(Registry ProcessLoop) {
        BufferPool state = BufferPool.getInstance();
        short UrIn = 16947;
        ProcessLoop.refresh();
        // Each link of node.next.next must be non-null, or this line throws NullPointerException.
        StepRunner runner = ProcessLoop.node.next.next.runner;
        // The argument folds to (int)(99 - 729.77435F) = -630, whose low byte as a signed value is
        // -118.
        ProcessLoop.shift((byte) (int) (99 - 729.77435F));
        // UrIn - UrIn is 0, and 0 * 330.718F is 0, so the size passed is always 0.
        state.resize((short) (int) ((short) (UrIn - UrIn) * 330.718F));
        return state;
    }

    /**
     * Changes the session's phase in place and returns the EngineController singleton, which does
     * not depend on the phase.
     */
    public static EngineController advance(SessionState optimizer) {
        EngineController movement = EngineController.getInstance();
        optimizer.phase *= 26431;
        // Subtracting phase * 5203 leaves phase * (1 - 5203), i.e. -5202 times the value before
        // this line.
        optimizer.phase -= (optimizer.phase * 5203);
        // A compound assignment with a float operand computes in float and converts the result
        // back to phase's type.
        optimizer.phase *= 405.13336F;
        // The two additions together add 16644.
        optimizer.phase += 749;
        optimizer.phase += 15895;
        return movement;
    }

    /**
     * Adjusts the context's gauge and counter in place and returns the Renderer singleton, which
     * does not depend on them.
     */
    public static Renderer reset(AppContext optimizer) {
        Renderer cursor = Renderer.getInstance();
        Gauge gauge = optimizer.display.gauge;
        // The result truncates toward zero: an offset of 1000 becomes (int)242.324 = 242, stored
        // as a short.
        short scaled = gauge.offset = (short) (int) (gauge.offset - 757.676F);
        Counter operator = optimizer.counter;
        long value = operator.value;
        // The same as value * 54; e.g. 2 becomes 108.
        operator.value = 53 * value + value;
        short shifted = gauge.offset = (short) (scaled * 425);
        short level = gauge.level;
        // level - level * 119 is -118 * level before the short cast, so a level of 2 becomes -236.
        gauge.level = (short) (level - (short) (level * 119));
        // The final offset is the scaled value plus 22737, wrapped to the short range.
        gauge.offset = (short) (shifted + 22737);
        return cursor;
    }

    /**
     * Updates the session phase and returns the StateController singleton.
     */
    public static StateController mix(SessionState assessor) {
        StateController agency = StateController.getInstance();
        assessor.phase = assessor.phase * 30083;
        assessor.phase += 16268;
        // phase - phase is 0, or NaN for non-finite floats, and the product cast to int is 0 in
        // each case, so phase always ends at 0 whatever it held before.
        assessor.phase = (int) (((float) (assessor.phase - assessor.phase)) * assessor.phase);
        return agency;
    }

}
