// Stand-in for ffmpeg-kit's FFmpegKit (com.arthenica:ffmpeg-kit, not served). It runs the one kind
// of command the app issues, a stream copy ("-i A -i B -c:v copy -map 0:v:0 -map 1:a:0 [-shortest]
// [-y] OUT"), with Android's MediaExtractor and MediaMuxer on a worker thread. Any other command, or
// any failure, ends with a non-zero ReturnCode and the failure in getFailStackTrace().
package com.arthenica.ffmpegkit;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class FFmpegKit {
    private static final int FAILURE = 1;

    /**
     * Unlike ffmpeg-kit, which runs any ffmpeg command through its native library on a shared
     * executor, this stub starts a new thread per call, accepts only stream-copy commands and
     * fails anything else with return code 1.
     */
    public static FFmpegSession executeWithArgumentsAsync(String[] arguments, FFmpegSessionCompleteCallback callback) {
        FFmpegSession session = new FFmpegSession(arguments);
        new Thread(() -> {
            try {
                copyStreams(arguments);
                session.complete(new ReturnCode(ReturnCode.SUCCESS), null);
            } catch (Exception e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                session.complete(new ReturnCode(FAILURE), trace.toString());
            }
            if (callback != null) {
                callback.apply(session);
            }
        }, "ffmpegkit-standin").start();
        return session;
    }

    private static final class Map {
        int input;
        String type;
        int index;
    }

    private static void copyStreams(String[] args) throws Exception {
        List<String> inputs = new ArrayList<>();
        List<Map> maps = new ArrayList<>();
        boolean shortest = false;
        boolean overwrite = false;
        String output = null;
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            switch (a) {
                case "-i": inputs.add(args[++i]); break;
                case "-map": {
                    String[] p = args[++i].split(":");
                    if (p.length != 3) throw new IllegalArgumentException("Unsupported map " + args[i]);
                    Map m = new Map();
                    m.input = Integer.parseInt(p[0]);
                    m.type = p[1];
                    m.index = Integer.parseInt(p[2]);
                    maps.add(m);
                    break;
                }
                case "-c:v": case "-c:a": case "-c":
                    if (!"copy".equals(args[++i])) throw new IllegalArgumentException("Only stream copy is supported");
                    break;
                case "-shortest": shortest = true; break;
                case "-y": overwrite = true; break;
                default:
                    if (a.startsWith("-")) throw new IllegalArgumentException("Unsupported option " + a);
                    output = a;
            }
        }
        if (output == null || inputs.isEmpty()) throw new IllegalArgumentException("No input or output");
        File out = new File(output);
        if (out.exists() && !overwrite) throw new IllegalStateException(output + " exists");
        // Without -map, input 0 gives its first video track and every other input its first audio
        // track, whereas ffmpeg picks one best video and one best audio stream across all inputs.
        if (maps.isEmpty()) {
            for (int i = 0; i < inputs.size(); i++) {
                Map m = new Map();
                m.input = i;
                m.type = i == 0 ? "v" : "a";
                maps.add(m);
            }
        }

        List<MediaExtractor> extractors = new ArrayList<>();
        MediaMuxer muxer = null;
        try {
            int n = maps.size();
            int[] muxTracks = new int[n];
            long[] durations = new long[n];
            MediaExtractor[] sources = new MediaExtractor[n];
            // The output is always MP4 here, whatever the file extension, where ffmpeg chooses the
            // container from the extension.
            muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            for (int k = 0; k < n; k++) {
                Map m = maps.get(k);
                if (m.input >= inputs.size()) throw new IllegalArgumentException("No input " + m.input);
                MediaExtractor extractor = new MediaExtractor();
                extractors.add(extractor);
                extractor.setDataSource(inputs.get(m.input));
                String prefix = "v".equals(m.type) ? "video/" : "audio/";
                int seen = 0;
                int track = -1;
                for (int t = 0; t < extractor.getTrackCount(); t++) {
                    String mime = extractor.getTrackFormat(t).getString(MediaFormat.KEY_MIME);
                    if (mime != null && mime.startsWith(prefix) && seen++ == m.index) {
                        track = t;
                        break;
                    }
                }
                if (track < 0) throw new IllegalArgumentException("Stream " + m.input + ":" + m.type + ":" + m.index + " not found");
                extractor.selectTrack(track);
                MediaFormat format = extractor.getTrackFormat(track);
                durations[k] = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : Long.MAX_VALUE;
                muxTracks[k] = muxer.addTrack(format);
                sources[k] = extractor;
            }
            long limit = Long.MAX_VALUE;
            if (shortest) {
                for (long d : durations) limit = Math.min(limit, d);
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            for (int k = 0; k < n; k++) {
                MediaExtractor extractor = sources[k];
                while (true) {
                    buffer.clear();
                    int size = extractor.readSampleData(buffer, 0);
                    if (size < 0) break;
                    long time = extractor.getSampleTime();
                    if (time > limit) break;
                    info.set(0, size, time, (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    muxer.writeSampleData(muxTracks[k], buffer, info);
                    extractor.advance();
                }
            }
            muxer.stop();
        } finally {
            if (muxer != null) {
                try { muxer.release(); } catch (Exception ignored) { }
            }
            for (MediaExtractor e : extractors) e.release();
        }
    }
}
