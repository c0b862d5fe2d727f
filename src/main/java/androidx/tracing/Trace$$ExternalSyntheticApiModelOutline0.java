/*
 * Static one-line wrappers around Android media and view calls: each forwards its arguments
 * unchanged to one platform constructor, method or cast and returns the result, with no shared
 * state or required call order.
 */
package androidx.tracing;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns what read returns for the given buffer, offset and length, and lets its IOException
     * propagate to the caller.
     */
    public static int readInput(android.media.MediaParser.InputReader inputReader, byte[] bArr, int i, int i2) throws java.io.IOException {
        return inputReader.read(bArr, i, i2);
    }

    public static long getInputLength(android.media.MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    public static void doNothing() {
    }

    public static android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int i, int i2, int i3) {
        return new android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3);
    }

    /**
     * A null argument passes through as null; an object of another type raises ClassCastException.
     */
    public static android.media.MediaParser.InputReader castToInputReader(Object obj) {
        return (android.media.MediaParser.InputReader) obj;
    }

    public static android.media.metrics.PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new android.media.metrics.PlaybackStateEvent.Builder();
    }

    public static android.media.metrics.TrackChangeEvent.Builder createTrackChangeEventBuilder(int i) {
        return new android.media.metrics.TrackChangeEvent.Builder(i);
    }

    public static void doNothingAgain() {
    }

    /**
     * Hands the list straight to the time bar, which replaces its gesture exclusion rectangles
     * with it.
     */
    public static void setGestureExclusionRects(androidx.media3.ui.DefaultTimeBar defaultTimeBar, java.util.List list) {
        defaultTimeBar.setSystemGestureExclusionRects(list);
    }
}
