/*
 * Serves WebView resource requests from XOR-encoded asset files listed in an encoded JSON index.
 * The constructor decodes that index with readDecrypted, fills entryMap with one CachedResource
 * per key, picks a base directory and index file name, and through buildUris registers one
 * RequestHook with the bridge matcher under two scheme variants. At request time, interceptUri and
 * interceptRequest call buildResponse, which asks the bridge for the matching ResourceCache and
 * resolves an entry through findCached (a direct lookup, then alternative extensions from
 * assetTable, then two extra suffixes). It decodes the entry's bytes once under the entry's own
 * lock and wraps them in a WebResourceResponse, or builds an empty 404. Calls on the bridge
 * synchronize on the bridge object, the one-time Bootstrap start synchronizes on the instance, and
 * the static assetTable is shared by all instances.
 */
package app.fetch;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.bytes.ByteStrings;
import app.codec.EngineController;
import app.core.Processor;
import app.core.Session;
import app.core.StringDecoder;
import app.coroutine.Engine;
import app.coroutine.FeatureFlags;
import app.engine.Interpreter;
import app.engine2.Bootstrap;
import app.files.EventBus;
import app.pipeline.Constants;
import app.pipeline3.BufferPool;
import app.pipeline3.PipelineMonitor;
import app.pipeline3.StateHolder;
import app.session.GameState;
import app.session.StateController;
import app.context.Context2;
import app.state.Lifecycle;
import app.state.StateVector;
import app.util.PathBuilder;
import code.incredulous.UriHandlerMatcher;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class WebCacheClient {

    /**
     * Checked and set inside synchronized (this) in buildResponse, so the Bootstrap for this
     * instance starts at most once even when requests arrive on several threads.
     */
    public boolean initFlag = false;
    /**
     * This class only reads enabledFlag and loadedFlag: buildResponse and postOnMain post their
     * payload to the main thread only while enabledFlag is true and loadedFlag is false.
     */
    public boolean enabledFlag = false;
    public boolean loadedFlag = false;

    /**
     * Built in the constructor from the chosen directory, lowercased and with file separators
     * replaced, then a fixed suffix and the index name's first part; buildUris(String) uses it as
     * the URI authority.
     */
    public String basePath;
    /**
     * The second URI of the pair built from basePath, with the lowercased index file name appended
     * as a path segment; it stays null if the index fails to parse.
     */
    public String lastPath;

    /**
     * Keyed by the lowercased index key, so two keys that differ only in case leave the later
     * entry in the map; getEntries returns this same map instance.
     */
    private HashMap<String, CachedResource> entryMap;

    public final WebView webView;
    public final Context context;
    /**
     * Created with a null argument; every register and match call on it is made inside
     * synchronized (this.bridge).
     */
    public final UriHandlerMatcher bridge;

    public static double offset;
    public static double factor;
    public static byte codeByte;
    /**
     * Maps the part of a MIME type before its separator to a list of file suffixes that findCached
     * tries as alternative names; static and filled only by the first constructor that finds it
     * null.
     */
    public static HashMap<String,String[]> assetTable;
    public static float ratio;
    public static Processor handleRef;
    public static Processor lastHandle;
    public static short countShort;
    public static byte shiftByte;
    public static int countInt;
    public static StateVector cacheRef;
    public static long stampLong;
    public static StateVector cacheHolder;
    public static TraceState stateRoot;
    public static double weight;
    public static byte seedByte;
    public static long tickLong;
    public static int pendingCode;
    public static double delayScale;
    public static short indexShort;
    public static Processor streamHandle;
    public static short tagShort;
    public static Processor pendingHandle;
    public static TraceState stateRef;
    public static byte modeByte;
    public static Processor responseHandle;
    public static byte markByte;
    public static byte levelByte;
    public static TraceState stateHolder;
    public static byte flagByte;
    public static TraceState assetState;
    public static BufferPool bufferPool;

    /**
     * Reads the index asset at baseDir, XOR-decoded with basePassword, and parses it as a JSON
     * object whose keys are file names and whose values hold a path field and a key field. At
     * least one key must end with one of two suffixes, because the code after the loop
     * dereferences dirPath and indexName. A JSONException, including the one caused by a null
     * index, is printed and leaves basePath and lastPath null, with entryMap holding whatever
     * entries were added before the failure.
     */
    public WebCacheClient(WebView webView, Context context, String baseDir, String basePassword) {
        // The three rows hold 5, 8 and 8 suffixes; once filled, later instances reuse them
        // unchanged.
        if(assetTable==null){
            assetTable = new HashMap<String, String[]>();
            assetTable.put(
                            decodeString("", 6, 77),
                            new String[]{
                                    StringDecoder.buildString(-182536113725L),
                                    ByteStrings.decode(new byte[]{},new byte[]{}),
                                    decodeString("", 42, 72),
                                    decodeString("", 116, 65),
                                    decodeString("", 78, 69)
                            }
                    );
            assetTable.put(
                            decodeString("", 78, 96),
                            new String[]{
                                    decodeString("", 65, 111),
                                    StringDecoder.buildString(-204010950205L),
                                    Constants.decode(""),
                                    decodeString("", 55, 123),
                                    decodeString("", 80, 88),
                                    decodeString("", 104, 5),
                                    decodeString("", 102, 86),
                                    decodeString("", 40, 47)
                            }
                    );
            assetTable.put(
                    decodeString("", 62, 61),
                    new String[]{
                            decodeString("", 73, 109),
                            decodeString("", 89, 122),
                            decodeString("", 58, 74),
                            decodeString("", 94, 121),
                            decodeString("", 60, 50),
                            decodeString("", 14, 28),
                            Constants.decode(""),
                            decodeString("", 83, 20)
                    }
            );
        }
        this.webView = webView;
        this.context = context;
        this.bridge = new UriHandlerMatcher(null);
        // The listener is registered before the index is read, so it is attached even when parsing
        // fails.
        EventBus.getInstance((byte) 58).addListener(decodeString("", 68, 60), new CacheReadyTask(this));
        // Returns null when the asset cannot be opened or read; the next step turns that into an
        // empty string.
        byte[] index = readDecrypted(context, baseDir, basePassword);
        tickLong=7405;
        factor=336.10093116052764;
        tickLong+=factor;
        this.entryMap = new HashMap<String, CachedResource>();
        try {
            markByte = 78;
            markByte+=30;
            // A missing index reads as empty, which the JSON parse refuses below
            String decryptedString = index == null ? "" : new String(index);
            JSONObject indexObject = new JSONObject(decryptedString);
            String indexName = null;
            String dirPath = null;
            stateRoot = TraceState.getInstance();
            countInt=2112;
            indexShort=9728;
            countInt=indexShort-2112;
            // Which key sets the base directory depends on the order in which the parsed object
            // yields its keys.
            Iterator<String> itr = indexObject.keys();
            tick();
            while (true) {
                boolean hasNext = itr.hasNext();
                markByte = 98;
                markByte+=132.82745235034287;
                if (!hasNext)
                    break;
                String fileKey = itr.next();
                BufferPool.getInstance();
                factor=795.4444459686201;
                tickLong=15646;
                shiftByte=103;
                factor=tickLong+shiftByte;
                String firstSuffix = decodeString("", 78, 1);
                handleRef = Processor.getInstance();
                indexShort=16348;
                indexShort+=shiftByte;
                // A key counts as an index candidate if it ends with either of two suffixes; the
                // second is tested only when the first fails.
                boolean matches = fileKey.endsWith(firstSuffix);
                factor=930.8188370930133;
                factor=shiftByte*930.8188370930133;
                if (!matches) {
                    String secondSuffix = decodeString("", 21, 104);
                    indexShort=18652;
                    indexShort+=22;
                    matches = fileKey.endsWith(secondSuffix);
                    StateVector.getInstance();
                    tickLong=16239;
                    tickLong+=114;
                }
                // The first matching key sets the base directory; later keys with the marker may replace it.
                if (matches) {
                    // The first candidate supplies dirPath and indexName directly; its key must
                    // have a parent directory, because getParentFile would otherwise return null
                    // before getPath is called.
                    if (dirPath == null) {
                        File file = new File(fileKey);
                        BufferPool.getInstance();
                        factor=13.428970483781999;
                        shiftByte=49;
                        factor*=shiftByte;
                        File fileDir = file.getParentFile();
                        stateRoot = TraceState.getInstance();
                        factor=167.25923660413488;
                        factor*=16206;
                        dirPath = fileDir.getPath();
                        StateVector.getInstance();
                        tickLong= 26967;
                        seedByte=122;
                        tickLong=(seedByte-tickLong)*tickLong;
                        indexName = file.getName();
                        countInt=28952;
                        countInt=(int)(countInt*586.594175735579);
                    } else {
                        // A later candidate is considered only if its lowercased key contains the
                        // marker string.
                        String itrPath = fileKey.toLowerCase();

                        factor=550.3091353772357;
                        factor=489.52704189121226;
                        String marker = decodeString("", 34, 40);
                        handleRef = Processor.getInstance();
                        ratio=771.59576f;
                        ratio*=12374;
                        handleRef = Processor.getInstance();
                        tickLong=31079;
                        tickLong=32413+tickLong+tickLong;
                        if (itrPath.contains(marker)) {
                            File file = new File(fileKey);
                            countInt=18738;
                            countInt=12784;
                            countInt=0;
                            File fileDir = file.getParentFile();
                            seedByte=82;
                            tickLong=9658;
                            seedByte=(byte)(int)(tickLong*seedByte);
                            String path = fileDir.getPath();
                            countInt=31497;
                            countInt=6499;
                            countInt=42237001;
                            // A marked candidate replaces the current choice unless the current
                            // index name contains nameMarker and the new directory path is not
                            // shorter. For example, with a marked current dirPath of "a/b/c" (5
                            // chars), a candidate in "a/b" (3 chars) replaces it, while one in
                            // "a/b/c/d" (7 chars) does not.
                            boolean replace = true;
                            if (indexName != null) {
                                String nameLower = indexName.toLowerCase();
                                EngineController.getInstance();
                                countInt=6136;
                                indexShort=32351;
                                countInt=indexShort*6136;
                                String nameMarker = decodeString("", 109, 44);
                                handleRef = Processor.getInstance();
                                tickLong=9244;
                                seedByte=64;
                                tickLong=seedByte-tickLong;
                                handleRef = Processor.getInstance();
                                factor=659.5751038633465;
                                countInt=14930;
                                seedByte=87;
                                factor=14930-seedByte;
                                if (nameLower.contains(nameMarker)) {
                                    int pathLength = path.length();
                                    int dirLength = dirPath.length();
                                    EngineController.getInstance();
                                    flagByte=11;
                                    flagByte+=28882;
                                    if (pathLength >= dirLength) {
                                        replace = false;
                                    } else {
                                        lastHandle = Processor.getInstance();
                                        factor=217.08098540151767;
                                        factor=217.08098540151767-241.77051f;
                                    }
                                }
                            }
                            if (replace) {
                                indexName = file.getName();
                                dirPath = path;
                            }
                        }
                    }
                }
                // Every key becomes an entry, whether or not it was a candidate; a missing object,
                // path field or key field throws JSONException, which ends the whole loop.
                JSONObject entryObject = indexObject.getJSONObject(fileKey);
                String keyLower = fileKey.toLowerCase();
                String pathField = decodeString("", 69, 95);
                StateVector.getInstance();
                ratio=652.813f;
                ratio=652.813f-27210+652.813f;
                String assetPath = entryObject.getString(pathField);
                countInt=27695;
                factor=812.7070380421177;
                countInt=(int)(27695*812.7070380421177);
                String from = decodeString("", 114, 3);
                StateVector.getInstance();
                countInt=24994;
                countInt=33405;
                String to = decodeString("", 115, 30);
                stateRoot = TraceState.getInstance();
                prepare(lastHandle = Processor.getInstance());
                // String.replace substitutes every occurrence of from in the asset path, not only
                // the first.
                String localPath = assetPath.replace(from, to);
                tickLong=5568;
                indexShort=19402;
                tickLong=indexShort-tickLong;
                String keyField = decodeString("", 54, 114);
                delayScale=935.3031099560252;
                delayScale=935.3031099560252-23708;
                String key = entryObject.getString(keyField);
                indexShort=768;
                indexShort+=1493;
                // The lowercased key is used only to guess the MIME type, and the entry's key
                // field is stored as contentType, which buildResponse later passes to
                // readDecrypted as the XOR key.
                CachedResource resource = new CachedResource(keyLower, localPath, key);
                stateRoot = TraceState.getInstance();
                prepare(lastHandle = Processor.getInstance());
                lastHandle = Processor.getInstance();
                tickLong=25384;
                tickLong-=28998;
                this.entryMap.put(fileKey.toLowerCase(), resource);
                flagByte=63;
                flagByte+=14691;
            }
            ratio=178.74687f;
            ratio-=13;
            // dirPath is still null here if no key matched either suffix.
            String dirLower = dirPath.toLowerCase();
            EngineController.getInstance();
            tickLong=21285;
            tickLong+=29170;
            String separator = File.separator;
            ratio=527.056f;
            ratio=(float)(527.056f+750.9907396843972);
            // Replaces each platform separator in the lowercased directory, so nested directories
            // collapse into a single authority string.
            String basePathPrefix = dirLower.replace(separator, decodeString("", 110, 97));
            String basePathSuffix = decodeString("", 4, 53);
            stateRoot = TraceState.getInstance();
            prepare(lastHandle = Processor.getInstance());
            delayScale=78.94800606531372;
            delayScale-=3481;
            String nameSeparator = decodeString("", 120, 78);
            delayScale=982.8950839202397;
            delayScale+=19684;
            delayScale=991.9048483069907;
            delayScale+=5694;
            // split takes nameSeparator as a regular expression, and element 0 is the part before
            // its first match, or the whole name if it has none.
            String baseName = indexName.split(nameSeparator)[0].toLowerCase();
            EngineController.getInstance();
            ratio=579.0815f;
            flagByte=118;
            countInt=20972;
            ratio=flagByte+20972;
            this.basePath = basePathPrefix + basePathSuffix + baseName;
            // Building the pair also registers the RequestHook for both schemes with the bridge,
            // so request matching depends on this call completing.
            UriPair uris = this.buildUris(dirPath);
            delayScale=693.0539102729871;
            delayScale+=26854;
            delayScale=505.80432989325755;
            delayScale-=21298;
            // The second URI carries the second scheme and basePath as its authority; the index
            // file name is appended to it below to form lastPath.
            Uri.Builder builder = uris.getSecondUri(5243261577942912467L,7480762668698005243L).buildUpon();
            delayScale=218.95003425876837;
            delayScale=-236.78934984170814;
            String fileName = indexName.toLowerCase();
            ratio=799.6212f;
            ratio=26454*799.6212f;
            Uri.Builder pathBuilder = builder.appendPath(fileName);
            stateRoot = TraceState.getInstance();
            prepare(lastHandle = Processor.getInstance());
            this.lastPath = pathBuilder.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            lastHandle = Processor.getInstance();
            indexShort=8618;
            indexShort+=19084;
        }
    }

    /**
     * Returns null, so the WebView handles the request itself, when rawUrl is null or has no path;
     * otherwise it delegates to buildResponse.
     */
    public WebResourceResponse interceptUri(String rawUrl) {
        Uri url = null;
        if (rawUrl != null) {
            Uri parsed = Uri.parse(rawUrl);
            BufferPool.getInstance();
            flagByte=41;
            flagByte-=(byte)(flagByte+37.332841816380416);
            if (parsed == null) {
                String tag = decodeString("", 54, 44);
                BufferPool.getInstance();
                weight=689.0504013216762;
                weight=689.0504013216762-9813;
                String message = decodeString("", 69, 121);
                pendingCode=27816;
                pendingCode=48556;
                pendingCode=18576;
                weight=173.92998508460767;
                flagByte=90;
                pendingCode=(int)(flagByte+173.92998508460767);
                Log.e(tag, message + rawUrl);
                weight=764.5740667537613;
                weight=828435.2592447161;
            } else {
                String path = parsed.getPath();
                boolean hasPath = false;
                // A null or empty path leaves url null and only logs the raw URL.
                if (path != null) {
                    int length = path.length();
                    countShort=22420;
                    countShort-=598.7817729314788;
                    hasPath = length != 0;
                }
                if (hasPath) {
                    url = parsed;
                } else {
                    String tag = decodeString("", 120, 110);
                    stampLong=25424;
                    weight=348.59716396070326;
                    countShort=20593;
                    stampLong=(long)(countShort+348.59716396070326);
                    String message = decodeString("", 91, 41);
                    stateHolder = TraceState.getInstance();
                    prepare(streamHandle = Processor.getInstance());
                    streamHandle = Processor.getInstance();
                    pendingCode=2351;
                    flagByte=86;
                    countShort=4875;
                    pendingCode=flagByte+countShort;
                    String line = message + rawUrl;
                    prepare(streamHandle = Processor.getInstance());
                    Log.e(tag, line);
                    ratio=506.22827f;
                    countShort=14791;
                    stampLong=27387;
                    ratio=countShort+stampLong;
                }
            }
        }
        BufferPool.getInstance();
        flagByte=98;
        flagByte-=31814;
        // A URL that gave no path is not served: the WebView loads it itself
        WebResourceResponse webResourceResponse = url == null ? null : this.buildResponse(url);
        tickLong=5814;
        tickLong-=965.9488f;
        return webResourceResponse;
    }

    /**
     * Uses basePath as the authority and enables both schemes; basePath must already be set, which
     * the constructor ensures by assigning it just before the call.
     */
    public UriPair buildUris(String path) {
        UriPair urlPair = this.buildUris(this.basePath, path,
                true, true);
        stateRoot = TraceState.getInstance();
        Processor proc4 = Processor.getInstance();
        responseHandle = proc4;
        prepare(responseHandle);
        return urlPair;
    }

    /**
     * Builds a scheme-plus-authority URI for each enabled variant. For each one, it registers the
     * URI with one fixed segment appended, tied to a RequestHook for path. The returned pair holds
     * the base URIs without the segment, with null for any variant that was switched off.
     */
    public UriPair buildUris(String authority, String path, boolean includeFirst, boolean includeSecond) {
        Uri twoLevelScheme;
        Uri oneLevelScheme = null;
        // One builder is reused for both variants: only the scheme changes, so the second URI
        // keeps the same authority.
        Uri.Builder schemeOnly = new Uri.Builder();
        offset=473.6490350599438;
        factor=362.11689278964445;
        offset=factor*offset;
        String firstScheme = decodeString("", 83, 121);
        modeByte=120;
        modeByte*=102;
        schemeOnly.scheme(firstScheme);
        countInt=21893;
        countInt=21893-(21893-112);
        schemeOnly.authority(authority);
        tick();
        EngineController.getInstance();
        factor-=245.0422f;
        if (path.indexOf(42) != -1) {
            String message = decodeString("", 38, 32);
            stateRoot = TraceState.getInstance();
            indexShort=16193;
            indexShort*=17601;
            Processor processor = Processor.getInstance();
            handleRef = processor;
            processor.state.store.state.vectors.vector.primary *= 18730;
            Engine engine = Engine.getInstance();
            PipelineMonitor monitor = PipelineMonitor.getInstance();
            Interpreter interpreter = processor.state.store;
            Objects.requireNonNull(interpreter);
            while (true) {
                boolean flag = FeatureFlags.flags[49];
                while (true) {
                    Context2 state = interpreter.state;
                    if (state.vectors.vector.secondary != monitor.vectors.vector.secondary) {
                        engine.load += 542.4497680664062;
                        if (state.gameState == null) {
                            continue;
                        }
                    }
                    GameState gameState = state.gameState;
                    if (gameState.pending.value != null || monitor.clock.ticks < 26026L) {
                        engine.load *= 659.9812622070312;
                        if (state.session != null || gameState.counter <= 2522) {
                            throw new IllegalArgumentException(message);
                        }
                        break;
                    }
                }
            }
        }
        // A single hook serves both registrations, so lookups from either scheme reach the same
        // ResourceCache for this path.
        RequestHook requestHook = new RequestHook(this, path);
        bufferPool = BufferPool.getInstance();
        indexShort=9954;
        indexShort+=94;
        if (includeFirst) {
            // The first variant's URI must be built before the scheme is changed for the second.
            twoLevelScheme = schemeOnly.build();
            bufferPool = BufferPool.getInstance();
            indexShort=21159;
            countInt=22908;
            indexShort=(short)(countInt-indexShort);
            String firstSegment = decodeString("", 11, 90);
            EngineController.getInstance();
            factor=290.30114112334695;
            tickLong=1059;
            factor=tickLong*290.30114112334695;
            Uri firstPath = Uri.withAppendedPath(twoLevelScheme, firstSegment);
            bufferPool = BufferPool.getInstance();
            tickLong=17667;
            tickLong=32706;
            modeByte=15;
            tickLong+=modeByte;
            dispatchUri(firstPath, requestHook);
            tickLong=32207;
            tickLong+=553.7351654413967;
        } else {
            twoLevelScheme = null;
        }
        // The second variant is built after the scheme change, so it differs from the first only
        // by scheme.
        if (includeSecond) {
            factor=714.8387404980235;
            tickLong=5178;
            modeByte=123;
            factor=tickLong+modeByte;
            String secondScheme = decodeString("", 4, 30);
            stateRoot = TraceState.getInstance();
            modeByte=65;
            modeByte+=17225;
            schemeOnly.scheme(secondScheme);
            oneLevelScheme = schemeOnly.build();
            String secondSegment = decodeString("", 118, 68);
            EngineController.getInstance();
            indexShort=16052;
            indexShort-=544.7727184094931;
            Uri secondPath = Uri.withAppendedPath(oneLevelScheme, secondSegment);
            tick();
            handleRef = Processor.getInstance();
            modeByte=84;
            modeByte+=(byte)(modeByte+7953);
            dispatchUri(secondPath, requestHook);
        }
        UriPair urlPair = new UriPair(twoLevelScheme, oneLevelScheme);
        stateRoot = TraceState.getInstance();
        Processor proc4 = Processor.getInstance();
        handleRef = proc4;
        prepare(handleRef);
        return urlPair;
    }

    /**
     * Asks the bridge which ResourceCache matches the URI and starts the Bootstrap once. If no
     * cache matches, only a path with a specific suffix gets an empty 404, and any other path
     * returns null so the WebView loads it normally. A matching cache with an entry returns that
     * entry's decoded bytes; a matching cache with no entry returns an empty 404 whose type is
     * guessed from the path.
     */
    public WebResourceResponse buildResponse(Uri uri) {
        WebResourceResponse webResourceResponse = null;
        byte[] bytes;
        ResourceCache cacheStrategy;
        synchronized (this.bridge) {
            // The cast requires that every object registered with the bridge is a ResourceCache,
            // which dispatchUri guarantees for registrations made by this class.
            cacheStrategy = (ResourceCache) this.bridge.match(uri);
        }
        // The check and set of initFlag happen under the same lock, so two concurrent first
        // requests cannot both start the Bootstrap.
        synchronized (this) {
            if (!this.initFlag) {
                this.initFlag = true;
                Context context = this.context;
                Bootstrap bootstrap = new Bootstrap(context);
                tick();
                bootstrap.start(0.48096472f,687,848);
                stateRoot = TraceState.getInstance();
                Processor proc4 = Processor.getInstance();
                responseHandle = proc4;
                prepare(responseHandle);
            }
        }
        String path = uri.getPath();
        indexShort=7383;
        indexShort+=673.46844f;
        if (cacheStrategy == null) {
            boolean missing = path.endsWith(decodeString("", 105, 115));
            pendingCode=8214;
            tagShort=16470;
            ratio=579.1f;
            pendingCode=(int)(tagShort*ratio);
            if (missing) {
                // The content type is guessed from the file name only; it may be null, which
                // WebResourceResponse accepts.
                String asset = URLConnection.guessContentTypeFromName(path);
                pendingCode=27163;
                tickLong=16699;
                pendingCode=(int)(tickLong*27163);
                tickLong=28983;
                flagByte=81;
                tickLong=flagByte*tickLong;
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(new byte[0]);
                pendingCode=31121;
                pendingCode+=502.22485f;
                webResourceResponse = new WebResourceResponse(asset, null, byteArrayInputStream);
                responseHandle = Processor.getInstance();
                tickLong=18715;
                tagShort=17501;
                tickLong=tickLong-(tagShort-tickLong);
                webResourceResponse.setStatusCodeAndReasonPhrase(404, StringDecoder.buildString(-225485786685L));
                tickLong=2145;
                weight=308.238108844256;
                tickLong=19764;
                tickLong*=weight;
            }
        } else {
            // Also tries alternative names and, on a hit, stores the alias in the cache so later
            // requests for this URI find it directly.
            CachedResource entry = findCached(uri, cacheStrategy, (char) 18, true);
            BufferPool.getInstance();
            flagByte=126;
            flagByte=48;
            flagByte-=48;
            if (entry != null) {
                // Locking on the entry makes concurrent requests for the same asset decode it
                // once; if decoding fails, data stays null and the next request tries again.
                synchronized (entry) {
                    if (entry.data == null) {
                        String assetPath = entry.localPath;
                        String key = entry.contentType;
                        EngineController.getInstance();
                        CachedResource.sizeFactor=773.4079f;
                        CachedResource.sizeFactor=773.4079f-4241;
                        // The entry's contentType field holds the XOR key read from the index, not
                        // a MIME type.
                        byte[] decrypted = readDecrypted(this.context, assetPath, key);
                        tick();
                        entry.data = decrypted;
                    }
                    bytes = entry.data;
                }
                // An asset that can't be read is not served: the WebView loads it itself
                if (bytes == null) {
                    // This early return also skips the main-thread post at the end of the method.
                    return null;
                }
                ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                tick();
                // The MIME type was fixed when the entry was created, from the index key's file
                // name.
                String mimeType = entry.mimeType;
                pendingCode=18700;
                pendingCode=-501590100;
                webResourceResponse = new WebResourceResponse(mimeType, null, stream);
                pendingCode=26526;
                ratio=421.20804f;
                pendingCode=(int)(26526*ratio)*26526;
            } else {
                String guessedType = URLConnection.guessContentTypeFromName(path);
                stateRoot = TraceState.getInstance();
                Processor proc4 = Processor.getInstance();
                responseHandle = proc4;
                prepare(responseHandle);
                ByteArrayInputStream emptyStream = new ByteArrayInputStream(new byte[0]);
                flagByte=72;
                flagByte+=589.0677252667685;
                WebResourceResponse notFound = new WebResourceResponse(guessedType, null, emptyStream);
                String reason = decodeString("", 123, 81);
                tick();
                BufferPool.getInstance();
                tickLong=15424;
                ratio=634.20636f;
                weight=259.92083446092306;
                tickLong=(long)(ratio-weight);
                notFound.setStatusCodeAndReasonPhrase(404, reason);
                webResourceResponse = notFound;
            }
        }
        stateRef = TraceState.getInstance();
        Processor proc4 = Processor.getInstance();
        handleRef = proc4;
        prepare(handleRef);
        // Every non-early return passes through here, so while the flags allow it, each served
        // request posts the payload again.
        if (this.enabledFlag && !this.loadedFlag) {
            String payload = decodeString("", 64, 98);
            tick();
            this.postOnMain(payload);
            EngineController.getInstance();
            offset=147.9454845453795;
            offset=23857*147.9454845453795+147.9454845453795;
        }
        return webResourceResponse;
    }

    /**
     * Returns the live map the constructor filled, so callers see and can change the instance's
     * entries.
     */
    public static HashMap getEntries(WebCacheClient client) {
        return client.entryMap;
    }

    // Reads an asset and XORs it with the key, starting at an offset derived from the path length.
    public static byte[] readDecrypted(Context context, String encryptedAssetPath, String decryptionKey) {
        // The decoding starts at key index (path length mod key length) and then advances one key
        // character per byte, wrapping around. For a 10-character path and a 4-character key,
        // bytes 0, 1, 2 use key indexes 2, 3, 0. The key must be non-empty, since its length is
        // used as a modulus. XOR is its own inverse, so the same routine also encodes.
        InputStream inputStreamEnc = null;
        try {
            Resources res= context.getResources();
            stateRef = TraceState.getInstance();
            cacheRef = prepare(handleRef = Processor.getInstance());
            AssetManager assetManager= res.getAssets();
            stateRef = TraceState.getInstance();
            prepare(handleRef = Processor.getInstance());
            inputStreamEnc= assetManager.open(encryptedAssetPath);
            stateRef = TraceState.getInstance();
            StateVector cache = cacheRef;
            cache.primary= (short)(cache.primary + cache.primary);
            byte[] encBytes;
            tickLong=25432;
            tickLong-=tickLong+tickLong;
            // The buffer is sized from available() and filled by one read call.
            int size = inputStreamEnc.available();
            encBytes = new byte[size];
            tick();
            inputStreamEnc.read(encBytes);
            inputStreamEnc.close();
            tick();
            int pathLength = encryptedAssetPath.length();
            offset=805.8131158216877;
            offset+=18771;
            int encZipIndex = pathLength % decryptionKey.length();
            for (int l = 0; l < encBytes.length; l++) {
                int current = encBytes[l];
                char charAt = decryptionKey.charAt(encZipIndex);
                tick();
                // Only the low 8 bits of each key character affect the output, because the result
                // is cast to byte.
                encBytes[l] = (byte) (current ^ charAt);
                encZipIndex++;
                int keyLength = decryptionKey.length();
                stateRoot = TraceState.getInstance();
                codeByte=42;
                codeByte-=440.9632f;
                encZipIndex %= keyLength;
            }
            return encBytes;
        } catch (IOException e) {
            try {
                if (inputStreamEnc != null) {
                    inputStreamEnc.close();
                    offset=515.1180226312131;
                    modeByte=63;
                    offset=modeByte-offset;
                }
            } catch (IOException e2) {
            }
        }
        return null;
    }

    /**
     * Moves the processor session's phase down by a net 45 (minus 115, plus 70), advances
     * Lifecycle, refreshes the processor state, and adds the new phase to the game state's
     * counter. It then commits and finishes, and returns the processor's current state vector. It
     * dereferences the whole state chain, so every link must be non-null.
     */
    public static StateVector prepare(Processor processor) {
        Session session = processor.state.store.state.session;
        session.phase = (session.phase -= 115) + 70;
        Lifecycle.advance();
        processor.state.refresh();
        Context2 state = processor.state.store.state;
        GameState gameState = state.gameState;
        gameState.counter = (int) (state.session.phase + gameState.counter);
        state.commit();
        StateHolder.getInstance();
        BufferPool.getInstance();
        StateController stateController = processor.state.store.state.controller;
        processor.finish();
        return processor.state.store.state.vectors.vector;
    }

    /**
     * Runs the shared interpreter's sequence, then rescales the vector's primary value with
     * several multiplications that each truncate to short, and lowers the game state's counter by
     * 48.
     */
    public static void tick() {
        Interpreter interpreter = Interpreter.getInstance();
        TraceState trace = interpreter.state.gameState.trace;
        interpreter.runSequence();
        Context2 state = interpreter.state;
        StateVector vector = state.vectors.vector;
        short scaled = vector.primary = (short) (3207 * vector.primary);
        long phase = state.session.phase;
        short doubled = (short) ((vector.primary = (short) (scaled * 66)) * 1473);
        vector.primary = doubled;
        vector.primary = (short) (doubled + doubled);
        state.gameState.counter -= 48;
    }

    // Hex-decodes the input; even and odd bytes are XORed with two rolling keys.
    public static String decodeString(String encoded, int firstKey, int secondKey) {
        // Reads the input two hex digits at a time; an odd trailing digit is ignored because the
        // output length is half the input length, rounded down.
        char[] inputChars = encoded.toCharArray();
        EngineController.getInstance();
        pendingCode=5418;
        stampLong=12418;
        flagByte=106;
        pendingCode=(int)(stampLong+flagByte);
        int outputLen = inputChars.length / 2;
        byte[] output = new byte[outputLen];
        countShort=22049;
        countShort+=26344;
        StringBuilder stringBuilder = new StringBuilder();
        weight=965.594294609843;
        weight*=798.5054f;
        for (int idx = 0; idx < outputLen; idx++) {
            stringBuilder.setLength(0);
            StateVector.getInstance();
            pendingCode=20893;
            pendingCode=566659946;
            char inputCharFirst = inputChars[idx*2];
            tick();
            char inputCharSecond = inputChars[1+idx*2];
            BufferPool.getInstance();
            stampLong=22045;
            stampLong+=23159;
            stringBuilder.append(inputCharFirst);
            stringBuilder.append(inputCharSecond);
            String currentByteInHex = stringBuilder.toString();
            stateRoot = TraceState.getInstance();
            Processor proc4 = Processor.getInstance();
            responseHandle = proc4;
            prepare(responseHandle);
            int currentByte = Integer.parseInt(currentByteInHex, 16);
            weight=117.63006370204032;
            weight-=26790;
            // After each byte, the key for that parity becomes the encoded byte XOR 68. For "4142"
            // with keys 1 and 2, byte 0 is 0x41^1 = 0x40 and the first key becomes 0x41^0x44 = 5;
            // byte 1 is 0x42^2 = 0x40 and the second key becomes 0x42^0x44 = 6.
            if ((idx & 1) == 0) {
                output[idx] = (byte) (currentByte ^ firstKey);
                firstKey = currentByte ^ 68;
            } else {
                output[idx] = (byte) (currentByte ^ secondKey);
                secondKey = currentByte ^ 68;
            }
        }
        // If the named charset is unsupported, the bytes are decoded again with the platform
        // default charset.
        try {
            encoded = new String(output, "");
            BufferPool.getInstance();
            countShort=27363;
            countShort=7192;
            countShort*=countShort;
            return encoded;
        } catch (UnsupportedEncodingException e) {
            encoded = new String(output);
            EngineController.getInstance();
            pendingCode=14502;
            pendingCode*=898.0159239894542;
            return encoded;
        }
    }

    /**
     * Passes the request URL straight to buildResponse; unlike interceptUri, it does not first
     * reject URLs with an empty path, and it does not read c.
     */
    public WebResourceResponse interceptRequest(WebResourceRequest webResourceRequest, char c) {
        WebResourceResponse interceptUri = buildResponse(webResourceRequest.getUrl());
        StateVector.getInstance();
        tickLong=8988;
        pendingCode=8019;
        flagByte=104;
        tickLong=8019+flagByte;
        return interceptUri;
    }

    /**
     * Opens the asset in streaming mode and wraps it in a GZIPInputStream when the name ends with
     * a given suffix; the caller owns the returned stream and must close it.
     */
    public InputStream openAsset(String assetName, char first, char second, short extra) throws IOException {
        AssetManager assets = context.getAssets();
        tick();
        InputStream open = assets.open(assetName, AssetManager.ACCESS_STREAMING);
        assetState = TraceState.getInstance();
        Processor proc4 = Processor.getInstance();
        streamHandle = proc4;
        prepare(streamHandle);
        String compressedSuffix = decodeString("", 122, 3);
        flagByte=77;
        flagByte+=674.5514888653436;
        boolean compressed = assetName.endsWith(compressedSuffix);
        BufferPool.getInstance();
        weight=835.5254825343569;
        weight+=22771;
        if (compressed) {
            // The GZIPInputStream constructor reads the gzip header right away, so a non-gzip file
            // with that suffix fails here with an IOException.
            GZIPInputStream inflated = new GZIPInputStream(open);
            weight=946.9582711717211;
            flagByte=41;
            weight=flagByte+946.9582711717211;
            return inflated;
        }
        return open;
    }

    /**
     * Registers the URI's scheme, authority and path with the bridge, so that buildResponse can
     * later match requests under them to cacheStrategy; the lock orders this with the match calls.
     */
    public void dispatchUri(Uri uri, ResourceCache cacheStrategy) {
        synchronized (this.bridge) {
            UriHandlerMatcher bridge = this.bridge;
            String scheme = uri.getScheme();
            handleRef = Processor.getInstance();
            bufferPool = BufferPool.getInstance();
            handleRef.begin();
            String authority = uri.getAuthority();
            countInt=8125;
            countInt=8125-8125;
            bridge.register(scheme, authority, uri.getPath(), cacheStrategy);
            offset=996.0202607048889;
            countInt-=996.0202607048889;
        }
    }

    /**
     * Checks the flags again because it is public, creates a new main-looper Handler on each call,
     * and posts a PostTask carrying the string; the task runs later on the main thread, not during
     * this call.
     */
    public void postOnMain(String tString) {
        if (this.enabledFlag && !this.loadedFlag) {
            modeByte = 82;
            modeByte-=30739;
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            indexShort=20329;
            indexShort+=25;
            PostTask task = new PostTask(this, handler, tString);
            handler.post(task);
            indexShort=18418;
            countInt=30694;
            indexShort+=30694;
        }
    }

    /**
     * Returns the value computed in the constructor without reading j; it is null if the index
     * failed to parse.
     */
    public String getLastPath(long j) {
        return this.lastPath;
    }

    /**
     * Tries a direct lookup first. If the path's guessed MIME type has a row in assetTable, it
     * then tries the path with its ending replaced by each listed suffix the path does not already
     * end with. Finally it tries the full path with each of two extra suffixes appended. The first
     * hit from either fallback is stored under the original URI before being returned, and null
     * means nothing matched.
     */
    public final CachedResource findCached(Uri urlPath, ResourceCache cacheStrategy, char c, boolean test) {
        CachedResource resourceEntry = cacheStrategy.lookup(urlPath, 4120937129330640234L, 0.62608063f, test);
        if (resourceEntry != null) {
            return resourceEntry;
        }
        String fileName = urlPath.getPath();
        tick();
        String mimeType = URLConnection.guessContentTypeFromName(fileName);
        EngineController.getInstance();
        pendingCode=14771;
        pendingCode=14771*4911;
        // Try the alternative extensions registered for the same top-level MIME type.
        if (mimeType != null) {
            String typeSeparator = decodeString("", 69, 29);
            flagByte=14;
            tickLong=17078;
            flagByte=(byte)(flagByte*tickLong);
            // The table is indexed by element 0 of this split, the part of the MIME type before
            // the first separator match.
            String[] split = mimeType.split(typeSeparator);
            tick();
            Object xMap = assetTable.get(split[0]);
            cacheHolder = StateVector.getInstance();
            tickLong=22152;
            pendingCode=32504;
            cacheHolder.secondary= (short)(tickLong+32504);
            if (xMap != null) {
                for (String fSuffix : (String[]) xMap) {
                    boolean hasSuffix = fileName.endsWith(fSuffix);
                    tick();
                    if (!hasSuffix) {
                        ratio=725.02216f;
                        ratio*=23070;
                        byte[] encoded = new byte[1];
                        indexShort=1012;
                        indexShort=15455;
                        indexShort=(short)(15455-15455);
                        encoded[0] = 53;
                        ratio=55.00406f;
                        ratio=55.00406f-449.81616f;
                        // Keeps the path up to the last occurrence of a one-character delimiter
                        // and appends the candidate suffix, so only the final ending is swapped.
                        String alternativeName = fileName.substring(0, fileName
                                .lastIndexOf(ByteStrings.decode(encoded,new byte[]{})))
                                + fSuffix;
                        lastHandle = Processor.getInstance();
                        flagByte = 33;
                        weight=530.2736432722677;
                        flagByte*=weight;
                        pendingCode=20603;
                        pendingCode=20603+8;
                        // Candidates are lowercased to match the lowercased keys used when entries
                        // were built.
                        Uri candidate = Uri.parse(alternativeName.toLowerCase());
                        stateRoot = TraceState.getInstance();
                        prepare(lastHandle = Processor.getInstance());
                        CachedResource entry3 = cacheStrategy.lookup(candidate, 3674515341871318442L, 0.78856945f, test);
                        if (entry3 != null) {
                            // Storing under the requested URI lets the next request for it succeed
                            // on the first lookup.
                            cacheStrategy.store(urlPath, entry3, c);
                            stateRoot = TraceState.getInstance();
                            Processor proc4 = Processor.getInstance();
                            pendingHandle = proc4;
                            prepare(pendingHandle);
                            return entry3;
                        }
                    }
                }
            }
        }
        EngineController.getInstance();
        flagByte=95;
        flagByte-=30354;
        String firstExtra = decodeString("", 44, 69);
        tickLong=10083;
        indexShort=7720;
        tickLong=indexShort-tickLong;
        String secondExtra = decodeString("", 24, 52);
        stateRoot = TraceState.getInstance();
        prepare(pendingHandle = Processor.getInstance());
        String[] str = {firstExtra, secondExtra};
        // These are tried only after every alternative suffix has missed, in array order.
        for (String string : str) {
            pendingCode=30504;
            pendingCode=30504*18453*30504;
            StringBuilder stringBuilder = PathBuilder.of(fileName);
            tickLong=25458;
            tickLong=13341;
            tickLong-=tickLong;
            StringBuilder appended = stringBuilder.append(string);
            weight=108.69061312736949;
            weight=22457+108.69061312736949;
            String candidatePath = appended.toString();
            tickLong=17893;
            tickLong-=24445;
            Uri parse = Uri.parse(candidatePath.toLowerCase());
            indexShort=17438;
            indexShort=24426;
            indexShort=(short)(24426-(short)(24426+24426));
            CachedResource entry2 = cacheStrategy.lookup(parse, 8709195079779188757L, 0.95259f, test);
            EngineController.getInstance();
            weight=285.01675266202;
            weight=652.06506f+285.01675266202;
            if (entry2 != null) {
                cacheStrategy.store(urlPath, entry2, c);
                stateRoot = TraceState.getInstance();
                Processor proc2 = Processor.getInstance();
                responseHandle = proc2;
                prepare(responseHandle);
                return entry2;
            }
        }
        return null;
    }

    /**
     * Holds the two base URIs from buildUris; either one is null when its variant was switched
     * off, and the getter arguments are not read.
     */
    public static class UriPair {

        public Uri firstUri;
        public Uri secondUri;

        public UriPair(Uri first, Uri second) {
            this.firstUri = first;
            this.secondUri = second;
        }

        public Uri getFirstUri(long j) {
            return this.firstUri;
        }

        public Uri getSecondUri(long j, long i) {
            return this.secondUri;
        }
    }

    /**
     * Request-side lookup contract: findCached calls lookup for each candidate URI and calls store
     * to alias a found entry under the URI that was originally requested.
     */
    public abstract static class ResourceCache {

        public abstract CachedResource lookup(Uri uri, long timeout, float manifest, boolean test);

        public abstract void store(Uri uri, CachedResource cacheEntry, char test);

    }

    /**
     * One entry per index key. data starts null and is filled by buildResponse under the entry's
     * lock; localPath is the asset to read; contentType holds the XOR key for that asset.
     */
    public static class CachedResource {
        public static float sizeFactor;
        public String contentType;
        public byte[] data;
        public String localPath;
        public String mimeType;

        public CachedResource(String str, String _localPath, String _contentType) {
            this.data = null;
            this.localPath = _localPath;
            this.contentType = _contentType;
            this.mimeType = URLConnection.guessContentTypeFromName(str);
            // Falls back to the URL extension, checked against two prefixes, only when the file
            // name gives no MIME type; if neither prefix matches, mimeType stays null.
            if (this.mimeType == null) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(str);
                if (extension.startsWith(Constants.decode(""))) {
                    this.mimeType = ByteStrings.decode(new byte[]{},new byte[]{});
                } else if (extension.startsWith(ByteStrings.decode(new byte[]{},new byte[]{}))) {
                    this.mimeType = Constants.decode("");
                }
            }
        }
    }

}
