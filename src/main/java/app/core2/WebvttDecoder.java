/*
 * Bundles several unrelated jobs behind two untyped fields, state and payload, whose contents each
 * constructor chooses: a WebVTT parser, a content-provider lookup with a shared cache, a lazily
 * resolved extractor constructor, an ad view's video-id update, a video size constraint check and
 * an AES key-parameter builder. Each method casts state and payload to the types its matching
 * constructor stored, so calling it on an instance built for another job fails with
 * ClassCastException or NullPointerException. The WebVTT parser checks the header, then walks
 * blocks one at a time, collecting styles from STYLE blocks and passing them to the cue parser,
 * and emits all cues at the end.
 */
package app.core2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;

import e7.FontContentObserver;
import e7.FontProviderCache;
import e7.FontRequestContext;

import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

import org.json.JSONObject;

public final class WebvttDecoder implements SubtitleDecoder, AdSignals, KeyRegistry {
    /**
     * Meaning depends on the constructor used, for example a WebvttBuffer, FontRequestContext,
     * ExtensionLoader, ViewportConstraints, video id string or AES key size.
     */
    public Object state;
    /**
     * Companion to state, for example a WebvttCssParser, lookup key, failure flag, int array,
     * AdView or Variant.
     */
    public Object payload;

    public WebvttDecoder() {
        // Starts as an AES key-parameter builder with the default variant; setKeySize must be
        // called before build.
        this.payload = Variant.DEFAULT;
    }

    public WebvttDecoder(int kind) {
        // Kind 3 leaves both fields null; any other kind sets up the WebVTT buffer and CSS parser
        // that parseWebvtt uses.
        if (kind != 3) {
            this.state = new WebvttBuffer();
            this.payload = new WebvttCssParser();
        }
    }

    public final Object lookupCachedValue() {
        Cursor cursor;
        // The class object is the lock guarding every FontProviderCache field touched here; the
        // query itself runs outside it.
        Class<FontProviderCache> lock = FontProviderCache.class;
        FontRequestContext requestContext = (FontRequestContext) this.state;
        String key = (String) this.payload;
        Context context = requestContext.context;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = FontProviderCache.contentUri;
        String str = null;
        Object token;
        synchronized (lock) {
            HashMap cache = FontProviderCache.cache;
            // The first call creates the cache and token and registers a ContentObserver on the
            // content URI, including descendant URIs.
            if (cache == null) {
                FontProviderCache.resetPending.set(false);
                cache = new HashMap();
                FontProviderCache.cache = cache;
                token = new Object();
                FontProviderCache.token = token;
                contentResolver.registerContentObserver(FontProviderCache.contentUri, true, new FontContentObserver());
            } else {
                // A pending reset clears every cache and replaces the token, so queries started
                // under the old token will not store their results.
                if (FontProviderCache.resetPending.getAndSet(false)) {
                    cache.clear();
                    FontProviderCache.typefaceCache.clear();
                    FontProviderCache.idCache.clear();
                    FontProviderCache.codeCache.clear();
                    FontProviderCache.errorCache.clear();
                    FontProviderCache.token = new Object();
                }
            }
            // Snapshot of the token taken under the lock and compared again before writing the
            // result back.
            token = FontProviderCache.token;
            // containsKey tells a cached null apart from an absent key, so a key the provider had
            // no row for returns null without another query.
            if (cache.containsKey(key)) {
                String cachedValue = (String) cache.get(key);
                if (cachedValue != null) {
                    str = cachedValue;
                }
                return str;
            } else {
                int resultSize = FontProviderCache.keys.length;
            }
        }
        Uri baseUri = FontProviderCache.contentUri;
        String[] queryArgs = {key};
        // Queries the provider with the key as the only selection argument and no projection,
        // selection or sort order; a null cursor returns null without caching anything.
        cursor = contentResolver.query(baseUri, null, null, queryArgs, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int codeIndex = 1;
                    // Reads the second column of the first row.
                    String fetchedToken = cursor.getString(codeIndex);
                    // a value equal to the default (null) counts as missing
                    if (fetchedToken != null && fetchedToken.equals(null)) {
                        fetchedToken = null;
                    }
                    synchronized (lock) {
                        // Stores the result only if no reset happened while the query ran;
                        // otherwise the value may be stale and is dropped.
                        if (token == FontProviderCache.token) {
                            FontProviderCache.cache.put(key, fetchedToken);
                        }
                    }
                    if (fetchedToken != null) {
                        str = fetchedToken;
                    }
                } else {
                    // An empty result is cached as null so the same key is not queried again until
                    // a reset.
                    synchronized (lock) {
                        if (token == FontProviderCache.token) {
                            FontProviderCache.cache.put(key, null);
                        }
                    }
                    return str;
                }
            } finally {
                // The cursor is closed on every path, including the early return above.
                cursor.close();
            }
        }
        return str;
    }

    public final Extractor createExtractor(Object... input) {
        // The AtomicBoolean is both the lock and a sticky flag: once the extension class is
        // missing, every later call returns null without retrying.
        AtomicBoolean loadFailed = (AtomicBoolean) this.payload;
        Constructor constructor;
        synchronized (loadFailed) {
            if (((AtomicBoolean) this.payload).get()) {
                constructor = null;
            } else {
                try {
                    // Resolved under the lock on each call until a ClassNotFoundException sets the
                    // flag; any other failure is rethrown as RuntimeException.
                    constructor = ((ExtensionLoader) this.state).getConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.payload).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // The arguments go straight to the constructor; a count or type mismatch, or a
            // throwing constructor, surfaces as IllegalStateException.
            return (Extractor) constructor.newInstance(input);
        } catch (Exception e2) {
            throw new IllegalStateException("Unexpected error creating extractor", e2);
        }
    }

    @Override
    public final JSONObject getConfig() {
        return null;
    }

    @Override
    public final JSONObject getMetadata() {
        return null;
    }

    @Override
    public final void onTouch(MotionEvent event) {

    }

    /**
     * The buffer covers data from position up to position + limit, so limit acts as a length:
     * position 10 and limit 100 read bytes 10 to 109. Malformed headers and misplaced style blocks
     * throw IllegalArgumentException.
     */
    @Override
    public final void parseWebvtt(byte[] data, int position, int limit, SubtitleCallback subtitleCallback) {
        ((WebvttBuffer) this.state).reset(limit + position, data);
        ((WebvttBuffer) this.state).setPosition(position);
        // Styles gathered from STYLE blocks; each cue is parsed with the styles found before it.
        ArrayList styles = new ArrayList();
        try {
            WebvttBuffer buffer = (WebvttBuffer) this.state;
            Charset charset = Charsets.UTF_8;
            // The start of the first line is remembered so the error message can reread and quote
            // it.
            int position9 = buffer.position;
            String readLine = buffer.readLine(charset);
            if (readLine == null || !readLine.startsWith("WEBVTT")) {
                buffer.setPosition(position9);
                throw ParserException.createForMalformed("Expected WEBVTT. Got ".concat(String.valueOf(buffer.readLine(charset))), null);
            }
        } catch (ParserException e12) {
            // The checked ParserException is rewrapped as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e12);
        }
        // Skips the rest of the header up to the first blank line; a null line at end of input
        // also counts as empty and stops the loop.
        while (!TextUtils.isEmpty(((WebvttBuffer) this.state).readLine(Charsets.UTF_8))) {
        }
        ArrayList arrayList = new ArrayList();
        while (true) {
            WebvttBuffer buffer2 = (WebvttBuffer) this.state;
            // -1: not yet known, 0: end of input, 1: comment, 2: style block, 3: cue
            int eventType = -1;
            int eventPosition = 0;
            while (eventType == -1) {
                eventPosition = buffer2.position;
                String readLine2 = buffer2.readLine(Charsets.UTF_8);
                if (readLine2 == null) {
                    eventType = 0;
                } else if ("STYLE".equals(readLine2)) {
                    eventType = 2;
                } else if (readLine2.startsWith("NOTE")) {
                    eventType = 1;
                } else {
                    eventType = 3;
                }
            }
            // Rewinds to the start of the peeked line so each block handler below rereads it from
            // the beginning.
            buffer2.setPosition(eventPosition);
            if (eventType == 0) {
                break;
            }
            if (eventType == 1) {
                // A NOTE block is skipped up to its terminating blank line.
                WebvttBuffer buffer3 = (WebvttBuffer) this.state;
                while (!TextUtils.isEmpty(buffer3.readLine(Charsets.UTF_8))) {
                }
            } else if (eventType != 2) {
                WebvttBuffer buffer4 = (WebvttBuffer) this.state;
                Cue cue = null;
                // The first line is either a cue timing header or a cue id followed by the header;
                // if neither line matches, both are consumed and no cue is added.
                String readLine3 = buffer4.readLine(Charsets.UTF_8);
                if (readLine3 != null) {
                    Matcher matcher = WebvttCueParser.CUE_HEADER.matcher(readLine3);
                    if (matcher.matches()) {
                        // Passes null as the id, where the id-line case below passes the trimmed
                        // first line.
                        cue = WebvttCueParser.parseCue((String) null, matcher, buffer4, styles);
                    } else {
                        String readLine4 = buffer4.readLine(Charsets.UTF_8);
                        if (readLine4 != null) {
                            Matcher matcher2 = WebvttCueParser.CUE_HEADER.matcher(readLine4);
                            if (matcher2.matches()) {
                                cue = WebvttCueParser.parseCue(readLine3.trim(), matcher2, buffer4, styles);
                            }
                        }
                    }
                }
                if (cue != null) {
                    arrayList.add(cue);
                }
            } else if (!arrayList.isEmpty()) {
                // Cues are parsed with the styles collected so far, and a STYLE block after any
                // cue throws instead.
                throw new IllegalArgumentException("A style block was found after the first cue.");
            } else {
                ((WebvttBuffer) this.state).readLine(Charsets.UTF_8);
                // With the STYLE line consumed, the block body runs from here to the next blank
                // line.
                WebvttCssParser cssParser = (WebvttCssParser) this.payload;
                WebvttBuffer buffer5 = (WebvttBuffer) this.state;
                // Clears the scratch builder that nextToken and readIdentifier share.
                cssParser.scratch.setLength(0);
                int position10 = ((WebvttBuffer) this.state).position;
                while (!TextUtils.isEmpty(buffer5.readLine(Charsets.UTF_8))) {
                }
                // The CSS parser's buffer is pointed at just the block body, with its limit at the
                // blank line, so rule parsing cannot run into the cues after it.
                cssParser.buffer.reset(((WebvttBuffer) this.state).position, ((WebvttBuffer) this.state).data);
                cssParser.buffer.setPosition(position10);
                // Rules are collected here and added to styles only after the whole block is read.
                ArrayList arrayList2 = new ArrayList();
                while (true) {
                    String selector = null;
                    WebvttBuffer webvttBuffer = cssParser.buffer;
                    StringBuilder sb2 = cssParser.scratch;
                    WebvttCssParser.skipWhitespaceAndComments(webvttBuffer);
                    // A rule must start with "::cue" with at least five bytes left; otherwise
                    // selector stays null and the loop ends.
                    if (webvttBuffer.limit - webvttBuffer.position >= 5 && "::cue".equals(webvttBuffer.readString(5, Charsets.UTF_8))) {
                        int position11 = webvttBuffer.position;
                        String nextToken = WebvttCssParser.nextToken(webvttBuffer, sb2);
                        if (nextToken != null) {
                            // A bare "::cue {" rewinds so the brace is read again below, and the
                            // empty selector leaves the style's targets unset.
                            if ("{".equals(nextToken)) {
                                webvttBuffer.setPosition(position11);
                                selector = "";
                            } else {
                                if ("(".equals(nextToken)) {
                                    int position2 = webvttBuffer.position;
                                    int limit2 = webvttBuffer.limit;
                                    int position3 = position2;
                                    // Scans to just past the first ')' byte; the text before it,
                                    // trimmed, becomes the selector and the ')' is left for the
                                    // check below, so "::cue(c.loud)" gives selector "c.loud".
                                    for (boolean z2 = false; position3 < limit2 && !z2; ) {
                                        z2 = ((char) webvttBuffer.data[position3]) == ')';
                                        position3++;
                                    }
                                    int i11 = position3 - 1;
                                    Charset charset2 = Charsets.UTF_8;
                                    selector = webvttBuffer.readString(i11 - webvttBuffer.position, charset2).trim();
                                }
                                // The selector is discarded unless a ")" follows; any token other
                                // than "{" or "(" after "::cue" also lands here with a null
                                // selector.
                                if (!")".equals(WebvttCssParser.nextToken(webvttBuffer, sb2))) {
                                    selector = null;
                                }
                            }
                        }
                    }
                    // A missing selector or opening brace ends this block's rule parsing; rules
                    // already finished are kept.
                    if (selector == null || !"{".equals(WebvttCssParser.nextToken(cssParser.buffer, cssParser.scratch))) {
                        break;
                    }
                    WebvttStyle webvttStyle3 = new WebvttStyle();
                    if (!"".equals(selector)) {
                        // 91 is '['; the bracketed part must match REGION_ID_PATTERN, whose first
                        // group becomes targetVoice, and it is cut off whether or not it matches.
                        int bracketIndex = selector.indexOf(91);
                        if (bracketIndex != -1) {
                            Matcher matcher3 = WebvttCssParser.REGION_ID_PATTERN.matcher(selector.substring(bracketIndex));
                            if (matcher3.matches()) {
                                String group = matcher3.group(1);
                                group.getClass();
                                webvttStyle3.targetVoice = group;
                            }
                            selector = selector.substring(0, bracketIndex);
                        }
                        int i12 = Util.sdkInt;
                        // Splits on dots keeping trailing empty parts; the first piece is the tag,
                        // optionally followed by '#' (35) and an id, so "c#intro.loud" gives tag
                        // "c", id "intro" and classes {"loud"}.
                        String[] split = selector.split("\\.", -1);
                        String str2 = split[0];
                        int indexOf = str2.indexOf(35);
                        if (indexOf != -1) {
                            webvttStyle3.targetTag = str2.substring(0, indexOf);
                            indexOf++;
                            webvttStyle3.targetId = str2.substring(indexOf);
                        } else {
                            webvttStyle3.targetTag = str2;
                        }
                        // Only pieces after the first become classes; a trailing dot adds an empty
                        // class name because of the -1 limit.
                        if (split.length > 1) {
                            String[] copyOfRange = Arrays.copyOfRange(split, 1, split.length);
                            webvttStyle3.targetClasses = new HashSet<>(Arrays.asList(copyOfRange));
                        }
                    }
                    boolean z3 = false;
                    String str3 = null;
                    String str4 = null;
                    String str5 = null;
                    while (!z3) {
                        WebvttBuffer webvttBuffer2 = cssParser.buffer;
                        StringBuilder sb3 = cssParser.scratch;
                        int position4 = webvttBuffer2.position;
                        str5 = WebvttCssParser.nextToken(webvttBuffer2, sb3);
                        // The declaration loop ends at "}" or at end of input; in the latter case
                        // str5 is null and the rule is dropped below.
                        z3 = str5 == null || "}".equals(str5);
                        if (!z3) {
                            // Rewinds so the peeked token is read again as the start of a property
                            // name.
                            cssParser.buffer.setPosition(position4);
                            WebvttBuffer webvttBuffer3 = cssParser.buffer;
                            StringBuilder sb4 = cssParser.scratch;
                            WebvttCssParser.skipWhitespaceAndComments(webvttBuffer3);
                            str3 = WebvttCssParser.readIdentifier(webvttBuffer3, sb4);
                            // An empty name (a stray ";", or the ";" after an empty value) reads
                            // nothing, so that one token is skipped for the loop to move on.
                            if ("".equals(str3)) {
                                WebvttCssParser.nextToken(webvttBuffer3, sb4);
                            }
                            // A name must be followed by ':'; otherwise this declaration is
                            // abandoned and the loop peeks again.
                            if (!"".equals(str3) && ":".equals(WebvttCssParser.nextToken(webvttBuffer3, sb4))) {
                                WebvttCssParser.skipWhitespaceAndComments(webvttBuffer3);
                                // Collects value tokens until ';' or '}', rewinding so the
                                // terminator stays unread; end of input makes the value null.
                                StringBuilder sb5 = new StringBuilder();
                                boolean z4 = false;
                                while (true) {
                                    if (z4) {
                                        str4 = sb5.toString();
                                        break;
                                    } else {
                                        int position6 = webvttBuffer3.position;
                                        String nextToken2 = WebvttCssParser.nextToken(webvttBuffer3, sb4);
                                        if (nextToken2 == null) {
                                            str4 = null;
                                            break;
                                        } else if ("}".equals(nextToken2) || ";".equals(nextToken2)) {
                                            webvttBuffer3.setPosition(position6);
                                            z4 = true;
                                        } else {
                                            sb5.append(nextToken2);
                                        }
                                    }
                                }
                                // A non-empty value counts only if followed by ';' or '}'; '}' is
                                // pushed back so the outer loop sees the rule's end, and any other
                                // token skips applying the value through continue.
                                if (str4 != null && !"".equals(str4)) {
                                    int position5 = webvttBuffer3.position;
                                    String nextToken3 = WebvttCssParser.nextToken(webvttBuffer3, sb4);
                                    if (!";".equals(nextToken3)) {
                                        if (!"}".equals(nextToken3)) {
                                            continue;
                                        }
                                        webvttBuffer3.setPosition(position5);
                                    }
                                    // Unknown property names are ignored; the known ones set the
                                    // matching style field and, for colours, its has-flag too.
                                    if ("color".equals(str3)) {
                                        webvttStyle3.fontColor = ColorParser.parse(str4, true);
                                        webvttStyle3.hasFontColor = true;
                                    } else if ("background-color".equals(str3)) {
                                        webvttStyle3.backgroundColor = ColorParser.parse(str4, true);
                                        webvttStyle3.hasBackgroundColor = true;
                                    } else if ("ruby-position".equals(str3)) {
                                        if ("over".equals(str4)) {
                                            webvttStyle3.rubyPosition = 1;
                                        } else if ("under".equals(str4)) {
                                            webvttStyle3.rubyPosition = 2;
                                        }
                                    } else if ("text-combine-upright".equals(str3)) {
                                        // True for "all" or any value starting with "digits",
                                        // false otherwise.
                                        webvttStyle3.combineUpright = !"all".equals(str4) && !str4.startsWith("digits") ? false : true;
                                    } else if ("text-decoration".equals(str3)) {
                                        if ("underline".equals(str4)) {
                                            webvttStyle3.underline = 1;
                                        }
                                    } else if ("font-family".equals(str3)) {
                                        webvttStyle3.fontFamily = CryptoUtils.toLowerAscii(str4);
                                    } else if ("font-weight".equals(str3)) {
                                        if ("bold".equals(str4)) {
                                            webvttStyle3.bold = 1;
                                        }
                                    } else if ("font-style".equals(str3)) {
                                        if ("italic".equals(str4)) {
                                            webvttStyle3.italic = 1;
                                        }
                                    } else if ("font-size".equals(str3)) {
                                        // Group 2 selects the unit and group 1 is parsed as the
                                        // size, so groups "1.5" and "em" give unit 2 and size 1.5.
                                        Matcher matcher4 = WebvttCssParser.FONT_SIZE_PATTERN.matcher(CryptoUtils.toLowerAscii(str4));
                                        if (matcher4.matches()) {
                                            String group2 = matcher4.group(2);
                                            group2.getClass();
                                            int i13 = -1;
                                            // Each case label is paired with an equals check on
                                            // one unit string; px maps to 1, em to 2, % to 3, and
                                            // a unit matching none throws IllegalStateException.
                                            switch (group2.hashCode()) {
                                                case 37:
                                                    if (group2.equals("%")) {
                                                        i13 = 2;
                                                        break;
                                                    }
                                                    break;
                                                case 3240:
                                                    if (group2.equals("em")) {
                                                        i13 = 1;
                                                        break;
                                                    }
                                                    break;
                                                case 3592:
                                                    if (group2.equals("px")) {
                                                        i13 = 0;
                                                        break;
                                                    }
                                                    break;
                                            }
                                            switch (i13) {
                                                case 0:
                                                    webvttStyle3.fontSizeUnit = 1;
                                                    break;
                                                case 1:
                                                    webvttStyle3.fontSizeUnit = 2;
                                                    break;
                                                case 2:
                                                    webvttStyle3.fontSizeUnit = 3;
                                                    break;
                                                default:
                                                    throw new IllegalStateException();
                                            }
                                            String group3 = matcher4.group(1);
                                            group3.getClass();
                                            webvttStyle3.fontSize = Float.parseFloat(group3);
                                        } else {
                                            // A value that does not match FONT_SIZE_PATTERN is
                                            // logged and leaves the font size unset.
                                            Logger.error("WebvttCssParser", "Invalid font-size: '" + str4 + "'.");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only rules closed by "}" are kept; a rule cut off at the end of the block is
                    // discarded.
                    if ("}".equals(str5)) {
                        arrayList2.add(webvttStyle3);
                    }
                }
                styles.addAll(arrayList2);
            }
        }
        // All cues found are emitted together once the input is exhausted.
        Emission emission = new Emission(arrayList);
        w8.Key.emit(emission, subtitleCallback);
    }

    @Override
    public final void unregisterKey() {
        // Does nothing when the ad view has no media view; otherwise sets the controller's video
        // id to the string in state while holding the media view's lock.
        MediaView mediaView = ((AdView) this.payload).mediaView;
        if (mediaView != null) {
            String str = (String) this.state;
            synchronized (mediaView) {
                mediaView.controller.setVideoId(str);
            }
        }
    }

    @Override
    public final SampleTaskList buildSampleTasks(int rendererIndex, TrackGroup group, int[] formatSupport) {
        TrackParams trackParams = TrackDefaults.DEFAULT;
        // State holds the viewport limits and payload an int array indexed by renderer.
        ViewportConstraints viewportConstraints = (ViewportConstraints) this.state;
        int tunnelingAudioSessionId = ((int[]) this.payload)[rendererIndex];
        int maxVideoWidth = viewportConstraints.viewportWidth;
        int maxVideoHeight = viewportConstraints.viewportHeight;
        boolean viewportOrientationMayChange = viewportConstraints.viewportOrientationMayChange;
        // Stays Integer.MAX_VALUE, meaning no pixel limit, unless the viewport is bounded in both
        // directions and the format fills nearly all of it.
        int limitToPixelCount = Integer.MAX_VALUE;
        if (maxVideoWidth != Integer.MAX_VALUE && maxVideoHeight != Integer.MAX_VALUE) {
            // the group holds a single format
            for (int i2 = 0; i2 < 1; i2++) {
                Format format = group.formats[i2];
                if (format.width > 0 && format.height > 0) {
                    int viewportWidth;
                    int viewportHeight;
                    // When the orientation may change and the format's landscape-ness differs from
                    // the viewport's, the viewport's width and height are swapped before fitting.
                    if (viewportOrientationMayChange && (format.width > format.height) != (maxVideoWidth > maxVideoHeight)) {
                        viewportHeight = maxVideoWidth;
                        viewportWidth = maxVideoHeight;
                    } else {
                        viewportWidth = maxVideoWidth;
                        viewportHeight = maxVideoHeight;
                    }
                    // Cross-multiplying compares aspect ratios without division; the format is
                    // fitted to the viewport's width when relatively wider, else to its height,
                    // rounding the other side up. For 640x480 in 1280x720, 460800 < 614400, so the
                    // fitted size is 960x720.
                    int scaledWidth = format.width * viewportHeight;
                    int scaledHeight = format.height * viewportWidth;
                    Point point;
                    if (scaledWidth >= scaledHeight) {
                        int sdkInt = Util.sdkInt;
                        point = new Point(viewportWidth, (scaledHeight + format.width - 1) / format.width);
                    } else {
                        int sdkInt = Util.sdkInt;
                        point = new Point((scaledWidth + format.height - 1) / format.height, viewportHeight);
                    }
                    int i3 = format.width;
                    int i4 = format.height;
                    int limitToSize = i3 * i4;
                    // The format's pixel count becomes the limit only if both sides reach 98% of
                    // the fitted size: 1920x1080 in 1280x720 fits to 1280x720, beats 1254x705 and
                    // sets the limit to 2073600, while 640x480 against 940x705 does not.
                    if (i3 >= ((int) (point.x * 0.98f)) && i4 >= ((int) (point.y * 0.98f)) && limitToSize < limitToPixelCount) {
                        limitToPixelCount = limitToSize;
                    }
                }
            }
        }
        TaskListBuilder taskListBuilder = new TaskListBuilder();
        for (int i5 = 0; i5 < 1; i5++) {
            // -1 marks an unknown size, which fails any limit but passes when there is none.
            int formatSize = -1;
            Format format2 = group.formats[i5];
            if (format2.width != -1 && format2.height != -1) {
                formatSize = format2.width * format2.height;
            }
            boolean isWithinConstraints = limitToPixelCount == Integer.MAX_VALUE || (formatSize != -1 && formatSize <= limitToPixelCount);
            // The task gets formatSupport[0] as its support level together with the constraint
            // result computed just above.
            int availableRendererSupport = formatSupport[0];
            taskListBuilder.add(new SampleTask(rendererIndex, group, viewportConstraints, availableRendererSupport, isWithinConstraints));
        }
        return taskListBuilder.build();
    }

    /**
     * Stores both values as given; callers must pass the types their intended method casts to,
     * such as a FontRequestContext and a String key for lookupCachedValue.
     */
    public WebvttDecoder(Object state, Object payload) {
        this.state = state;
        this.payload = payload;
    }

    public WebvttDecoder(ExtensionLoader extensionLoader) {
        this.state = extensionLoader;
        // The flag starts false; createExtractor sets it once the extension class cannot be found.
        this.payload = new AtomicBoolean(false);
    }

    public WebvttDecoder(AdView adView) {
        // Fixed video id that unregisterKey writes to the ad view's controller.
        this.state = "_videoMediaView";
        this.payload = adView;
    }

    public final void setKeySize(int keySize) throws InvalidAlgorithmParameterException {
        // Only 16 and 32 byte sizes are accepted; anything else throws before state changes, so an
        // earlier valid size stays in place.
        if (keySize != 16 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                    Integer.valueOf(keySize)));
        }
        this.state = keySize;
    }

    public final AesKeyParameters build() throws GeneralSecurityException {
        // Needs setKeySize to have run; a null size or variant fails with GeneralSecurityException
        // instead of building partial parameters.
        Integer keySize = (Integer) this.state;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if ((Variant) this.payload == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        return new AesKeyParameters(keySize, (Variant) this.payload);
    }
}
